/*
 * Drives a row of indicator dots for a banner. setTotalSize fixes how many dots exist and
 * setSelectedPosition picks which one is highlighted, and each call triggers a full rebind. Each
 * bound dot is reset to unselected, and only the dot whose position equals selectedPosition is
 * then set selected.
 */
package com.dorritro.ictxuetang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritro.ictxuetang.R;

public class BannerSpotAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Starts at the int default of 0, so the first dot is highlighted until setSelectedPosition is
     * called.
     */
    int selectedPosition;
    /**
     * Returned as the item count, so with the default of 0 no dots are shown.
     */
    int imageSize = 0;

    public BannerSpotAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setTotalSize(int imageSize) {
        this.imageSize = imageSize;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_spot, parent, false);
        return new SpotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SpotViewHolder spotViewHolder = (SpotViewHolder) holder;
        // The reset is needed because holders are recycled, so a holder last used for the
        // highlighted dot would otherwise keep its highlight.
        spotViewHolder.spot.setSelected(false);
        if (position == selectedPosition) {
            spotViewHolder.spot.setSelected(true);
        }
    }

    @Override
    public int getItemCount() {
        return imageSize;
    }

    class SpotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spot)
        public View spot;

        public SpotViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
