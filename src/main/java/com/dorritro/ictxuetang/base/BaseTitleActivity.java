/*
 * Activity shell that wraps a subclass layout in header, content and footer sections.
 * setContentView inflates the base layout, fills the header with the toolbar layout by default,
 * and puts the content in a NestedScrollView or a plain frame depending on isContentScroll. It
 * then adds an optional footer and registers the visible content container with LoadSir. A hook
 * returning -1 hides its section. Retry taps show the loading callback and call onNetReload(true),
 * which subclasses override to reload.
 */
package com.dorritro.ictxuetang.base;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.callback.LoadingCallback;
import com.dorritro.ictxuetang.service.LoadService;
import com.dorritro.ictxuetang.service.LoadSir;

public abstract class BaseTitleActivity extends BaseActivity {

    protected FrameLayout flHeader;
    protected FrameLayout flContent;
    protected CardView cardFooter;

    protected NestedScrollView mNestedScrollView;
    protected TextView tvToolbarTitle;
    protected Toolbar mToolbar;
    /**
     * Null until initLoadSir registers a container. It stays null when no content container is
     * visible.
     */
    protected LoadService mLoadService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the success state only if the setContentView override has already registered
        // mLoadService.
        onNetReload(false);
    }

    /**
     * Takes a layout resource and builds the full shell around it.
     */
    @Override
    public void setContentView(int inflateView) {
        View view = View.inflate(this, R.layout.activity_base_title, null);
        flHeader = view.findViewById(R.id.fl_base_header);
        mNestedScrollView = view.findViewById(R.id.nest_scroll_content);
        flContent = view.findViewById(R.id.fl_base_content);
        cardFooter = view.findViewById(R.id.card_base_footer);
        // 实例化工具栏
        initHeaderLayoutView();
        initContentLayoutView(inflateView);
        initFooterLayoutView();
        // Calls the View overload, so this override is not re-entered. LoadSir registration
        // follows, once the container sits in the hierarchy.
        setContentView(view);
        // 初始化加载框
        initLoadSir(isContentScroll() ? mNestedScrollView : flContent);
    }

    /**
     * 设置头部布局
     */
    private void initHeaderLayoutView() {
        // A -1 layout hides the header. loadHeaderView is called twice, so it should return the
        // same value each time.
        if (loadHeaderView() != -1) {
            View headView = View.inflate(this, loadHeaderView(), null);
            flHeader.addView(headView);
        } else {
            flHeader.setVisibility(View.GONE);
        }
    }

    /**
     * 设置内容布局
     *
     * @param inflateView 内容布局资源
     */
    private void initContentLayoutView(int inflateView) {
        // With -1, both containers are hidden, so initLoadSir later finds none visible and
        // registers nothing.
        if (inflateView != -1) {
            View contentView = View.inflate(this, inflateView, null);
            if (isContentScroll()) {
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
    private void initFooterLayoutView() {
        if (loadFooterView() != -1) {
            View footView = View.inflate(this, loadFooterView(), null);
            cardFooter.addView(footView);
        } else {
            cardFooter.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化加载界面
     * 加载占位页面视图
     *
     * @param inflateContentView 加载布局或视图
     */
    protected void initLoadSir(View inflateContentView) {
        // Only the container that received content is still visible, so this check picks it.
        if (null != inflateContentView && inflateContentView.getVisibility() == View.VISIBLE) {
            mLoadService = LoadSir.getDefault().register(inflateContentView, reloadView -> {
                //点击重试时的逻辑
                mLoadService.showCallback(LoadingCallback.class);
                onNetReload(true);
            });
        }
    }

    /**
     * 初始化 Toolbar
     *
     * @param toolbarTitle 列表标题
     * @param isBack       是否显示返回键
     */
    protected void initToolBar(String toolbarTitle, boolean isBack) {
        // Needs the header layout to contain toolbar_title and tv_toolbar_title, as the default
        // toolbar layout is expected to.
        mToolbar = flHeader.findViewById(R.id.toolbar_title);
        tvToolbarTitle = flHeader.findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(toolbarTitle);

        if (isBack) {
            mToolbar.setNavigationIcon(R.mipmap.icon_back_black);
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * 网络重新加载
     */
    protected void onNetReload(boolean isReload) {
        // Only the initial call shows success. A retry (true) leaves the loading state for the
        // subclass to replace.
        if (!isReload && null != mLoadService) {
            mLoadService.showSuccess();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mLoadService) {
            // Drops the reference so the service and its views are not kept after destruction.
            mLoadService = null;
        }
    }

    /**
     * 加载底部视图,若返回-1，底部不显示
     *
     * @return 布局资源，默认-1
     */
    protected int loadFooterView() {
        // Returning a layout id instead places it inside the footer card.
        return -1;
    }

    /**
     * 加载头部视图 默认是Toolbar
     * --若返回-1，首部不显示
     *
     * @return 布局资源，默认 Toolbar 布局
     */
    protected int loadHeaderView() {
        return R.layout.toolbar_layout;
    }

    /**
     * 返回true，内容放入 NestedScrollView
     * 返回false，则不使用嵌套滚动
     *
     * @return boolean
     */
    protected boolean isContentScroll() {
        // True places the content inside the NestedScrollView, which LoadSir then wraps instead of
        // the frame.
        return false;
    }
}
