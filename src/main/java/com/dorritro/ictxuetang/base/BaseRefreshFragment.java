/*
 * Drives a paged, pull-to-refresh list inside the titled fragment shell. The list and refresh
 * views are found when the view is created. On the first visible load, the fragment builds the
 * adapter, the placeholder views and the divider, then starts a refresh at once. A refresh resets
 * the paging keys in mParams and requests with isRefresh true. Reaching the list end calls
 * onLoadMore, which requests with isRefresh false, using the page number stored by the last
 * success. The success, error and finish hooks swap the adapter's empty view and turn load-more
 * and swipe-refresh off and on, so the two never overlap.
 */
package com.dorritro.ictxuetang.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.custom.RecyclerViewDivider;
import com.dorritro.ictxuetang.model.PageLoad;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.util.Utils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 列表Fragment基类
 */
public abstract class BaseRefreshFragment<E, T extends BaseQuickAdapter<E, BaseViewHolder>> extends BaseTitleFragment
        implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, OnItemClickListener, View.OnClickListener, OnItemChildClickListener {
    /**
     * Read once from getUrl() in initViewData, just before the first refresh; both request methods
     * use it.
     */
    protected String mUrl;
    /**
     * Parameters shared by every request. onRefresh resets the page size and current page, and
     * each success overwrites the current page with the next one. Keys a subclass adds here stay
     * across refreshes.
     */
    protected Map<String, String> mParams = new HashMap<>();
    /**
     * Placeholders shown as the adapter's empty view: loading while a refresh runs, empty after
     * any success, and error after a failed refresh. The empty and error views both retry through
     * onClick.
     */
    protected View emptyView, errorView, loadingView;
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mSwipeRefresh;
    public T mAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViewData and initListener dereference both views, so they must be found before the
        // base class goes on.
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSwipeRefresh = view.findViewById(R.id.swipe_refresh);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int inflateContentView() {
        // The base fragment inflates this into its content frame; it must contain recycler_view
        // and swipe_refresh.
        return R.layout.example_refresh_list;
    }

    @Override
    protected void initViewData() {
        //下拉刷新颜色
        mSwipeRefresh.setColorSchemeResources(R.color.swipe_refresh1, R.color.swipe_refresh2, R.color.swipe_refresh3,
                R.color.swipe_refresh4, R.color.swipe_refresh5);
        //初始化列表数据
        loadingView = getLayoutInflater().inflate(R.layout.load_loading, (ViewGroup) mRecyclerView.getParent(), false);
        // The list's parent is passed only for layout params and nothing is attached; the adapter
        // places these views itself when one is set as the empty view.
        emptyView = getLayoutInflater().inflate(R.layout.load_empty, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.load_error, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter = initAdapter();
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        //分割线
        RecyclerViewDivider divider = getDivider();
        // A subclass can override getDivider to return null and draw no divider.
        if (null != divider) {
            mRecyclerView.addItemDecoration(divider);
        }
        mRecyclerView.setAdapter(mAdapter);
        mUrl = getUrl();
        // Runs last, because onRefresh needs mAdapter, mUrl and loadingView already set.
        onRefresh();
    }

    /**
     * Default divider with a 10dp inset at each end, and the footer flag set.
     */
    protected RecyclerViewDivider getDivider(){
        RecyclerViewDivider divider = new RecyclerViewDivider(mActivity);
        divider.setDividerPaddingStart((int) Utils.dp2px(10));
        divider.setDividerPaddingEnd((int) Utils.dp2px(10));
        divider.isNotIncludeFooter(true);
        return  divider;
    }

    /**
     * 设置RecyclerView适配器
     *
     * @return 适配器对象
     */
    protected abstract T initAdapter();

    /**
     * 设置请求列表的网址
     * @return 网址
     */
    protected abstract String getUrl();

    @Override
    protected void initListener() {
        // Runs after initViewData, so the adapter and placeholder views already exist.
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mSwipeRefresh.setOnRefreshListener(this);
        emptyView.setOnClickListener(this);
        errorView.setOnClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onClick(View v) {
        // A tap on the empty or error placeholder reloads from page 1.
        onRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {
        // The guard covers a refresh that arrives before initViewData has created the adapter.
        if (null == mAdapter) return;
        mAdapter.setEmptyView(loadingView);
        // Load-more is disabled so the end-of-list trigger cannot start a page request while the
        // refresh runs. onFinishedRequest(true) turns it back on.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        //刷新页数和条目
        mParams.put(getString(R.string.refresh_page_size), "10");
        mParams.put(getString(R.string.refresh_current_number), "1");
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        //加载禁用下拉刷新
        mSwipeRefresh.setEnabled(false);
        // Swipe-refresh was disabled just above so a refresh cannot reset mParams mid-load.
        // onFinishedRequest(false) re-enables it.
        requestData(false);
    }

    /**
     * Sends a GET with mParams as query parameters, tagged with this fragment, and decodes it with
     * the subclass's getType(). Results go to the overridable hooks, and onFinish runs after
     * either outcome.
     */
    protected void requestData(boolean isRefresh){
        // 列表请求
        OkGo.<RamtopResponse<List<E>>>get(mUrl).tag(this).params(mParams).
                execute(new JsonCallback<RamtopResponse<List<E>>>(getType()) {
                    @Override
                    public void onSuccess(Response<RamtopResponse<List<E>>> response) {
                        onSuccessRequest(isRefresh, response);
                    }

                    @Override
                    public void onError(Response<RamtopResponse<List<E>>> response) {
                        // JsonCallback's own error handling runs before the list's error state.
                        super.onError(response);
                        onErrorRequest(isRefresh);
                    }

                    @Override
                    public void onFinish() {
                        onFinishedRequest(isRefresh);
                    }
                });
    }

    /**
     * 获取请求结果类型
     */
    protected abstract Type getType();

    /**
     * 分页请求数据
     */
    protected void requestPageData(boolean isRefresh){
        // 分页列表请求
        OkGo.<RamtopResponse<PageLoad<E>>>post(mUrl).tag(this)
                .upJson(new JSONObject(mParams))
                .execute(new JsonCallback<RamtopResponse<PageLoad<E>>>(getType()) {
                    @Override
                    public void onSuccess(Response<RamtopResponse<PageLoad<E>>> response) {
                        // This POST variant sends mParams as a JSON body and reads a PageLoad with
                        // records, current and pages. It updates the adapter inline rather than
                        // through onSuccessRequest, so overriding that hook does not affect it.
                        PageLoad<E> body = response.body().body;
                        if (isRefresh) {
                            mAdapter.setNewData(body.records);
                        } else {
                            mAdapter.addData(body.records);
                        }
                        // With current 3 and pages 3 the list ends. With current 2 and pages 3,
                        // loading completes and the next request asks for page 3.
                        if (body.current >= body.pages) {
                            mAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            mAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                        mParams.put(getString(R.string.refresh_current_number), String.valueOf(++body.current));
                        mAdapter.setEmptyView(emptyView);
                    }
                    @Override
                    public void onError(Response<RamtopResponse<PageLoad<E>>> response) {
                        super.onError(response);
                        onErrorRequest(isRefresh);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        onFinishedRequest(isRefresh);
                    }
                });
    }

    /**
     * 成功请求
     *
     * @param isRefresh 是否刷新
     * @param response  请求结果
     */
    protected void onSuccessRequest(boolean isRefresh, Response<RamtopResponse<List<E>>> response) {
        // Here the page list is body.body, and the paging counters sit on the response itself.
        RamtopResponse<List<E>> body = response.body();
        if (isRefresh) {
            mAdapter.setNewData(body.body);
        } else {
            mAdapter.addData(body.body);
        }
        // For example, with currentPage 1 and totalPage 4, load-more stays open and current
        // becomes "2". Once currentPage reaches 4, loadMoreEnd stops further requests.
        if (body.currentPage >= body.totalPage) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        mParams.put(getString(R.string.refresh_current_number), String.valueOf(++body.currentPage));
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * 失败请求
     *
     * @param isRefresh 是否刷新
     */
    protected void onErrorRequest(boolean isRefresh){
        // The page number only advances on success, so a retry after either failure asks for the
        // same page. A failed refresh shows the tappable error view and ends load-more. A failed
        // page load marks the load-more footer as failed.
        if (isRefresh) {
            mAdapter.setEmptyView(errorView);
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * 完成请求
     *
     * @param isRefresh 是否刷新
     */
    protected void onFinishedRequest(boolean isRefresh) {
        // Undoes whichever control onRefresh or onLoadMore disabled before its request.
        if (isRefresh) {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            mSwipeRefresh.setEnabled(true);
        }
    }


    /**
     * 返回true，内容放入 NestedScrollView
     * 返回false，则不使用嵌套滚动
     *
     * @return boolean
     */
    @Override
    protected boolean isContentScroll(){
        // Keeps the list in the plain content frame rather than the NestedScrollView, so the
        // RecyclerView scrolls by itself.
        return false;
    }
}
