/*
 * Serves a fixed list of fragments to a ViewPager, with optional page titles given as an array or
 * a list. The public constructors all pass into one private constructor. An array is copied into a
 * new ArrayList, while a list is kept as given.
 */
package com.dorritro.ictxuetang.base;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * FragmentPager基类Adapter
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    // 存放fragment集合
    private List<Fragment> fragments;
    // 存放标题集合
    private List<String> titles;

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        this(fm, fragments, null, null);
    }

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        this(fm, fragments, titles, null);
    }

    public BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        this(fm, fragments, null, titles);
    }

    private BaseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles, List<String> title) {
        super(fm);
        this.fragments = fragments;
        if (titles != null) {
            this.titles = new ArrayList<>();
            Collections.addAll(this.titles, titles);
        }
        if (title != null) {
            this.titles = title;
        }
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are present, the list must be at least as long as the fragment list, or get
        // throws for the later positions.
        return titles == null ? null : titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // all pages are requested again.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }


    public List<Fragment> getFragments() {
        return fragments;
    }

    public List<String> getTitles() {
        return titles;
    }

}
