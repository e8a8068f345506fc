package com.dorritro.ictxuetang.constant;

import com.liulishuo.okdownload.DownloadTask;

import java.util.ArrayList;
import java.util.List;

/**
 * The download tasks of this run, shared by the download screen and its listener.
 */
public class GlobalDownloadTasks {
    private static final GlobalDownloadTasks instance = new GlobalDownloadTasks();
    private final List<DownloadTask> downloadTasks = new ArrayList<>();

    public static GlobalDownloadTasks getInstance() {
        return instance;
    }

    public List<DownloadTask> getDownloadTasks() {
        return downloadTasks;
    }
}
