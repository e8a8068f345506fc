/*
 * Shows downloads that are not yet finished, lets the user pause, resume, select and delete them,
 * and keeps each row's progress current. Rows come from the course_url_table database into
 * urlModels, which the adapter shows, while the OkDownload tasks live in the shared
 * GlobalDownloadTasks list and are matched to rows by URL with the query string cut off. Progress,
 * completion and failure arrive as ItemInfo events on EventBus and are handled on the main thread
 * in getEventTag. The text of the title's right button doubles as the mode flag: "管理" means normal
 * mode with pause-all and start-all, and any other text means edit mode with select-all and
 * delete.
 */
package com.dorritro.ictxuetang.activity;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.adapter.ProgressAdapter;
import com.dorritro.ictxuetang.base.BaseTitleActivity;
import com.dorritro.ictxuetang.constant.GlobalDownloadTasks;
import com.dorritro.ictxuetang.database.ItemInfoDB;
import com.dorritro.ictxuetang.dialog.NoticeDialog;
import com.dorritro.ictxuetang.model.ItemInfo;
import com.dorritro.ictxuetang.model.MovieModel;
import com.dorritro.ictxuetang.service.DownloadSpeedListener;
import com.dorritro.ictxuetang.util.CalendarUtils;
import com.dorritro.ictxuetang.util.EncryptUtil;
import com.dorritro.ictxuetang.util.FileUtils;
import com.dorritro.ictxuetang.util.OKDownloadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下载管理
 */

public class DownloadProgressActivity extends BaseTitleActivity {


    @BindView(R.id.rv_content)
    RecyclerView contentRV;

    /**
     * Index 0 is choose_all and index 1 is delete, in the order listed here; the code relabels
     * them by these positions when the mode changes.
     */
    @BindViews({R.id.choose_all, R.id.delete})
    List<TextView> bottomViews;

    /**
     * Not bound by annotation: it sits in the title header and is looked up in initViewData, and
     * its text is read as the current mode.
     */
    TextView tvEdit;//标题右上角按钮：管理、完成

    ItemInfoDB db;//数据库基本操作

    /**
     * Holds only rows whose status is not "3", the status getEventTag treats as finished; its
     * positions must match adapter positions.
     */
    ArrayList<ItemInfo> urlModels;//下载任务集合

    ProgressAdapter adapter;

    @Override
    protected int loadContentView() {
        return R.layout.activity_download_progress;
    }

    @Override
    protected void initViewData() {
        initToolBar("正在缓存", true);
        tvEdit = flHeader.findViewById(R.id.tv_right_item);
        tvEdit.setText("管理");
        tvEdit.setVisibility(View.VISIBLE);
        // Both directions first clear every row's selection, so a selection never carries over
        // into or out of edit mode.
        tvEdit.setOnClickListener(v -> {
            for (ItemInfo itemInfo : urlModels) {
                itemInfo.setSelected(false);
            }
            adapter.notifyDataSetChanged();
            TextView tv = (TextView) v;
            if (tv.getText().toString().equals("管理")) {
                tv.setText("完成");
                adapter.setEdit(true);
                bottomViews.get(0).setText("全选");
                bottomViews.get(1).setText("删除");

                // In edit mode the second button deletes, so it turns red; leaving edit mode
                // restores the header text color.
                bottomViews.get(1).setTextColor(getResources().getColor(R.color.main_red));

                //管理状态下 --> 停止所有下载任务
                for (DownloadTask task : GlobalDownloadTasks.getInstance().getDownloadTasks()) {
                    task.cancel();
                }

            } else {
                tv.setText("管理");
                adapter.setEdit(false);
                bottomViews.get(0).setText("全部暂停");
                bottomViews.get(1).setText("全部开始");
                bottomViews.get(1).setTextColor(getResources().getColor(R.color.head_text));

            }
        });

        // Registered before the downloads below are started, so their events reach getEventTag;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);

        adapter = new ProgressAdapter(this);
        contentRV.setAdapter(adapter);
        //设置布局管理器
        contentRV.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnClickListener(v -> {

            //根据任务状态区分  停止下载任务还是重新启动下载任务
            int pos = contentRV.getChildLayoutPosition(v);
            ItemInfo itemInfo = urlModels.get(pos);
            for (DownloadTask task : GlobalDownloadTasks.getInstance().getDownloadTasks()) {
                // Task URLs carry "?token=..." while rows store the bare URL; for a task URL
                // "v.mp4?token=T", the split gives "v.mp4", which is what gets compared. Every
                // matching task is toggled: a running one is cancelled, and one in any other state
                // is enqueued with a fresh listener.
                if (task.getUrl().split("\\?")[0].equals(itemInfo.getUrl())) {
                    if (StatusUtil.getStatus(task).equals(StatusUtil.Status.RUNNING)) {
                        task.cancel();
                    } else {
                        task.enqueue(new DownloadSpeedListener());
                    }
                }
            }

        });
        db = new ItemInfoDB(this, "course_url_table");
        // The placeholder is bound to "3", so finished rows are left out from the start.
        urlModels = db.queryData("status!=?", new String[]{"3"});

        FileUtils.getInstance().createDir(".assets");
        // An empty .nomedia file makes Android's media scanner skip the .assets folder, so
        // downloaded files stay out of gallery apps.
        FileUtils.newFile(FileUtils.getInstance().getSDPATH() + ".assets/.nomedia", "");
        // Runs before startDownloading below, so every task on this screen is built after this
        // setup.
        OKDownloadUtils.buildOkDownload(getApplicationContext());// 初始化配置

        // Defaults to false: without the "shouldBegin" extra the screen only lists rows and starts
        // nothing.
        boolean mustDownload = getIntent().getBooleanExtra("shouldBegin", false);//立刻进行视频的下载
        if (mustDownload) {
            for (ItemInfo itemInfo : urlModels) {
                startDownloading(itemInfo);
            }
        }


        // Set after startDownloading has run, so rows already carry the waiting label when first
        // shown.
        adapter.setData(urlModels);
    }


