/*
 * Installs the okdownload singleton with the app context and caps parallel downloads at three. The
 * flag and synchronized make only the first call do this; later calls return at once.
 */
package com.dorritro.ictxuetang.util;

import android.content.Context;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher;

/**
 * Sets okdownload up once, before the first download task is built.
 */
public class OKDownloadUtils {
    private static boolean built;

    public static synchronized void buildOkDownload(Context context) {
        if (built) {
            return;
        }
        OkDownload.setSingletonInstance(new OkDownload.Builder(context.getApplicationContext()).build());
        DownloadDispatcher.setMaxParallelRunningCount(3);
        built = true;
    }
}
