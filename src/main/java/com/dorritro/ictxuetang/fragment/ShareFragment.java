/*
 * Bottom sheet offering the two share targets listed in mShareList. A tap on view_friend reports
 * index 0, and a tap on view_quan reports index 1, to the listener passed to getInstance; that
 * listener decides what each index does. onCreateView inflates fragment_share, then fills the list
 * and wires the two taps.
 */
package com.dorritro.ictxuetang.fragment;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.adapter.ShareRecyclerViewAdapter;
import com.dorritro.ictxuetang.model.ShareItem;

import java.util.ArrayList;
import java.util.List;

public class ShareFragment extends BottomSheetDialogFragment {

    private ShareRecyclerViewAdapter.OnClickShareItemListener mListener;
    private List<ShareItem> mShareList;

    private static String mTitle, mUrl;
    private List<ResolveInfo> mShareResolveInfoList;
    private Context mContext;

    public ShareFragment() {
    }

    /**
     * Must be created through this method; the no-arg constructor leaves mListener null, and such
     * a sheet closes itself.
     */
    public static ShareFragment getInstance(ShareRecyclerViewAdapter.OnClickShareItemListener listener) {
        ShareFragment instance = new ShareFragment();
        instance.mListener = listener;
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system restores has no listener, so it closes instead of taking taps.
        if (mListener == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read in onCreateView, after the fragment is attached, so getContext() returns the host
        // context.
        mContext = getContext();
        View root = inflater.inflate(R.layout.fragment_share, container, false);
        initData();
        initViews(root);
        return root;
    }

    private void initViews(View parent) {
        // The indexes follow the order of mShareList in initData: 0 is the first item (friend) and
        // 1 the second (quan). Reordering one without the other mismatches taps and items.
        parent.findViewById(R.id.view_friend).setOnClickListener(v -> mListener.OnClick(0));
        parent.findViewById(R.id.view_quan).setOnClickListener(v -> mListener.OnClick(1));
    }

    /**
     * Builds a new list on each onCreateView, so recreating the view does not append duplicate
     * items.
     */
    private void initData() {
        mShareList = new ArrayList<>();
        mShareList.add(new ShareItem(R.mipmap.share_wechat, "微信好友"));
        mShareList.add(new ShareItem(R.mipmap.share_quan, "微信朋友圈"));

    }
}
