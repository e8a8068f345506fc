/*
 * Supplies the fragment_home_content layout to BaseFragment; it loads no data and sets no
 * listeners.
 */
package com.dorritro.ictxuetang.fragment;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.base.BaseFragment;

public class HomeContentFragment extends BaseFragment {

    @Override
    protected int inflateContentView() {
        return R.layout.fragment_home_content;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initListener() {
    }
}
