/*
 * Lists the current user's finished downloads in one RecyclerView with two modes: course groups,
 * or the wares of one course. showCourses queries the local item table, groups rows by activity id
 * and shows one row per group. Tapping a group switches the same list to that group's wares via
 * showWares. The header button toggles edit mode, which shows a bar to select all or delete. wares
 * being null marks the course mode, which onBackPressed uses to step back from wares to courses
 * before leaving.
 */
package com.dorritro.ictxuetang.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.adapter.CacheListAdapter;
import com.dorritro.ictxuetang.adapter.CompletedCacheAdapter;
import com.dorritro.ictxuetang.base.BaseTitleActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.database.ItemInfoDB;
import com.dorritro.ictxuetang.dialog.NoticeDialog;
import com.dorritro.ictxuetang.model.ItemInfo;
import com.dorritro.ictxuetang.model.UserModel;
import com.dorritro.ictxuetang.util.FileUtils;
import com.dorritro.ictxuetang.util.SpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The finished downloads, one row per course; a course opens the list of its wares, which can be
 * played or, in edit mode, deleted.
 */
public class CacheActivity extends BaseTitleActivity {
    ItemInfoDB db;
    RecyclerView contentRV;
    View editBar;
    TextView tvEdit;
    CompletedCacheAdapter courseAdapter;
    CacheListAdapter wareAdapter;
    /**
     * Each inner list holds the wares of one activity id, in the order showCourses found them.
     */
    List<List<ItemInfo>> courses = new ArrayList<>();
    /**
     * The group being shown, or null while the course list is up.
     */
    List<ItemInfo> wares;

    @Override
    protected int loadContentView() {
        return R.layout.activity_cache;
    }

    @Override
    protected void initViewData() {
        initToolBar("所有缓存", true);
        tvEdit = flHeader.findViewById(R.id.tv_right_item);
        tvEdit.setText("管理");
        contentRV = findViewById(R.id.rv_content);
        editBar = findViewById(R.id.view_edit_bar);
        contentRV.setLayoutManager(new LinearLayoutManager(this));
        db = new ItemInfoDB(this, ItemInfoDB.TABLE_HOME_PAGE);
        // The clicked row's adapter position is used as an index into courses, so courses must
        // match the list the adapter was given.
        courseAdapter = new CompletedCacheAdapter(this, view -> showWares(courses.get(contentRV.getChildAdapterPosition(view))));
        wareAdapter = new CacheListAdapter(this);
        showCourses();
    }

    /**
     * Groups the current user's finished downloads by course.
     */
    private void showCourses() {
        UserModel userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo), UserModel.class);
        Map<String, List<ItemInfo>> byCourse = new LinkedHashMap<>();
        if (userModel != null) {
            // Only rows whose status is 3 and whose user_id is the stored user's id are shown;
            // with no stored user the list stays empty.
            for (ItemInfo item : db.queryData("status=? and user_id=?", new String[]{"3", userModel.getUserId()})) {
                // A LinkedHashMap keeps groups in first-seen order: rows A1, B1, A2 become the
                // groups [A1, A2] and [B1].
                if (byCourse.get(item.getActivityId()) == null) {
                    byCourse.put(item.getActivityId(), new ArrayList<ItemInfo>());
                }
                byCourse.get(item.getActivityId()).add(item);
            }
        }
        courses = new ArrayList<>(byCourse.values());
        // Returning to courses leaves edit mode and hides the manage button, which only applies to
        // wares.
        wares = null;
        tvEdit.setVisibility(View.GONE);
        setEdit(false);
        contentRV.setAdapter(courseAdapter);
        courseAdapter.setData(courses);
    }

    private void showWares(List<ItemInfo> courseWares) {
        // The same list object held in courses is kept, so wares deleted here also disappear from
        // their group.
        wares = courseWares;
        tvEdit.setVisibility(View.VISIBLE);
        contentRV.setAdapter(wareAdapter);
        wareAdapter.setData(wares);
    }

    private void setEdit(boolean edit) {
        tvEdit.setText(edit ? "完成" : "管理");
        editBar.setVisibility(edit ? View.VISIBLE : View.GONE);
        wareAdapter.setEdit(edit);
    }

    @Override
    protected void initListener() {
        // The label records the mode: while it reads "管理" edit mode is off, so a click turns it
        // on, and "完成" turns it off.
        tvEdit.setOnClickListener(v -> setEdit("管理".contentEquals(tvEdit.getText())));
        findViewById(R.id.choose_all).setOnClickListener(v -> {
            for (ItemInfo ware : wares) {
                ware.setSelected(true);
            }
            wareAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.delete).setOnClickListener(v -> NoticeDialog.getInstance(this).setTitle("是否确认删除?")
                .setConfirmText("删除")
                .setOnConfirmClickListener(v1 -> {
                    // Selected wares are gathered first and removed after the loop, because
                    // removing from the list while iterating over it would throw.
                    List<ItemInfo> removed = new ArrayList<>();
                    for (ItemInfo ware : wares) {
                        if (ware.isSelected()) {
                            // The database row and the file on disk are both removed for each
                            // selected ware.
                            db.delData(ware.getCourseId());
                            FileUtils.deleteFile(new File(ware.getFilePath()));
                            removed.add(ware);
                        }
                    }
                    wares.removeAll(removed);
                    wareAdapter.notifyDataSetChanged();
                }).show());
    }

    @Override
    public void onBackPressed() {
        // Back from a ware list returns to the rebuilt course list instead of closing the screen.
        if (wares != null) {
            showCourses();
        } else {
            super.onBackPressed();
        }
    }
}
