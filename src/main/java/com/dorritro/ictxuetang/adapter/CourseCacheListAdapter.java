/*
 * Backs a grouped list of downloadable course chapters. Each course is a group with a header
 * showing its name and one child row per courseware chapter, and no group has a footer.
 * setCourseData disables chapters whose courseware id is already in ItemInfoDB, and only enabled
 * chapters can be chosen, either by tapping a row or through selectAll. The enabled and chosen
 * flags are kept on the CourseDetailModel objects themselves, so the caller reads the selection
 * from the same list it passed in.
 */
package com.dorritro.ictxuetang.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.callback.GroupRecyclerViewListener;
import com.dorritro.ictxuetang.database.ItemInfoDB;
import com.dorritro.ictxuetang.model.CourseDetailModel;

import java.util.List;

public class CourseCacheListAdapter extends GroupedRecyclerViewAdapter {
    Context context;
    GroupRecyclerViewListener mListener;
    /**
     * Queried in setCourseData by courseware id to find chapters that are already stored.
     */
    ItemInfoDB mDatabase;
    /**
     * Null until setCourseData is called; getGroupCount treats null as zero groups.
     */
    List<CourseDetailModel.ActivityCourseListDTO> mList;

    public CourseCacheListAdapter(Context context, ItemInfoDB mDatabase, GroupRecyclerViewListener mGroupRecyclerViewListener) {
        super(context);
        this.context = context;
        this.mListener = mGroupRecyclerViewListener;
        this.mDatabase = mDatabase;
    }

    public void setCourseData(List<CourseDetailModel.ActivityCourseListDTO> mList) {
        this.mList = mList;
        for (CourseDetailModel.ActivityCourseListDTO course : mList) {
            for (CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO chapter : course.getActivityCourseWareList()) {
                // A chapter whose id is already in the database becomes disabled, and every other
                // chapter is enabled. Calling this again after the database changes therefore
                // recomputes every flag.
                if (mDatabase.hasThisItemID(chapter.getActivityCoursewareId())) {
                    chapter.setEnabled(false);
                } else {
                    chapter.setEnabled(true);
                }
            }
        }
        notifyDataChanged();
    }

    /**
     * Requires that setCourseData has already run, since this loop reads mList directly.
     */
    public void selectAll(boolean isSelected) {
        for (CourseDetailModel.ActivityCourseListDTO course : mList) {
            for (CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO chapter : course.getActivityCourseWareList()) {
                // Disabled chapters keep their old chosen value, but the bind code shows them
                // unselected whatever that value is.
                if (chapter.isEnabled()) {
                    chapter.setChosen(isSelected);
                }
            }
        }
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mList.get(groupPosition).getActivityCourseWareList().size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_course_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_course_cache;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Views are looked up by id on each bind because these holders are the library's
        // BaseViewHolder and not the ButterKnife holder declared below.
        TextView textView = holder.itemView.findViewById(R.id.tv_head);
        textView.setText(mList.get(groupPosition).getName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ImageView imageView = holder.itemView.findViewById(R.id.image_state);
        TextView titleTV = holder.itemView.findViewById(R.id.tv_title);
        titleTV.setText(mList.get(groupPosition).getActivityCourseWareList().get(childPosition).getName());
        TextView typeView = holder.itemView.findViewById(R.id.tv_type);
        // The chapter is read again when the tap happens, and taps on disabled chapters do
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO chapter = mList.get(groupPosition).getActivityCourseWareList().get(childPosition);
            if (chapter.isEnabled()) {
                chapter.setChosen(!chapter.isChosen());
                if (mListener != null) {
                    // The listener gets the tapped group and child with true as the third
                    // argument, whichever way the chosen flag flipped.
                    mListener.onItemClick(groupPosition, childPosition, true);
                }
                // A full rebind lets the new chosen state reach the icon and labels through the
                // branch below.
                notifyDataChanged();
            }
        });

        // Enabled rows mirror the chosen flag onto the icon, the title and the type label, so a
        // chosen chapter shows all three selected.
        if (mList.get(groupPosition).getActivityCourseWareList().get(childPosition).isEnabled()) {
            imageView.setSelected(mList.get(groupPosition).getActivityCourseWareList().get(childPosition).isChosen());
            imageView.setEnabled(mList.get(groupPosition).getActivityCourseWareList().get(childPosition).isEnabled());
            titleTV.setSelected(mList.get(groupPosition).getActivityCourseWareList().get(childPosition).isChosen());
            typeView.setSelected(mList.get(groupPosition).getActivityCourseWareList().get(childPosition).isChosen());
        } else {
            imageView.setEnabled(mList.get(groupPosition).getActivityCourseWareList().get(childPosition).isEnabled());
            imageView.setSelected(false);
            titleTV.setSelected(false);
            typeView.setSelected(false);
        }

    }

    class CourseCacheViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_state)
        public ImageView stateImgView;
        @BindView(R.id.tv_type)
        public TextView typeView;
        @BindView(R.id.tv_title)
        public TextView titleView;

        public CourseCacheViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
