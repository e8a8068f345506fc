/*
 * Static helpers for activities: a shared list of open activities that exit and the finish methods
 * walk, screen launching, a centred custom toast, screen and status-bar sizes, and chunked debug
 * logging. Every launch overload funnels into one private starter. In that starter a request code
 * of -1 means no result is wanted and null means no extras or no options. This class only reads
 * the list, so callers must add and remove activities themselves for the finish helpers to see
 * them.
 */
package com.dorritro.ictxuetang.util;

import android.app.ActivityManager;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorritro.ictxuetang.R;

import java.util.LinkedList;

public class ActivityUtil {
    /**
     * Read by exit, finishActivity and finishOtherActivity. Nothing here adds or removes entries,
     * and finishing an activity does not take it out of the list.
     */
    public static LinkedList<AppCompatActivity> mActivityList = new LinkedList<>();

    /**
     * 退出App
     */
    public static void exit() {
        // Each tracked activity gets its finish call first, with null entries skipped. After that
        // the process is killed, and System.exit follows as a second way to end it.
        for (AppCompatActivity activity : mActivityList) {
            if (activity != null)
                activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * 根据packageName杀死进程
     */
    public static void killBackgroundProcesses(String packageName) {
        // This goes through the system ActivityManager. The platform only kills processes that are
        // in the background, and it requires the KILL_BACKGROUND_PROCESSES permission.
        ActivityManager activityManager = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        activityManager.killBackgroundProcesses(packageName);
    }

    /**
     * 关闭单个，针对多个实例
     */
    public static void finishActivity(Class clazz) {
        for (AppCompatActivity activity : mActivityList) {
            // Matching is on the full class name, and the break stops after the first match. With
            // several instances, only the earliest one in list order is finished.
            if (activity.getClass().getName().equals(clazz.getName())) {
                activity.finish();
                break;
            }
        }
    }

    /**
     * 关闭其他，针对多个实例
     */
    public static void finishOtherActivity(Class clazz) {
        for (AppCompatActivity activity : mActivityList) {
            // Every entry whose class differs is finished, so all instances of clazz stay open.
            if (!activity.getClass().getName().equals(clazz.getName()))
                activity.finish();
        }
    }

    /**
     * 点击返回钮退出home
     */
    public static void exitHomeAgain(AppCompatActivity activity) {
        // ACTION_MAIN with CATEGORY_HOME brings up the home screen, which sends the app to the
        // background without finishing the activity.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        activity.startActivity(home);
    }

    /**
     * 自定义Toast
     */
    public static void setToastText(String msg) {
        Toast toast = new Toast(Utils.getApp());
        // The view is inflated with a null parent because a toast view has no container. The
        // layout must contain tv_content.
        View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.view_warning, null);
        TextView tv_content = view.findViewById(R.id.tv_content);
        // A null or empty msg shows a fixed fallback text instead of a blank toast.
        tv_content.setText(TextUtils.isEmpty(msg) ? "服务器未返回任何数据" : msg);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 获取屏幕的宽度
     */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight() {
        // The status bar height is looked up by name among the framework's "android" dimen
        // resources. getIdentifier returns 0 when the name is not found, and that gives a height
        // of 0.
        int resourceId = Utils.getApp().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return Utils.getApp().getResources().getDimensionPixelSize(resourceId);
        } else {
            return 0;
        }
    }

    /**
     * 打印日志
     */
    public static void setLog(String msg) {
        // Null or empty messages are dropped before the debug check.
        if (msg == null || msg.length() == 0) {
            return;
        }
        if (Utils.isApkInDebug()) {
            // Messages over 3072 characters are logged in pieces. For example, 7000 characters are
            // logged as 3072 in the first pass and 3072 in the second, and the remaining 856 are
            // logged after the loop.
            if (msg.length() <= 3072) {//1024*3
                Log.e("ramtop,,,", msg);
            } else {
                while (msg.length() > 3072) {
                    String logContent = msg.substring(0, 3072);
                    msg = msg.substring(3072);
                    Log.e("ramtop,,,", logContent);
                }
                Log.e("ramtop,,,", msg);
            }
        }
    }
    /**
     * 跳入下一个界面（不携带数据，不返回请求值）
     */
    public static void startNextActivity(Context context, Class clazz) {
        // A request code of -1 with null options makes the shared starter call plain
        // startActivity.
        startNextForResultWithOptionsActivity(context, null, -1, null, clazz);
    }

    /**
     * 跳入下一个界面（携带数据，不返回请求值）
     */
    public static void startNextActivity(Context context, Bundle bundle, Class clazz) {
        startNextForResultWithOptionsActivity(context, bundle, -1, null, clazz);
    }

    /**
     * 跳入下一个界面（不携带数据，返回请求值）
     */
    public static void startNextForResultActivity(Context context, int requestCode, Class clazz) {
        startNextForResultWithOptionsActivity(context, null, requestCode, null, clazz);
    }

    /**
     * 跳入下一个界面（携带数据，返回请求值）
     */
    public static void startNextForResultActivity(Context context, Bundle bundle, int requestCode, Class clazz) {
        startNextForResultWithOptionsActivity(context, bundle, requestCode, null, clazz);
    }

    /**
     * 跳入下一个界面（不携带数据， 不返回请求值）(过场动画，Android5.0及以上)
     */
    @SafeVarargs
    public static void startNextWithOptionsActivity(Context context, Class clazz, Pair<View, String>... options) {
        startNextWithOptionsActivity(context, null, -1, clazz, options);
    }

    /**
     * 跳入下一个界面（携带数据， 返回请求值）(过场动画，Android5.0及以上)
     */
    @SafeVarargs
    public static void startNextWithOptionsActivity(Context context, Bundle pBundle, int requestCode, Class clazz, Pair<View, String>... options) {
        // The context is cast to AppCompatActivity, so these overloads need an activity context.
        // The shared-element pairs are turned into an options Bundle and passed on.
        startNextForResultWithOptionsActivity(context, pBundle, requestCode, ActivityOptions.makeSceneTransitionAnimation((AppCompatActivity) context, options).toBundle(), clazz);
    }

    /**
     * 跳入下一个界面（携带数据， 返回请求值）
     */
    private static void startNextForResultWithOptionsActivity(Context context, Bundle pBundle, int requestCode, Bundle options, Class clazz) {
        // Extras are added only when a bundle is given. Any request code other than -1 uses
        // startActivityForResult, which needs an AppCompatActivity context. Otherwise
        // context.startActivity is used, and null options mean none.
        Intent intent = new Intent();
        intent.setClass(context, clazz);
        if (pBundle != null)
            intent.putExtras(pBundle);
        if (requestCode != -1)
            ((AppCompatActivity) context).startActivityForResult(intent, requestCode, options);
        else
            context.startActivity(intent, options);
    }
}
