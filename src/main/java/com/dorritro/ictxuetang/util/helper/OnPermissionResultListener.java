/*
 * Callback interface reporting whether a requested permission was granted.
 */
package com.dorritro.ictxuetang.util.helper;

/**
 * 申请权限结果的返回监听
 */
public interface OnPermissionResultListener
{
    void onResult(boolean granted);
    
}
