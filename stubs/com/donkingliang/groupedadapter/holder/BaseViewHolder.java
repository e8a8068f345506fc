// Stand-in for the GroupedRecyclerViewAdapter library (not served by any registry).
package com.donkingliang.groupedadapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a group's header, child or footer.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
