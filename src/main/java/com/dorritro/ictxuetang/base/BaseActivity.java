/*
 * Base for activities. onCreate locks portrait orientation except for translucent or floating
 * windows on Android 8.0, sets the subclass layout, binds views, adds the status bar and registers
 * the activity in a shared list, then runs the subclass setup hooks. onDestroy undoes the binding
 * and the registration. Subclasses that return EditTexts from hideSoftByEditViewIds get the soft
 * keyboard hidden when a touch starts outside those fields.
 */
package com.dorritro.ictxuetang.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.util.ActivityUtil;
import com.dorritro.ictxuetang.util.KeyBoardUtil;
import com.dorritro.ictxuetang.util.StatusBarUtils;
import com.dorritro.ictxuetang.util.Utils;

import java.util.List;

/**
 * activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Unbinder
     */
    protected Unbinder unbinder;

    protected List<EditText> hideEditList;

    /**
     * 获取布局资源
     *
     * @return
     */
    protected abstract int loadContentView();

    /**
     * 初始化控件和数据
     */
    protected abstract void initViewData();

    /**
     * 初始化监听
     */
    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 锁定竖屏（Android 8.0 透明或浮动窗口除外）
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O || !Utils.isTranslucentOrFloating(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // 加载资源文件
        setContentView(loadContentView());
        // 绑定
        unbinder = ButterKnife.bind(this);
        // 设置状态栏
        setStatusBar();
        // 添加Activity统一管理
        ActivityUtil.mActivityList.add(this);

        initViewData();
        initListener();
        // Read last, after initViewData, so an override can return views the subclass has just
        // found. A null or empty list turns keyboard hiding off.
        hideEditList = hideSoftByEditViewIds();
    }

    protected void setStatusBar() {
        int id = R.drawable.toolbar_background;
        StatusBarUtils.addStatusBarView(this, id);
        // 修改字体颜色
        StatusBarUtils.setAndroidNativeLightStatusBar(this, true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (hideEditList == null || hideEditList.isEmpty()) {
                return super.dispatchTouchEvent(ev);
            }
            View currentFocus = getCurrentFocus();
            // The keyboard is hidden only when an EditText has focus and the down event lands
            // outside every listed view. The event is always passed on to super, so the touch
            // itself still reaches its target.
            if (currentFocus instanceof EditText) {
                if (KeyBoardUtil.isTouchView(hideEditList, ev)) {
                    return super.dispatchTouchEvent(ev);
                }
                KeyBoardUtil.hideKeyboard(currentFocus);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        // 解绑
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // 移除Activity统一管理
        ActivityUtil.mActivityList.remove(this);
        super.onDestroy();
    }

    protected List<EditText> hideSoftByEditViewIds() {
        // 隐藏输入法布局
        return null;
    }

}
