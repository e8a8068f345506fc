/*
 * Base for a list screen with pull-to-refresh and paged loading, fed by GET requests. initViewData
 * builds the list, the loading, empty and error views and the subclass adapter, then calls
 * onRefresh to request page 1. Page size and page number live in mParams under keys taken from
 * string resources. requestData sends them to the address from getUrl and parses the reply with
 * the type from getType. The success, error and finish handlers update the adapter and store the
 * next page number. Refresh and load-more each disable the other until their own request finishes,
 * and tapping the empty or error view refreshes again.
 */
package com.dorritro.ictxuetang.base;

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
import com.lzy.okgo.request.GetRequest;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.custom.RecyclerViewDivider;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.util.Utils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * E is the list item type, and T is the adapter built by initAdapter.
 */
public abstract class BaseRefreshActivity<E, T extends BaseQuickAdapter<E, BaseViewHolder>> extends BaseTitleActivity implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, OnLoadMoreListener, View.OnClickListener, OnItemChildClickListener {
    /**
     * mRecyclerView实体
     */
    protected RecyclerView mRecyclerView;
    /**
     * mSwipeRefresh实体
     */
    protected SwipeRefreshLayout mSwipeRefresh;
    /**
     * mAdapter实体
     */
    protected T mAdapter;

    /**
     * mUrl 请求地址
     */
    protected String mUrl;
    /**
     * mParams 请求参数
     */
    protected Map<String, String> mParams = new HashMap<>();

    /**
     * loadingView
     */
    protected View loadingView;
    /**
     * emptyView
     */
    protected View emptyView;
    /**
     * errorView
     */
    protected View errorView;

    /**
     * 初始化Adapter
     *
     * @return 返回 adapter
     */
    protected abstract T initAdapter();

    /**
     * 获取Type
     *
     * @return Type
     */
    protected abstract Type getType();

    /**
     * 获取请求地址
     *
     * @return url
     */
    protected abstract String getUrl();

    @Override
    protected boolean isContentScroll() {
        return false;
    }

    @Override
    protected int loadContentView() {
        return R.layout.example_refresh_list;
    }

    @Override
    protected void initViewData() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mSwipeRefresh = findViewById(R.id.swipe_refresh);
        mSwipeRefresh.setColorSchemeResources(R.color.swipe_refresh1, R.color.swipe_refresh2, R.color.swipe_refresh3, R.color.swipe_refresh4, R.color.swipe_refresh5);
        // Inflated against the list's parent so they get its layout params, but not attached to
        // it. The adapter shows them as its empty view.
        loadingView = getLayoutInflater().inflate(R.layout.load_loading, (ViewGroup) mRecyclerView.getParent(), false);
        emptyView = getLayoutInflater().inflate(R.layout.load_empty, (ViewGroup) mRecyclerView.getParent(), false);
        errorView = getLayoutInflater().inflate(R.layout.load_error, (ViewGroup) mRecyclerView.getParent(), false);
        mAdapter = initAdapter();
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        mAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Subclasses can override getDivider and return null to draw no divider.
        RecyclerViewDivider divider = getDivider();
        if (divider != null) {
            mRecyclerView.addItemDecoration(divider);
        }
        mRecyclerView.setAdapter(mAdapter);
        mUrl = getUrl();
        // Page 1 is requested as soon as the list is built.
        onRefresh();
    }

    protected RecyclerViewDivider getDivider() {
        RecyclerViewDivider divider = new RecyclerViewDivider(this);
        divider.setDividerPaddingStart((int) Utils.dp2px(10));
        divider.setDividerPaddingEnd((int) Utils.dp2px(10));
        divider.isNotIncludeFooter(true);
        return divider;
    }

    @Override
    protected void initListener() {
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
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onClick(View view) {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Returns without a request if initViewData has not yet created the adapter.
        if (mAdapter == null) {
            return;
        }
        mAdapter.setEmptyView(loadingView);
        // 刷新期间暂停加载更多，并从第一页重新请求
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // Page size is fixed at 10 and the page number is reset to 1, overwriting whatever a
        // previous load-more left in mParams.
        mParams.put(getString(R.string.refresh_page_size), "10");
        mParams.put(getString(R.string.refresh_current_number), "1");
        requestData(true);
    }

    @Override
    public void onLoadMore() {
        // Swipe refresh is disabled while the next page loads, and onFinishedRequest enables it
        // again.
        mSwipeRefresh.setEnabled(false);
        requestData(false);
    }

    protected void requestData(final boolean isRefresh) {
        // Tagging the request with the activity lets it be cancelled through OkGo's cancelTag.
        GetRequest<RamtopResponse<List<E>>> request = OkGo.<RamtopResponse<List<E>>>get(mUrl).tag(this);
        request.params(mParams).execute(new JsonCallback<RamtopResponse<List<E>>>(getType()) {
            @Override
            public void onSuccess(Response<RamtopResponse<List<E>>> response) {
                onSuccessRequest(isRefresh, response);
            }

            @Override
            public void onError(Response<RamtopResponse<List<E>>> response) {
                super.onError(response);
                onErrorRequest(isRefresh);
            }

            // onFinish runs after either success or error, so the swipe and load-more states are
            // restored either way.
            @Override
            public void onFinish() {
                onFinishedRequest(isRefresh);
            }
        });
    }

    protected void onSuccessRequest(boolean isRefresh, Response<RamtopResponse<List<E>>> response) {
        RamtopResponse<List<E>> ramtopResponse = response.body();
        if (isRefresh) {
            mAdapter.setNewData(ramtopResponse.body);
        } else {
            mAdapter.addData(ramtopResponse.body);
        }
        // For example, currentPage 2 of totalPage 2 ends load-more so no further pages are
        // requested. currentPage 1 of 3 marks this page as done so scrolling can ask for more.
        if (ramtopResponse.currentPage >= ramtopResponse.totalPage) {
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The next page number comes from the server's currentPage, incremented in place. A reply
        // for page 1 stores "2", so the next onLoadMore asks for page 2.
        mParams.put(getString(R.string.refresh_current_number), String.valueOf(++ramtopResponse.currentPage));
        // Swapped in only after data arrives, so the empty layout shows just when the returned
        // list leaves the adapter empty.
        mAdapter.setEmptyView(emptyView);
    }

    protected void onErrorRequest(boolean isRefresh) {
        if (isRefresh) {
            // A failed refresh shows the error view and ends load-more. A failed load-more shows
            // the fail footer and keeps the pages already loaded.
            mAdapter.setEmptyView(errorView);
            mAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            mAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    protected void onFinishedRequest(boolean isRefresh) {
        if (isRefresh) {
            // Load-more was disabled in onRefresh and is turned back on here.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.getLoadMoreModule().setEnableLoadMore(true);
        } else {
            mSwipeRefresh.setEnabled(true);
        }
    }
}
