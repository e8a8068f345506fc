package com.dorritro.ictxuetang.util.helper;

import android.content.Intent;

/**
 * 目标Activity返回数据监听接口
 */

public interface OnActivityResultListener
{
    /**
     * @param requestCode 请求码
     * @param intent data
     */
    void onResult(int requestCode, Intent intent);
    
}
