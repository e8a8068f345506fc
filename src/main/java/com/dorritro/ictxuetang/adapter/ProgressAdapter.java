/*
 * Lists download items, each with a title, a progress bar, a speed line and current/total sizes,
 * and switches between two click modes. In edit mode each row shows a selection mark, and a tap
 * flips that item's selected flag. Otherwise a tap goes to the listener set through
 * setOnClickListener. setData and setEdit both redraw every row.
 */
package com.dorritro.ictxuetang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liulishuo.okdownload.core.Util;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.model.ItemInfo;

import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder> {

    boolean isEdit = false;

    List<ItemInfo> mCourseInfos;

    private View.OnClickListener mListener;

    Context context;
    public ProgressAdapter(Context context){

        this.context = context;
    }

    @Override
    public ProgressAdapter.ProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_progress, parent, false);
        return new ProgressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProgressViewHolder holder, int position) {
        // The mark shows only in edit mode; GONE also removes its space outside edit mode.
        holder.selectionImage.setVisibility(isEdit ? View.VISIBLE  : View.GONE);
        holder.setCourseData(mCourseInfos.get(position));

        // Reads the item at the position captured at bind time and writes the flag to the model as
        // well as the mark, so a later rebind shows the same state.
        holder.itemView.setOnClickListener(view -> {
                if(isEdit) {
                    mCourseInfos.get(position).setSelected(!mCourseInfos.get(position).isSelected());
                    holder.selectionImage.setSelected(mCourseInfos.get(position).isSelected());
                }  else{
                    if(mListener  != null) {
                        // The listener receives the row view, not the item or its position.
                        mListener.onClick(holder.itemView);
                    }
                }
        });

    }

    @Override
    public int getItemCount() {
        // Zero before setData, so the list can be attached before the data arrives.
        return mCourseInfos == null ? 0 : mCourseInfos.size();
    }

    public void setData(List<ItemInfo> courseInfos) {
        mCourseInfos = courseInfos;
        notifyDataSetChanged();
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.mListener = listener;
    }

    public class ProgressViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_head)
        TextView headText;
        @BindView(R.id.tv_size)
        TextView sizeText;
        @BindView(R.id.tv_status)
        TextView statusText;
        @BindView(R.id.image_selected)
        ImageView selectionImage;
        @BindView(R.id.pb_download)
        ProgressBar progressBar;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setCourseData(ItemInfo info) {
            headText.setText(info.getTitle());
            // Max and progress use the same int cast of the byte counts. Example: 500 of 2000
            // bytes fills a quarter of the bar.
            progressBar.setMax((int)info.getTotalSize());
            progressBar.setProgress((int)info.getCurrentSize());
            statusText.setText(info.getSpeed());
            selectionImage.setSelected(info.isSelected());
            // Shows both byte counts as readable sizes, current first, joined by a slash.
            sizeText.setText(Util.humanReadableBytes(info.getCurrentSize(), true) + "/" + Util.humanReadableBytes(info.getTotalSize(), true));
        }

    }

}
