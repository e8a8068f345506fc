/*
 * Feeds a RecyclerView with either the user's own questions or discussion entries, depending on
 * which setData overload ran last. Each setData call stores the list, sets the isQuestion mode and
 * asks for a full rebind. getItemCount and getItemViewType both report a single placeholder row
 * when the list is null or empty. onBindViewHolder fills each question row from mQuestions, taking
 * like and read counts from mLikes in question mode. It also attaches a click handler that opens
 * the matching detail page in SingleWebViewActivity.
 */
package com.dorritro.ictxuetang.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.activity.SingleWebViewActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.WebUrl;
import com.dorritro.ictxuetang.model.QuestionModel;
import com.dorritro.ictxuetang.util.ActivityUtil;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<QuestionModel> mQuestions;
    /**
     * Holds the like and read counts and is used only in question mode, where entries are matched
     * to mQuestions by id.
     */
    List<QuestionModel> mLikes;

    /**
     * True after the two-list setData and false after the one-list setData; it decides both how
     * rows are filled and which detail URL a click builds.
     */
    boolean isQuestion;

    public QuestionAdapter(Context context){
        this.mContext = context;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is the empty-list placeholder
        if(viewType == 0){
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_course_empty, parent, false);
            return new CourseEmptyHolder(itemView);
        }else {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_myquestion, parent, false);
            return new QuestionViewHolder(itemView);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows are CourseEmptyHolder instances, so any holder that is not a
        // QuestionViewHolder takes the empty-text branch.
        if(holder instanceof QuestionViewHolder){
            QuestionViewHolder qHolder = ((QuestionViewHolder)holder);
            if(isQuestion) {
                qHolder.titleView.setText(mQuestions.get(position).getTitle());
                // A question with empty or null content hides the content text and shows the flag
                // view in its place.
                if (TextUtils.isEmpty(mQuestions.get(position).getContent())) {
                    qHolder.contentView.setVisibility(View.GONE);
                    qHolder.flagView.setVisibility(View.VISIBLE);
                } else {
                    qHolder.contentView.setVisibility(View.VISIBLE);
                    qHolder.flagView.setVisibility(View.GONE);
                    qHolder.contentView.setText(Html.fromHtml(mQuestions.get(position).getContent()));
                }
                // Zero counts are set first because a recycled holder may still show another row's
                // numbers; they stay at zero when no mLikes entry matches.
                qHolder.likeView.setText("0人点赞");
                qHolder.readView.setText("0人已阅");
                // A linear scan where the first entry with an equal id wins. mLikes must be
                // non-null in question mode, because the for-each throws NullPointerException on
                // null.
                for (QuestionModel model : mLikes) {
                    if (model.getId().equals(mQuestions.get(position).getId())) {
                        qHolder.likeView.setText(model.getNumberOfLike() + "人点赞");
                        qHolder.readView.setText(model.getNumberOfView() + "人已阅");
                        break;
                    }
                }
            }else {
                // Discussion rows always show the content text and hide the flag, which undoes any
                // question-mode visibility left on a recycled view.
                qHolder.contentView.setVisibility(View.VISIBLE);
                qHolder.flagView.setVisibility(View.GONE);
                qHolder.titleView.setText(mQuestions.get(position).getlTitle());
                qHolder.contentView.setText(mQuestions.get(position).getBriefInfo());
                qHolder.likeView.setText(mQuestions.get(position).getNumberOfLike() + "人点赞");
                qHolder.readView.setText(mQuestions.get(position).getNumberOfView() + "人已阅");
            }
            // The URL is built at click time from the list and mode current then, using the
            // position captured when the row was bound.
            qHolder.itemView.setOnClickListener(v -> {
                String url = "";
                if(isQuestion) {
                    url = WebUrl.getInstance().questionDetail + mQuestions.get(position).getId();
                }else {
                    // A discussion entry whose source type equals the article label opens the
                    // article detail page; every other entry opens the question detail page. Both
                    // are keyed by sourceId, whereas question mode uses the entry's own id.
                    if("文章".equals(mQuestions.get(position).getSourceType())) {
                        url = WebUrl.getInstance().articleDetail + mQuestions.get(position).getSourceId();
                    }else {
                        url = WebUrl.getInstance().questionDetail + mQuestions.get(position).getSourceId();
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString(Constant.WebUrl, url);
                ActivityUtil.startNextActivity(mContext, bundle, SingleWebViewActivity.class);
            });
        }else {
            // The placeholder text names the question list or the discussion list, depending on
            // the current mode.
            View view = holder.itemView.findViewById(R.id.tv_empty);
            ((TextView)view).setText(isQuestion? "提问列表为空":"讨论列表为空");
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row so the placeholder can show; for example, 3
        // questions give 3 rows and none give 1.
        return mQuestions == null || mQuestions.size() == 0? 1:mQuestions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same emptiness test as getItemCount, so type 0 is returned exactly when the
        // single placeholder row is shown.
        return  mQuestions == null || mQuestions.size() == 0? 0:1;
    }

    /**
     * Switches to question mode; likeData supplies the per-id counts and must not be null while
     * the list has entries.
     */
    public void setData(List<QuestionModel> data, List<QuestionModel> likeData){
        isQuestion = true;
        mQuestions = data;
        mLikes = likeData;
        notifyDataSetChanged();
    }

    /**
     * Switches to discussion mode, where the counts come from each entry itself and mLikes is left
     * unchanged and unused.
     */
    public void setData(List<QuestionModel> data){
        isQuestion = false;
        mQuestions = data;
        notifyDataSetChanged();
    }


    class QuestionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_flag)
        TextView flagView;
        @BindView(R.id.tv_title)
        TextView titleView;
        @BindView(R.id.tv_content)
        TextView contentView;
        @BindView(R.id.tv_love)
        TextView likeView;
        @BindView(R.id.tv_read)
        TextView readView;
        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
