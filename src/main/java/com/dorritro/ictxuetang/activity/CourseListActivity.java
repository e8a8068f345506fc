/*
 * Lets the user pick downloadable coursewares from one course package and queue them. It takes the
 * full course detail from the intent and builds a reduced copy holding only coursewares the user
 * may access and of type 2. CourseCacheListAdapter shows this copy, and its selection callback
 * keeps the select-all button and the selected-size label in step. On confirm, each chosen
 * courseware not yet in the course_url_table database is inserted as a new row, and the download
 * progress screen opens with a flag to start. The adapter, the callback and onClick all read the
 * same courseware objects, whose chosen flag decides what is selected.
 */
package com.dorritro.ictxuetang.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.liulishuo.okdownload.core.Util;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.adapter.CourseCacheListAdapter;
import com.dorritro.ictxuetang.base.BaseTitleActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.database.ItemInfoDB;
import com.dorritro.ictxuetang.model.CourseDetailModel;
import com.dorritro.ictxuetang.model.UserModel;
import com.dorritro.ictxuetang.util.ActivityUtil;
import com.dorritro.ictxuetang.util.FileUtils;
import com.dorritro.ictxuetang.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseListActivity extends BaseTitleActivity {

    @BindView(R.id.btn_select_all)
    ImageView selectAllImage;

    @BindView(R.id.rv_content)
    RecyclerView contentRV;

    @BindView(R.id.tv_size)
    TextView sizeView;

    /**
     * Table of queued coursewares; it is checked by courseware id before each insert.
     */
    ItemInfoDB itemDatabase;

    UserModel userModel;

    /**
     * Filtered copy built in initViewData. The adapter displays its lists, and the size and
     * select-all logic walk the same objects.
     */
    CourseDetailModel courseDetailModel;

    CourseCacheListAdapter courseAdapter;

    /**
     * Number of coursewares left after both filters; select-all turns on when the
     * chosen-or-disabled count reaches this value.
     */
    int totalSize = 0;

    @Override
    protected int loadContentView() {
        return R.layout.activity_course_list;
    }

    @Override
    protected void initViewData() {
        initToolBar("课程缓存", true);
        // The header's right item opens the screen listing all cached items.
        TextView rightBtn = flHeader.findViewById(R.id.tv_right_item);
        rightBtn.setText("所有缓存");
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(view -> {
            ActivityUtil.startNextActivity(CourseListActivity.this, CacheActivity.class);
        });

        itemDatabase = new ItemInfoDB(this, "course_url_table");

        // Reads the profile JSON stored under Constant.UserInfo at login; its user id is written
        // into each inserted row.
        userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo), UserModel.class);

        // The caller must pass the course detail as a Serializable extra. New course objects are
        // built so the filtered courseware lists live on them rather than on the incoming courses.
        CourseDetailModel detailModel = (CourseDetailModel) getIntent().getSerializableExtra(Constant.CourseDetailInfo);
        courseDetailModel = new CourseDetailModel();
        for (CourseDetailModel.ActivityCourseListDTO activityCourse : detailModel.getActivityCourseList()) {
            CourseDetailModel.ActivityCourseListDTO activityCourseListDTO = new CourseDetailModel.ActivityCourseListDTO(
                    activityCourse.getActivityCourseId(),
                    activityCourse.getActivityId(),
                    activityCourse.getCourseId(),
                    activityCourse.getName(),
                    activityCourse.getSortNum(),
                    activityCourse.getCreateUserId(),
                    activityCourse.getCreateDatetime(),
                    activityCourse.getLastUpdateUserId(),
                    activityCourse.getLastUpdateDatetime(),
                    activityCourse.getStatus(),
                    activityCourse.getCategory(),
                    activityCourse.getCoverImgUrl(),
                    activityCourse.getShortDescription(),
                    activityCourse.getSourceImageUrl());
            for (CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO activityCourseWareListDTO : activityCourse.getActivityCourseWareList()) {
                // A courseware is kept when it is free, or always when the package's isAvailable
                // flag is set. For example, with the flag unset, a course of three coursewares of
                // which one is free keeps just that one.
                if (activityCourseWareListDTO.isIsFree() || detailModel.isAvailable) {
                    activityCourseListDTO.getActivityCourseWareList().add(activityCourseWareListDTO);
                }
            }
            // Courses left with no kept courseware are dropped here.
            if (activityCourseListDTO.getActivityCourseWareList().size() > 0) {
                courseDetailModel.getActivityCourseList().add(activityCourseListDTO);
            }
        }
        courseDetailModel.setThumbUrl(detailModel.getThumbUrl());

        // This second pass keeps only type 2 coursewares by replacing each list. It removes no
        // courses, so a course whose kept coursewares all have other types stays with an empty
        // list.
        for (CourseDetailModel.ActivityCourseListDTO activityCourseListDTO : courseDetailModel.getActivityCourseList()) {
            List<CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO> typeCourseWareListDTOS = new ArrayList<>();
            for (CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO activityCourseWareListDTO : activityCourseListDTO.getActivityCourseWareList()) {
                if (activityCourseWareListDTO.getType() == 2) {
                    typeCourseWareListDTOS.add(activityCourseWareListDTO);
                }
            }
            activityCourseListDTO.setActivityCourseWareList(typeCourseWareListDTOS);
        }

        // 统计总数
        for (CourseDetailModel.ActivityCourseListDTO activityCourse : courseDetailModel.getActivityCourseList()) {
            // totalSize ends as the sum of all list sizes; for example, lists of 2 and 3
            // coursewares give 5.
            for (CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO activityCourseWareListDTO : activityCourse.getActivityCourseWareList()) {
                totalSize ++;
            }
        }

        courseAdapter = new CourseCacheListAdapter(this, itemDatabase, (groupPos, childPos, changed) -> {
            // The count is rebuilt from scratch on every change. A courseware counts when it is
            // chosen or disabled, and the first one that is neither clears select-all and ends the
            // loop for that course.
            if (changed) {
                int selectSize = 0;
                for (CourseDetailModel.ActivityCourseListDTO list : courseDetailModel.getActivityCourseList()) {
                    for (CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO ware : list.getActivityCourseWareList()) {
                        if (ware.isChosen() || !ware.isEnabled()) {
                            selectSize ++;
                        } else {
                            selectAllImage.setSelected(false);
                            break;
                        }
                    }
                }
                // The count can reach totalSize only when every courseware qualifies. Chosen,
                // disabled, chosen gives 3 of 3 and turns the button on; chosen, unchosen, chosen
                // clears it.
                if (selectSize == totalSize) {
                    selectAllImage.setSelected(true);
                }
                displaySizeInfo();
            }

        });
        contentRV.setLayoutManager(new LinearLayoutManager(this));
        contentRV.setAdapter(courseAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is handed to the adapter again on every resume, so returning from another
        // screen redraws it with the current chosen flags.
        courseAdapter.setCourseData(courseDetailModel.getActivityCourseList());
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.btn_select_all, R.id.tv_select_all, R.id.btn_confirm})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                List<CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO> waits = new ArrayList<>();

                for (CourseDetailModel.ActivityCourseListDTO list : courseDetailModel.getActivityCourseList()) {
                    for (CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO ware : list.getActivityCourseWareList()) {
                        if (ware.isChosen()) {
                            waits.add(ware);
                            // Coursewares already in the table are skipped, so confirming twice
                            // does not add duplicate rows.
                            if (!itemDatabase.hasThisItemID(ware.getActivityCoursewareId())) {
                                ContentValues values = new ContentValues();
                                values.put("item_id", ware.getActivityCoursewareId());
                                values.put("item_name", ware.getName());
                                String dirPath = FileUtils.getInstance().getSDPATH() + ".assets/";
                                // The stored URL has one host replaced by another, while the file
                                // name below is still taken from the unchanged URL.
                                values.put("item_url", ware.getCoursewareUrl().replace("cdn.course-host.example", "appdown.course-host.example"));

                                // The file name is the last path segment: a URL ending in
                                // /video/lesson1.mp4 gives dirPath + "lesson1.mp4".
                                String filePath = dirPath + ware.getCoursewareUrl().split("/")[ware.getCoursewareUrl().split("/").length - 1];
                                values.put("file_path", filePath);
                                values.put("activity_id", list.getActivityId());
                                values.put("user_id", userModel.getUserId());
                                values.put("icon_url", courseDetailModel.getThumbUrl());
                                // New rows start with status 0.
                                values.put("status", 0);
                                values.put("activity_course_id", ware.getActivityCourseId());
                                values.put("list_name", list.getName());
                                values.put("size", ware.getSize());
                                // promotion_id is written only when the launching intent carries a
                                // non-empty value; otherwise the row gets no such column value.
                                if (!TextUtils.isEmpty(getIntent().getStringExtra(Constant.PromotionId))) {
                                    values.put("promotion_id", getIntent().getStringExtra(Constant.PromotionId));
                                }
                                itemDatabase.addData(values);
                            }
                        }
                    }
                }
                // The progress screen opens even when nothing was chosen or every chosen
                // courseware was already queued.
                Bundle bundle = new Bundle();
                bundle.putBoolean("shouldBegin", true);  // 进入下载页后开始下载
                ActivityUtil.startNextActivity(CourseListActivity.this, bundle, DownloadProgressActivity.class);
                break;
            case R.id.btn_select_all:
            case R.id.tv_select_all:
                // The icon and its text label share this toggle. On deselect the size label is
                // simply cleared rather than recomputed.
                selectAllImage.setSelected(!selectAllImage.isSelected());
                courseAdapter.selectAll(selectAllImage.isSelected());
                if (selectAllImage.isSelected()) {
                    displaySizeInfo();
                } else {
                    sizeView.setText("");
                }
                break;
        }

    }

    /**
     * Sums the sizes of chosen coursewares. A total of zero shows the unknown-size text, including
     * when the chosen coursewares report size 0. Otherwise the total is formatted in 1000-based
     * units, so 1500000 bytes shows as about 1.5 MB.
     */
    private void displaySizeInfo() {
        // 已选择大小
        long itemSize = 0;

        for (CourseDetailModel.ActivityCourseListDTO list : courseDetailModel.getActivityCourseList()) {
            for (CourseDetailModel.ActivityCourseListDTO.ActivityCourseWareListDTO ware : list.getActivityCourseWareList()) {
                if (ware.isChosen()) {
                    itemSize += ware.getSize();
                }
            }
        }

        if (itemSize == 0) {
            sizeView.setText(getResources().getString(R.string.unknown_size));
        } else {
            sizeView.setText(Util.humanReadableBytes(itemSize, true));
        }
    }

}
