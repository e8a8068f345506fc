// Stand-in for the GroupedRecyclerViewAdapter library (not served by any registry): the members
// this app's adapters use.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * A list of groups, each an optional header, its children and an optional footer, laid out one
 * after another.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_HEADER = -101;
    public static final int TYPE_FOOTER = -102;
    public static final int TYPE_CHILD = -103;

    protected Context mContext;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

    private int groupSize(int group) {
        return (hasHeader(group) ? 1 : 0) + getChildrenCount(group) + (hasFooter(group) ? 1 : 0);
    }

    /**
     * @return {group, index in the group}: index -1 is the header, getChildrenCount the footer
     */
    private int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            int size = groupSize(group);
            if (position < size) {
                return new int[]{group, hasHeader(group) ? position - 1 : position};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += groupSize(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        if (place[1] == -1) {
            return TYPE_HEADER;
        }
        if (place[1] == getChildrenCount(place[0])) {
            return TYPE_FOOTER;
        }
        return getChildViewType(place[0], place[1]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout(viewType)
                : viewType == TYPE_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        if (place[1] == -1) {
            onBindHeaderViewHolder((BaseViewHolder) holder, place[0]);
        } else if (place[1] == getChildrenCount(place[0])) {
            onBindFooterViewHolder((BaseViewHolder) holder, place[0]);
        } else {
            onBindChildViewHolder((BaseViewHolder) holder, place[0], place[1]);
        }
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Rebinds one child of a group.
     */
    public void notifyChildChanged(int groupPosition, int childPosition) {
        int position = 0;
        for (int group = 0; group < groupPosition; group++) {
            position += groupSize(group);
        }
        // There is no range check here: a group or child past the end still notifies a computed
        // position, whereas the library skips the call when the position is not found.
        notifyItemChanged(position + (hasHeader(groupPosition) ? 1 : 0) + childPosition);
    }
}
