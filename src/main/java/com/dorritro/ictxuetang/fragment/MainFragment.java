/*
 * Shows the home screen as one vertical RecyclerView driven by HomeAdapter. When the base class
 * calls initViewData, the adapter is attached first. The banner list is then requested, and on
 * success the banners are passed to the adapter.
 */
package com.dorritro.ictxuetang.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.adapter.HomeAdapter;
import com.dorritro.ictxuetang.base.BaseFragment;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.model.BannerBean;
import com.dorritro.ictxuetang.model.RamtopResponse;

public class MainFragment extends BaseFragment {

    @BindView(R.id.rootRecycler)
    RecyclerView rootRecycler;

    @Override
    protected void initViewData() {
        rootRecycler.setLayoutManager(new LinearLayoutManager(mActivity));
        // Declared final so the anonymous callback can still reach it when the request returns.
        final HomeAdapter adapter = new HomeAdapter(mActivity);
        rootRecycler.setAdapter(adapter);

        //获取banner内容
        OkGo.<RamtopResponse<BannerBean>>get(Url.getInstance().banner).execute(new JsonCallback<RamtopResponse<BannerBean>>() {
            @Override
            public void onSuccess(Response<RamtopResponse<BannerBean>> response) {
                // Only onSuccess is overridden, so a failed request leaves the adapter without
                // banner info.
                adapter.setBannerInfo(response.body().body.getBanners());
            }
        });
    }

    @Override
    protected int inflateContentView() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initListener() {

    }
}
