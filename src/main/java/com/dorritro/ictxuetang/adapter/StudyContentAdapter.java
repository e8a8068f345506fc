/*
 * Lists course entries in a RecyclerView and shows a single placeholder row when the list is null
 * or empty. setData replaces the list and triggers a full rebind. onBindViewHolder picks the
 * status indicator, flag, subtitle and progress for each row from the course's property name and
 * live status, then loads the thumbnail with Glide. One click listener, set through setListener,
 * is shared by every row.
 */
package com.dorritro.ictxuetang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.model.CourseModel;

import java.util.List;

public class StudyContentAdapter extends RecyclerView.Adapter {
    Context context;
    List<CourseModel> mList;
    /**
     * A single listener attached to every course row; it is null until setListener is called.
     */
    View.OnClickListener mListener;
    public StudyContentAdapter(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is the empty-list placeholder
        if(viewType == 0){
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_course_empty, parent, false);
            return new CourseEmptyHolder(itemView);
        }else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_study_content, parent, false);
            return new StudyContentViewHolder(itemView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof StudyContentViewHolder){
            StudyContentViewHolder sHolder = (StudyContentViewHolder)holder;
            // Every status view is hidden first because recycled holders keep the previous row's
            // visibility; each branch below then shows exactly one of them.
            for (View itemView : sHolder.statusViews) {
                itemView.setVisibility(View.GONE);
            }
            CourseModel model = mList.get(position);
            sHolder.titleView.setText(model.getName());
            // A live course must have a non-null getLiveStatus. statusViews indices follow the
            // @BindViews order: 0 normal, 1 in live, 2 waiting.
            if("直播课".equals(model.getPropertyName())){
                // Only the in-progress status shows index 1. Not started and any other value both
                // show the waiting indicator at index 2.
                if (model.getLiveStatus().equals("正在直播")) {
                    sHolder.statusViews.get(1).setVisibility(View.VISIBLE);
                } else if (model.getLiveStatus().equals("直播未开始")) {
                    sHolder.statusViews.get(2).setVisibility(View.VISIBLE);
                } else {
                    sHolder.statusViews.get(2).setVisibility(View.VISIBLE);
                }
                sHolder.flagView.setText("直播");
                sHolder.flagView.setVisibility(View.VISIBLE);
                // With no teacher name the subtitle is cleared, so it does not keep the text from
                // a recycled row.
                if(model.getTeacherName() != null)
                    sHolder.contentView.setText("直播嘉宾："+model.getTeacherName());
                else
                    sHolder.contentView.setText("");
            }else if("岗位课".equals(model.getPropertyName())){
                // A post course shows the normal indicator and a post flag, plus a lesson count
                // and a study percentage; for example, 12 lessons at 40 percent give a subtitle
                // naming 12 lessons and progress text of 40%.
                sHolder.statusViews.get(0).setVisibility(View.VISIBLE);
                sHolder.flagView.setText("岗位");
                sHolder.flagView.setVisibility(View.VISIBLE);
                sHolder.contentView.setText("共计" + model.getTotalNumberOfCouseware() + "课时");
                // The same percentage drives both the bar and its text, so the two always agree.
                sHolder.progressBar.setProgress(model.getActivityStudyPercent());
                sHolder.progressView.setText(model.getActivityStudyPercent()+"%");
            }else {
                // Any other property name gets the normal indicator with the flag hidden, but the
                // same lesson count and progress as a post course.
                sHolder.statusViews.get(0).setVisibility(View.VISIBLE);
                sHolder.flagView.setVisibility(View.GONE);
                sHolder.contentView.setText("共计" + model.getTotalNumberOfCouseware() + "课时");
                sHolder.progressBar.setProgress(model.getActivityStudyPercent());
                sHolder.progressView.setText(model.getActivityStudyPercent()+"%");
            }
            // The study_tmp image is shown while the thumbnail loads.
            Glide.with(context)
                    .load(mList.get(position).getThumbUrl())
                    .placeholder(context.getResources().getDrawable(R.mipmap.study_tmp))
                    .into(sHolder.imageView);
            // Every row gets the same listener object, which receives only the clicked view.
            holder.itemView.setOnClickListener(mListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same emptiness test as getItemCount, so type 0, the placeholder, appears
        // exactly when the list is null or empty.
        return mList == null || mList.size() == 0? 0:1;
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one row so that the placeholder is shown.
        return mList == null || mList.size() == 0? 1:mList.size();
    }


    public void setData(List<CourseModel> list){
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list reference last passed to setData, or null before any call.
     */
    public List<CourseModel> getmList() {
        return mList;
    }

    public void setListener(View.OnClickListener listener){
        mListener = listener;
    }

    public class StudyContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_flag)
        public TextView flagView;
        @BindView(R.id.tv_title)
        TextView titleView;
        @BindView(R.id.tv_content)
        public TextView contentView;
        @BindView(R.id.pb_progress)
        ProgressBar progressBar;
        @BindView(R.id.tv_progress)
        TextView progressView;

        @BindViews({R.id.view_normal, R.id.view_in_live, R.id.view_wait_live})
        public List<View> statusViews;

        @BindView(R.id.imgview)
        ImageView imageView;
        public StudyContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