    //链接添加下载任务
    private void startDownloading(ItemInfo itemInfo) {

        // pos counts the tasks checked before a match and reaches the list size only when no task
        // shares the URL without its query. With two tasks and a match at index 1, pos stops at 1
        // and nothing is added; with no match it ends at 2 and the new task is added and enqueued.
        DownloadTask task = createDownloadTask(itemInfo);
        int pos = 0;
        for (int i = 0; i < GlobalDownloadTasks.getInstance().getDownloadTasks().size(); i++) {
            if (task.getUrl().split("\\?")[0].equals(GlobalDownloadTasks.getInstance().getDownloadTasks().get(i).getUrl().split("\\?")[0])) {
                break;
            }
            pos++;
        }
        if (pos == GlobalDownloadTasks.getInstance().getDownloadTasks().size()) {

            GlobalDownloadTasks.getInstance().getDownloadTasks().add(task);

            StatusUtil.getStatus(task);
            //下载任务添加
            task.enqueue(new DownloadSpeedListener());

        }
        // If StatusUtil reports the task built here as PENDING, the row shows "等待中" in place of a
        // speed.
        if (StatusUtil.getStatus(task) == StatusUtil.Status.PENDING) {

            itemInfo.setSpeed("等待中");
        }
    }


    /**
     * 创建下载任务
     */
    private DownloadTask createDownloadTask(ItemInfo itemInfo) {

        //下载地址
        String address = itemInfo.getUrl();
        // The token payload is the JSON of the activity id, URL, current date, user id and
        // promotion id; it is encrypted and appended as the token query parameter.
        MovieModel model = new MovieModel(itemInfo.getActivityId(),
                itemInfo.getUrl(), CalendarUtils.getCurrentDate(), itemInfo.getUserId(), itemInfo.getPromotionId());
        String token = "";
        try {
            token = EncryptUtil.getInstance().encrypt(new Gson().toJson(model).getBytes());
            address += "?token=" + token;
        } catch (Exception e) {
            e.printStackTrace();
            address = "";
        }
        // The file goes into the .assets folder under the SD path and is named after the last "/"
        // segment of the row's file path, so "/a/b/c1.mp4" gives "c1.mp4". Progress callbacks come
        // at most every 100 ms.
        DownloadTask task = new DownloadTask.Builder(address, new File(FileUtils.getInstance().getSDPATH() + ".assets"))//存放下载文件路径地址
                .setFilename(itemInfo.getFilePath().split("/")[itemInfo.getFilePath().split("/").length - 1])
                .setFilenameFromResponse(false)
                .setPassIfAlreadyCompleted(false)
                .setConnectionCount(1)//单连接下载，与 setPreAllocateLength(false) 配合使用
                .setPreAllocateLength(false)
                .setMinIntervalMillisCallbackProcess(100)
                .setWifiRequired(false)//不限于wifi状态下才能进行下载
                .setAutoCallbackToUIThread(true)//在主线程回调  无需进行线程的切换
                .setPriority(0)//下载的优先级
                .setReadBufferSize(4096)//输入流读取的缓冲区大小
                .setFlushBufferSize(16384)//进行写文件的flush时 缓存的大小
                .setSyncBufferSize(65536)//进行文件的同步
                .setSyncBufferIntervalMillis(2000)//同步文件的时间间隔
                .build();

        return task;
    }

