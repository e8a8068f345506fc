/*
 * Fragment version of the titled shell. onCreateView inflates the base layout, fills header,
 * content and footer from the overridable hooks, and registers the visible content container with
 * LoadSir. Data setup waits for firstLoad. That runs initViewData, initListener and then
 * onNetReload(false) once, when the base class's prepared, visible and first-load flags all hold.
 * Retry taps show the loading callback and call onNetReload(true), which subclasses override to
 * fetch again.
 */
package com.dorritro.ictxuetang.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.callback.LoadingCallback;
import com.dorritro.ictxuetang.service.LoadService;
import com.dorritro.ictxuetang.service.LoadSir;

public abstract class BaseTitleFragment extends BaseFragment {

    protected FrameLayout flHeader;
    protected FrameLayout flContent;
    protected CardView cardFooter;

    protected NestedScrollView mNestedScrollView;
    protected TextView tvToolbarTitle;
    protected Toolbar mToolbar;
    /**
     * Null until initLoadSir registers a container. It is cleared when the view is destroyed.
     */
    protected LoadService mLoadFragmentService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here because the section inflation just below uses mActivity as its context.
        mActivity = getActivity();
        // The view is not attached to container; the fragment's host adds it.
        View view = inflater.inflate(R.layout.activity_base_title, container, false);
        flHeader = view.findViewById(R.id.fl_base_header);
        mNestedScrollView = view.findViewById(R.id.nest_scroll_content);
        flContent = view.findViewById(R.id.fl_base_content);
        cardFooter = view.findViewById(R.id.card_base_footer);
        // 实例化工具栏
        initHeaderLayoutView();
        initContentLayoutView();
        initFooterLayoutView();

        // 初始化加载框
        initLoadSir(isContentScroll() ? mNestedScrollView : flContent);

        return view;
    }

    /**
     * 设置头部布局
     */
    private void initHeaderLayoutView(){
        // A -1 layout hides the header. The hook is called twice, so it should return the same
        // value.
        if (inflateHeaderView() != -1) {
            View headView = View.inflate(mActivity, inflateHeaderView(), null);
            flHeader.addView(headView);
        } else {
            flHeader.setVisibility(View.GONE);
        }
    }

    /**
     * 设置内容布局
     */
    private void initContentLayoutView(){
        // A subclass sets the content layout here, as the list fragment does with its refresh
        // layout. With -1 both containers are hidden and no LoadSir registration happens.
        if (inflateContentView() != -1) {
            View contentView = View.inflate(mActivity, inflateContentView(), null);
            if (isContentScroll()){
                mNestedScrollView.addView(contentView);
                flContent.setVisibility(View.GONE);
            } else {
                flContent.addView(contentView);
                mNestedScrollView.setVisibility(View.GONE);
            }
        } else {
            flContent.setVisibility(View.GONE);
            mNestedScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置底部布局
     */
    private void initFooterLayoutView(){
        if (inflateFooterView() != -1) {
            View footView = View.inflate(mActivity, inflateFooterView(), null);
            cardFooter.addView(footView);
        } else {
            cardFooter.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化加载界面
     * 加载占位页面视图
     * @param inflateContentView 加载布局或视图
     */
    protected void initLoadSir(View inflateContentView) {
        // Only the container that received content is visible, so this check selects where LoadSir
        // places its placeholders.
        if (null != inflateContentView && inflateContentView.getVisibility() == View.VISIBLE) {
            mLoadFragmentService = LoadSir.getDefault().register(inflateContentView, reloadView -> {
                //点击重试时的逻辑
                mLoadFragmentService.showCallback(LoadingCallback.class);
                // Shows loading before handing off to onNetReload(true), which a subclass
                // overrides to refetch.
                onNetReload(true);
            });
        }
    }

    /**
     * 初始化 Toolbar
     * @param toolbarTitle 列表标题
     * @param isBack 是否显示返回键
     */
    protected void initToolBar(String toolbarTitle, boolean isBack) {
        // Needs the header layout to contain toolbar_title and tv_toolbar_title.
        mToolbar = flHeader.findViewById(R.id.toolbar_title);
        tvToolbarTitle = flHeader.findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(toolbarTitle);

        if (isBack){
            mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
            // The back arrow delegates to the host activity.
            mToolbar.setNavigationOnClickListener(v -> mActivity.onBackPressed());
        }
    }

    @Override
    protected void firstLoad() {
        // 视图准备好且可见时只加载一次
        if(isPrepared && isVisible && isFirstLoad){
            // initViewData runs before initListener because listeners attach to objects it
            // creates. Clearing isFirstLoad afterwards stops later visibility changes from
            // reloading.
            initViewData();
            initListener();
            onNetReload(false);
            isFirstLoad = false;
            return;
        }
    }

    /**
     * 网络重新加载
     */
    public void onNetReload(boolean isReload) {
        // Only the first load shows success. A retry leaves the loading state to the subclass.
        if(!isReload && null != mLoadFragmentService){
            mLoadFragmentService.showSuccess();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != mLoadFragmentService){
            // Dropped with the view so the service does not hold views that are gone.
            mLoadFragmentService = null;
        }
    }

    /**
     * 加载底部视图,若返回-1，底部不显示
     *
     * @return 视图
     */
    protected int inflateFooterView() {
        // Returning a layout id places it inside the footer card.
        return -1;
    }

    /**
     * 加载头部视图 默认是Toolbar
     *  --若返回-1，首部不显示
     *
     * @return 布局资源，默认 Toolbar 布局
     */
    protected int inflateHeaderView() {
        return R.layout.toolbar_layout;
    }

    /**
     * 返回true，内容放入 NestedScrollView
     * 返回false，则不使用嵌套滚动
     *
     * @return boolean
     */
    protected boolean isContentScroll(){
        // True places the content inside the NestedScrollView, which LoadSir then wraps.
        return false;
    }
}
