/*
 * Outer adapter with exactly two rows: the course introduction at position 0, and at position 1 a
 * nested RecyclerView that shows the catalogue. The catalogue adapter is created once and reads
 * the outer courses and locked fields. setCourseData and setWatchState refresh only that inner
 * list, and setIntroduction refreshes only row 0. Clicking a ware that can be opened passes its
 * chapter position, ware position and whether it is a video to the listener.
 */
package com.dorritro.ictxuetang.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.model.CourseDetailModel;
import com.dorritro.ictxuetang.util.ActivityUtil;

import java.util.List;

/**
 * The two pages of the course detail, in tabTitles' order: the introduction and the catalogue.
 * While the watch state is locked, only free wares can be opened.
 */
public class CourseDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnWareClickListener {
        void onWareClick(int coursePosition, int warePosition, boolean isVideo);
    }

    private final Context context;
    private final OnWareClickListener listener;
    /**
     * Built once in the constructor and shared by every catalogue row created, so data setters can
     * refresh it without touching the outer adapter.
     */
    private final CatalogueAdapter catalogueAdapter;
    private String name;
    private String description;
    private List<CourseDetailModel.ActivityCourseListDTO> courses;
    private boolean locked;

    public CourseDetailAdapter(Context context, OnWareClickListener listener) {
        this.context = context;
        this.listener = listener;
        catalogueAdapter = new CatalogueAdapter(context);
    }

    public void setIntroduction(String name, String description) {
        this.name = name;
        this.description = description;
        // Only the introduction row is redrawn; the catalogue row is refreshed separately.
        notifyItemChanged(0);
    }

    public void setCourseData(List<CourseDetailModel.ActivityCourseListDTO> courses) {
        this.courses = courses;
        // The inner adapter is notified, because the outer row holding the catalogue view does not
        // rebind its list.
        catalogueAdapter.notifyDataChanged();
    }

    /**
     * @param locked true while the course is not available: non-free wares do not open
     */
    public void setWatchState(boolean locked) {
        this.locked = locked;
        catalogueAdapter.notifyDataChanged();
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so position 0 inflates the introduction layout and
        // position 1 the catalogue list.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.item_course_intro, parent, false);
        } else {
            RecyclerView catalogue = new RecyclerView(context);
            // The nested list fills the row and scrolls on its own with a vertical linear layout.
            catalogue.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            catalogue.setLayoutManager(new LinearLayoutManager(context));
            catalogue.setAdapter(catalogueAdapter);
            view = catalogue;
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the introduction needs binding; the catalogue row gets its content from
        // catalogueAdapter.
        if (position == 0) {
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(name);
            ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(description == null ? "" : Html.fromHtml(description));
        }
    }

    /**
     * Chapters with their wares.
     */
    private class CatalogueAdapter extends GroupedRecyclerViewAdapter {

        CatalogueAdapter(Context context) {
            super(context);
        }

        /**
         * Returns the ware at child index child in chapter index group.
         */
        private CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO ware(int group, int child) {
            return courses.get(group).getActivityCourseWareList().get(child);
        }

        @Override
        public int getGroupCount() {
            // No chapters before setCourseData, so the catalogue is empty rather than failing on
            // null.
            return courses == null ? 0 : courses.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return courses.get(groupPosition).getActivityCourseWareList().size();
        }

        @Override
        public boolean hasHeader(int groupPosition) {
            // Every chapter gets a header row with its name and no footer, so the footer layout
            // returned below is never inflated.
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
            return R.layout.item_course_ware;
        }

        @Override
        public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
            ((TextView) holder.itemView.findViewById(R.id.tv_head)).setText(courses.get(groupPosition).getName());
        }

        @Override
        public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
        }

        @Override
        public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
            CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO ware = ware(groupPosition, childPosition);
            // A ware of type 2 is shown and opened as a video; any other type is treated as a
            // document.
            boolean isVideo = ware.getType() == 2;
            // Free wares open even while locked; all others only open when unlocked.
            boolean open = ware.isIsFree() || !locked;
            TextView title = holder.itemView.findViewById(R.id.tv_title);
            title.setText(ware.getName());
            title.setSelected(ware.isSelected());
            ((TextView) holder.itemView.findViewById(R.id.tv_type)).setText(isVideo ? "视频" : "文档");
            ((TextView) holder.itemView.findViewById(R.id.tv_state)).setText(!open ? "购买后学习"
                    : ware.getMovieProgress() > 0 ? "已学" + (int) (Math.min(ware.getMovieProgress(), 1) * 100) + "%"
                    : ware.isIsFree() ? "免费" : "");
            // Click handling uses open, isVideo and the positions as they were when this row was
            // bound.
            holder.itemView.setOnClickListener(v -> {
                if (!open) {
                    ActivityUtil.setToastText("购买后即可学习");
                    return;
                }
                if (isVideo) {
                    // Clearing every other ware in all chapters leaves only the clicked video
                    // highlighted; documents do not change the highlight.
                    for (CourseDetailModel.ActivityCourseListDTO course : courses) {
                        for (CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO w : course.getActivityCourseWareList()) {
                            w.setSelected(w == ware);
                        }
                    }
                    notifyDataChanged();
                }
                listener.onWareClick(groupPosition, childPosition, isVideo);
            });
        }
    }
}
