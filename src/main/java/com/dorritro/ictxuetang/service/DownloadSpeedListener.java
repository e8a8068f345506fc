/*
 * Relays okdownload progress and results to the app through EventBus, and records finished
 * downloads in the "course_url_table" table. progress posts a new ItemInfo with status 1 on each
 * update. When a task completes, taskEnd sets every stored row with the same URL to status 3,
 * writes it back, posts it, and removes the task from the global task list. On error it posts a
 * status 4 item. Items are matched by URL with its query string removed, and callers share one
 * instance through getInstance.
 */
package com.dorritro.ictxuetang.service;

import android.util.Log;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;
import com.dorritro.ictxuetang.MyApplication;
import com.dorritro.ictxuetang.constant.GlobalDownloadTasks;
import com.dorritro.ictxuetang.database.ItemInfoDB;
import com.dorritro.ictxuetang.model.ItemInfo;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DownloadSpeedListener extends DownloadListener4WithSpeed {
    /**
     * Opened with the application context when the listener is built, so the single shared
     * listener holds one database helper.
     */
    private ItemInfoDB database = new ItemInfoDB(MyApplication.getInstance(), "course_url_table");
    public static DownloadSpeedListener downloadSpeedListener = null;

    /**
     * Builds the listener on the first call and returns that same object on later calls.
     */
    public static DownloadSpeedListener getInstance(){
        if(downloadSpeedListener == null){
            downloadSpeedListener = new DownloadSpeedListener();
        }
        return downloadSpeedListener;
    }

    @Override
    public void taskStart(DownloadTask task) {
        Log.d("download------------","start");
    }

    @Override
    public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

    }

    @Override
    public void connectEnd(DownloadTask task, int blockIndex, int responseCode, Map<String, List<String>> responseHeaderFields) {

    }

    @Override
    public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint, Listener4SpeedAssistExtend.Listener4SpeedModel model) {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setUrl(task.getUrl().split("\\?")[0]);
        itemInfo.setTotalSize(info.getTotalLength());
        itemInfo.setCurrentSize(0);
        itemInfo.setSpeed("0KB/s");
        Log.d("download------------","ready");
    }

    @Override
    public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
        ItemInfo info = new ItemInfo();
        info.setCurrentSize(currentOffset);
        info.setSpeed(taskSpeed.speed());
        // Each task's own total, as several tasks may report to one listener.
        info.setTotalSize(task.getInfo().getTotalLength());
        // Keeps only the text before the first '?', so "a.mp4?t=1" becomes "a.mp4"; a URL with no
        // '?' stays whole.
        info.setUrl(task.getUrl().split("\\?")[0]);
        // 1: downloading
        info.setStatus(1);
        EventBus.getDefault().post(info);
    }

    @Override
    public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset, SpeedCalculator blockSpeed) {

    }

    @Override
    public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info, SpeedCalculator blockSpeed) {

    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause, SpeedCalculator taskSpeed) {
        if(cause == EndCause.COMPLETED){
            // Only rows whose item_url equals the stripped URL are changed; if none match, nothing
            // is posted and only the task removal runs.
            if(database.hasThisData("item_url", task.getUrl().split("\\?")[0])){
                List<ItemInfo> items = database.queryData("item_url=?", new String[]{task.getUrl().split("\\?")[0]});
                for(ItemInfo item : items){
                    // 3: completed
                    item.setStatus(3);
                    // Each matching row is rewritten on its own, keyed by item_id from
                    // getCourseId.
                    database.updateData(ItemInfoDB.convertMolde2Values(item), "item_id=?", new String[]{item.getCourseId()});;
                    EventBus.getDefault().post(item);
                }
            }
            // Tasks are removed from the global list only on completion; errored or cancelled
            // tasks stay in it.
            GlobalDownloadTasks.getInstance().getDownloadTasks().remove(task);
        }else if(cause == EndCause.ERROR){
            ItemInfo info = new ItemInfo();
            // 4: error
            info.setStatus(4);
            info.setUrl(task.getUrl().split("\\?")[0]);
            // The error event carries only status and URL, with no sizes or speed.
            EventBus.getDefault().post(info);
        }
        Log.d("download------------","end");
    }
}
