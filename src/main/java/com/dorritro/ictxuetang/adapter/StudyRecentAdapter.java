/*
 * Feeds a RecyclerView with recently studied courses, or with a single placeholder row when there
 * is nothing to show. setData swaps in the list and refreshes. getItemCount and getItemViewType
 * both test for a null or empty list, so that case yields one item of type 0, and
 * onCreateViewHolder inflates the empty layout for it. For a non-empty list every row is type 1,
 * and onBindViewHolder fills in the title, a relative time, an optional course-kind badge and a
 * cover image. Row clicks go to whichever listener was set last.
 */
package com.dorritro.ictxuetang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.model.CourseModel;
import com.dorritro.ictxuetang.util.CalendarUtils;
import com.dorritro.ictxuetang.view.RoundImageView;

import java.util.Date;
import java.util.List;

public class StudyRecentAdapter extends RecyclerView.Adapter {

    Context context;

    List<CourseModel> mCourses;

    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public StudyRecentAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recent_study, parent, false);
            return new RecentViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_recent_empty, parent, false);
            return new emptyViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mCourses == null || mCourses.size() == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecentViewHolder) {
            RecentViewHolder recentHolder = (RecentViewHolder) holder;
            // The wrapper reads clickListener at click time, so a listener set after binding still
            // receives clicks. With no listener set, the click is ignored.
            recentHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                }
            });
            recentHolder.titleView.setText(mCourses.get(position).getActivityName());
            String logData = mCourses.get(position).getLogDateTimeZ();
            // The log time is parsed with this exact pattern into milliseconds so it can be
            // compared with the current time.
            long intervalTime = CalendarUtils.convertString2Interval(logData, "yyyy-MM-dd HH:mm:ss");
            long nowTime = new Date().getTime();
            long delTime = nowTime - intervalTime;
            // Under one day (86,400,000 ms) the age is shown in whole hours, truncated by integer
            // division, so 5,400,000 ms gives 1 小时前. Under three days (259,200,000 ms) it is shown
            // in whole days, so 100,000,000 ms gives 1 天前. Anything older shows the raw log
            // string.
            if (delTime < 86400000) {
                recentHolder.dateView.setText(delTime / 1000 / 60 / 60 + "小时前");
            } else if (delTime < 259200000) {
                recentHolder.dateView.setText(delTime / 1000 / 60 / 60 / 24 + "天前");
            } else {
                recentHolder.dateView.setText(logData);
            }
            // Only these two property names get a badge, which shows their first two characters. A
            // null or other name hides the badge with GONE, so a recycled row loses any earlier
            // badge.
            if (mCourses.get(position).getPropertyName() != null &&
                    (mCourses.get(position).getPropertyName().equals("直播课") || mCourses.get(position).getPropertyName().equals("岗位课"))) {
                recentHolder.flagView.setVisibility(View.VISIBLE);
                recentHolder.flagView.setText(mCourses.get(position).getPropertyName().substring(0, 2));
            } else {
                recentHolder.flagView.setVisibility(View.GONE);
            }
            // Glide shows the study_tmp drawable as a placeholder while the cover image loads.
            Glide.with(context).load(mCourses.get(position).getCover()).placeholder(context.getResources().getDrawable(R.mipmap.study_tmp)).into(recentHolder.imageView);
        }
    }

    public void setData(List<CourseModel> mCourses) {
        this.mCourses = mCourses;
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return mCourses == null || mCourses.size() == 0 ? 1 : mCourses.size();
    }

    class RecentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_flag)
        TextView flagView;
        @BindView(R.id.tv_title)
        TextView titleView;
        @BindView(R.id.tv_date)
        TextView dateView;
        @BindView(R.id.image_bg)
        RoundImageView imageView;

        public RecentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class emptyViewHolder extends RecyclerView.ViewHolder {

        public emptyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