    // 更新的UI
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventTag(ItemInfo itemInfo) {

        // Only statuses 1, 3 and 4 are handled, and any other status is ignored; status 1 copies
        // the received size and speed into the matching row.
        if (itemInfo.getStatus() == 1) {

            for (int i = 0; i < urlModels.size(); i++) {

                ItemInfo itemInfo1 = urlModels.get(i);
                if (itemInfo1.getUrl().equals(itemInfo.getUrl())) {

                    itemInfo1.setCurrentSize(itemInfo.getCurrentSize());
                    itemInfo1.setSpeed(itemInfo.getSpeed());
                    // A total of 0 is not copied, so a known total is kept when an event carries
                    // none.
                    if (itemInfo.getTotalSize() != 0) {
                        itemInfo1.setTotalSize(itemInfo.getTotalSize());
                    }
                    ProgressAdapter.ProgressViewHolder viewHolder = (ProgressAdapter.ProgressViewHolder) contentRV.findViewHolderForLayoutPosition(i);

                    //局部刷新，不在屏幕上的条目没有 ViewHolder
                    if (viewHolder != null) {
                        viewHolder.setCourseData(itemInfo1);
                    }

                    // Stops at the first row with that URL, so later rows with the same URL are
                    // not updated.
                    break;

                }
            }


        } else if (itemInfo.getStatus() == 3) {

            // 下载完成列表移除
            for (int i = 0; i < urlModels.size(); i++) {

                ItemInfo itemInfo1 = urlModels.get(i);
                if (itemInfo1.getUrl().equals(itemInfo.getUrl())) {

                    // The loop breaks right after removing, so the shifted indices are never read;
                    // i is also the adapter position, because the adapter shows urlModels in the
                    // same order.
                    urlModels.remove(itemInfo1);
                    adapter.notifyItemRemoved(i);

                    break;

                }
            }

        } else if (itemInfo.getStatus() == 4) {

            //下载失败的处理  下载异常
            for (ItemInfo itemInfo1 : urlModels) {
                if (itemInfo1.getUrl().equals(itemInfo.getUrl())) {

                    itemInfo1.setSpeed("下载失败");
                    // A failure refreshes the whole list rather than one row.
                    adapter.notifyDataSetChanged();

                    break;
                }
            }

        }

    }


    @Override
    protected void initListener() {

    }


    @OnClick({R.id.choose_all, R.id.delete})
    protected void onClick(View v) {
        // The header text is the mode flag set by the title button: "管理" means normal mode.
        if (tvEdit.getText().toString().equals("管理")) {//全部暂停  或者  全部开始

            if (v.getId() == R.id.choose_all) {//全部暂停

                for (DownloadTask task : GlobalDownloadTasks.getInstance().getDownloadTasks()) {
                    task.cancel();
                    //取消所有的下载任务
                }

                // The Handler is created on the main thread, so the relabel runs there 200 ms
                // after every task has been cancelled.
                final Handler handler = new Handler();

                handler.postDelayed(() -> {

                    for (ItemInfo itemInfo : urlModels) {
                        itemInfo.setSpeed("已暂停");
                    }
                    adapter.notifyDataSetChanged();
                }, 200);


            } else {//全部开始

                //查询当前的下载任务

                if (urlModels.size() != 0 && GlobalDownloadTasks.getInstance().getDownloadTasks().size() == 0) {
                    // Tasks are built here only when rows exist and the shared task list is empty.
                    for (ItemInfo itemInfo : urlModels) {
                        startDownloading(itemInfo);
                    }
                } else {
                    // Otherwise only tasks already in the shared list are re-enqueued, each with a
                    // new listener.
                    for (DownloadTask task : GlobalDownloadTasks.getInstance().getDownloadTasks()) {
                        task.enqueue(new DownloadSpeedListener());
                    }
                }

            }

        } else {

            if (v.getId() == R.id.choose_all) {
                //全选
                for (ItemInfo itemInfo : urlModels) {
                    itemInfo.setSelected(true);
                }
                // Select-all only sets flags; nothing is removed until delete is confirmed.
                adapter.notifyDataSetChanged();
            } else {

                //删除
                NoticeDialog.getInstance(this).setTitle("是否确认删除?")
                        .setConfirmText("删除")
                        .setOnConfirmClickListener(v1 -> {

                            // Rows and tasks to drop are gathered first and removed after the
                            // loops, since removing from urlModels or from the task list while
                            // iterating over them would shift indices or break the for-each.
                            List<ItemInfo> removeLists = new ArrayList<>();
                            List<DownloadTask> removeTasks = new ArrayList<>();

                            for (int i = 0; i < urlModels.size(); i++) {

                                if (urlModels.get(i).isSelected()) {
                                    //删除该条数据，其下载任务按URL查找，与点击条目时相同
                                    for (DownloadTask task : GlobalDownloadTasks.getInstance().getDownloadTasks()) {
                                        if (task.getUrl().split("\\?")[0].equals(urlModels.get(i).getUrl())) {
                                            task.cancel();
                                            removeTasks.add(task);
                                        }
                                    }

                                    // Each selected row is removed from the database by course id
                                    // and its file is deleted, even when no task matched it.
                                    db.delData(urlModels.get(i).getCourseId());
                                    FileUtils.deleteFile(new File(urlModels.get(i).getFilePath()));
                                    removeLists.add(urlModels.get(i));
                                }
                            }

                            urlModels.removeAll(removeLists);
                            adapter.notifyDataSetChanged();

                            // Cancelled tasks also leave the shared list, so start-all cannot
                            // re-enqueue them.
                            GlobalDownloadTasks.getInstance().getDownloadTasks().removeAll(removeTasks);
                        }).show();
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewData; without it, EventBus would keep a
        // reference to this destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);//解除订阅者订阅


    }
}
