/*
 * Base for fragments that delay their setup until they are both laid out and shown. onViewCreated
 * binds views and marks the view as prepared and not yet loaded. onResume and onHiddenChanged
 * record visibility and, when the fragment is visible, call onVisible, which calls firstLoad.
 * firstLoad runs initViewData and initListener once all three flags allow it, whichever event
 * comes last. onDestroyView cancels network requests tagged with the fragment and unbinds its
 * views.
 */
package com.dorritro.ictxuetang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;

public abstract class BaseFragment extends Fragment {

    /**
     * FragmentActivity
     */
    public FragmentActivity mActivity;

    /**
     * 第一次加载
     */
    public boolean isFirstLoad;
    /**
     * 控件是否初始化完毕
     */
    public boolean isPrepared;
    /**
     * View是否可见
     */
    public boolean isVisible;

    /**
     * Unbinder
     */
    protected Unbinder unbinder;


    /**
     * 获取布局ID
     */
    protected abstract int inflateContentView();

    /**
     * 初始化控件和数据
     */
    protected abstract void initViewData();

    /**
     * 初始化监听
     */
    protected abstract void initListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        return inflater.inflate(inflateContentView(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 绑定
        unbinder = ButterKnife.bind(this, view);
        // Reset for every new view, so setup runs again for each recreated view. The firstLoad
        // call here only proceeds if the fragment was already marked visible.
        isFirstLoad = true;
        isPrepared = true;
        firstLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment hidden with hide() stays invisible until it is shown.
        setVisible(isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        setVisible(hidden);
    }

    /**
     * 当fragment执行show和hide的时候调用此方法
     *
     * @param hidden
     */
    private void setVisible(boolean hidden) {
        if (hidden) {
            isVisible = false;
            onInvisible();
        } else {
            isVisible = true;
            onVisible();
        }
    }

    /**
     * 未见时的操作
     */
    protected void onInvisible() {

    }

    /**
     * 可见时的操作
     */
    protected void onVisible() {
        // Subclasses that override onVisible must call super or firstLoad themselves, or setup
        // never runs.
        firstLoad();
    }

    /**
     * 第一次加载数据  保证懒加载顺序
     */
    protected void firstLoad() {
        if (!isPrepared || !isVisible || !isFirstLoad) {
            return;
        }
        initViewData();
        initListener();
        isFirstLoad = false;
    }

    @Override
    public void onDestroyView() {
        // 取消请求
        OkGo.getInstance().cancelTag(this);
        //解绑
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

}
