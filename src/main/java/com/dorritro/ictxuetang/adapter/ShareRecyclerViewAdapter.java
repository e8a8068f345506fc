/*
 * Lists share targets, each row showing an icon and a name taken from a ShareItem, and reports
 * taps to one listener by row position. The list and context are fixed at construction. The
 * listener is set separately through setOnClickShareItemListener and must be set before any row is
 * tapped, because the click handler calls it without a null check.
 */
package com.dorritro.ictxuetang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.model.ShareItem;

import java.util.List;

public class ShareRecyclerViewAdapter extends RecyclerView.Adapter<ShareRecyclerViewAdapter.ShareViewHolder> {

    private Context mContext;
    /**
     * The row source, taken as given at construction; no setter replaces it.
     */
    private List<ShareItem> mItems;

    public interface OnClickShareItemListener {
        void OnClick(int position);
    }

    private OnClickShareItemListener mListener;


    public ShareRecyclerViewAdapter(List<ShareItem> data, Context context) {
        this.mItems = data;
        this.mContext = context;
    }

    @Override
    public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_shareitem_view, parent, false);
        return new ShareViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShareViewHolder holder, int position) {
        // getIcon is used as a drawable resource id that is resolved through the context's
        // resources.
        holder.iconImageView.setImageDrawable(mContext.getResources().getDrawable(mItems.get(position).getIcon()));
        holder.nameText.setText(mItems.get(position).getName());
        holder.itemView.setOnClickListener(v -> {
                // Passes the position captured when the row was bound, not one looked up again at
                // click time.
                mListener.OnClick(position);

        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; unlike the course adapters, no placeholder row is shown.
        return mItems == null ? 0 : mItems.size();
    }

    public void setOnClickShareItemListener(OnClickShareItemListener listener) {
        mListener = listener;
    }

    public class ShareViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_icon)
        ImageView iconImageView;
        @BindView(R.id.tv_name)
        TextView nameText;

        public ShareViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
