/*
 * Drives the home screen list as two groups. Group 0 holds three plain rows: a horizontal title
 * strip, a subtitle row and an image banner. Group 1 holds a tab header above a single row whose
 * pager shows five content pages. onCreateViewHolder picks the holder by view type and keeps the
 * header and content holders in fields, because the tabs can be linked to the pager only once both
 * exist. Banner data arrives later through setBannerInfo, and each new tab-to-pager link replaces
 * the one before.
 */
package com.dorritro.ictxuetang.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.fragment.HomeContentFragment;
import com.dorritro.ictxuetang.model.BannerBean;

import java.util.ArrayList;
import java.util.List;

import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;

public class HomeAdapter extends GroupedRecyclerViewAdapter {


    /**
     * View types returned by getChildViewType and matched in onCreateViewHolder: 100 to 102 for
     * the group 0 rows by child position, 103 for the only group 1 row.
     */
    public static final int TYPE_TITLE_RV  = 100;
    public static final int TYPE_TITLE  = 101;
    public static final int TYPE_BANNER  = 102;
    public static final int TYPE_Content  = 103;

    Context context;

    /**
     * Banner list, null until setBannerInfo; while it is null the banner row is bound without
     * images.
     */
    List<BannerBean.BannerModel> beans;

    /**
     * Content holder kept from its creation; the header bind waits for it before linking the tabs
     * to its pager.
     */
    CustomViewHolder customViewHolder;

     /**
      * One title per content page, indexed by tab position; its five entries match the pager's
      * item count of 5.
      */
     final String[] tabTitles = {"推荐", "课程", "文章", "问答", "资料"};

    public HomeAdapter(Context context){
        super(context);

        this.context = context;
    }
    /**
     * Stores the list and rebinds only child 2 of group 0, which is the banner row because
     * getChildViewType gives TYPE_BANNER to every group 0 child past index 1.
     */
    public void setBannerInfo(List<BannerBean.BannerModel> beans){
        this.beans = beans;
        notifyChildChanged(0,2);
    }
    /**
     * Header holder kept from its creation; both bind methods link its tab strip to the content
     * pager.
     */
    HeaderViewHolder headerViewHolder;
    /**
     * The tab-to-pager link made last, detached before either bind method makes a new one.
     */
    TabLayoutMediator tabLayoutMediator;
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Tabs are linked to the content pager only once the content holder exists; the group 1
        // child bind links them too. The link made before is undone first.
        if( customViewHolder != null){
            if (tabLayoutMediator != null) tabLayoutMediator.detach();
            // Each tab's text is taken from tabTitles at the tab's position.
            tabLayoutMediator = new TabLayoutMediator(headerViewHolder.tabLayout, customViewHolder.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    tab.setText(tabTitles[position]);
                }
            });
            tabLayoutMediator.attach();
        }

    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.item_home_header;
    }



    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    /**
     * Returns no layout because hasFooter is false for every group, so no footer is ever created.
     */
    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getGroupCount() {
        return 2;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if(groupPosition == 0){
            return 3;
        }
        return 1;
    }

    /**
     * Header holder for group 1: a tab strip whose selected tab is drawn with a centred black text
     * view, and whose deselected tab returns to its default look.
     */
    class HeaderViewHolder  extends BaseViewHolder {
        TabLayout tabLayout;
        public HeaderViewHolder(@NonNull View itemView, AppCompatActivity context) {
            super(itemView);

            tabLayout = itemView.findViewById(R.id.tabLayout);

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A new text view is made on each selection, so no two tabs ever share one
                    // view.
                    TextView textView = new TextView(context);
                    // Converting 16 as pixels returns 16 unchanged, and that value is then applied
                    // as a size in sp.
                    float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16,context.getResources().getDisplayMetrics());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
                    textView.setTextColor(context.getResources().getColor(R.color.black));
                    textView.setText(tab.getText());
                    textView.setGravity(Gravity.CENTER);
                    tab.setCustomView(textView);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Clearing the custom view restores the tab's default text.
                    tab.setCustomView(null);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });


        }
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_home_title_scroll;
    }


    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        if(groupPosition == 1){
            // Detaching first stops the old link from still driving the same tab strip.
            if (tabLayoutMediator != null) tabLayoutMediator.detach();
            tabLayoutMediator = new TabLayoutMediator(headerViewHolder.tabLayout, customViewHolder.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                    tab.setText(tabTitles[position]);
                }
            });
            tabLayoutMediator.attach();
        }else if(holder instanceof BannerHolder){
            if(beans != null){
                BannerHolder bannerHolder = (BannerHolder)holder;
                bannerHolder.homeBannerAdapter.addImages(beans);
                bannerHolder.spotAdapter.setTotalSize(beans.size());
            }
        }
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // Example: group 0 child 0 gives 100, child 1 gives 101 and child 2 gives 102; any child
        // of group 1 gives 103.
        if(groupPosition == 0){
            if(childPosition == 0){
                return TYPE_TITLE_RV;
            }else if(childPosition == 1){
                return TYPE_TITLE;
            }
            return TYPE_BANNER;
        }

        return TYPE_Content;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return groupPosition !=0;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_TITLE_RV){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_title_scroll, parent, false);
            TitleRVHolder holder = new TitleRVHolder(view,context);

            return holder;
        } else if(viewType == TYPE_TITLE){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_subtitle, parent, false);
            SubtitleHolder holder = new SubtitleHolder(view,context);

            return holder;
        }else if(viewType == TYPE_BANNER){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_banner, parent, false);
            BannerHolder holder = new BannerHolder(view,context);
            return holder;
        }else if(viewType == TYPE_Content){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_content, parent, false);
            customViewHolder = new CustomViewHolder(view,(AppCompatActivity) context);
            return customViewHolder;
        }else if(viewType == TYPE_HEADER){
            View view = LayoutInflater.from(context).inflate(R.layout.item_home_header, parent, false);
            headerViewHolder = new HeaderViewHolder(view,(AppCompatActivity) context);
            return headerViewHolder;
        }
        return super.onCreateViewHolder(parent,viewType);
    }

    /**
     * Holds the five-page content pager and resizes the pager to the height of the page being
     * shown.
     */
    class CustomViewHolder extends BaseViewHolder {
        ViewPager2 viewPager;
        ArrayList<Fragment> fragments;
        public CustomViewHolder(View view,AppCompatActivity context){
            super(view);

            viewPager = view.findViewById(R.id.pageViewer);
            // Five separate fragment instances, one per page, built once per holder and returned
            // by position.
            fragments = new ArrayList<>();
            fragments.add(new HomeContentFragment());
            fragments.add(new HomeContentFragment());
            fragments.add(new HomeContentFragment());
            fragments.add(new HomeContentFragment());
            fragments.add(new HomeContentFragment());

            // -1 is ViewPager2's default limit, which leaves off-screen page retention to its
            // inner RecyclerView.
            viewPager.setOffscreenPageLimit(-1);

            // The activity's fragment manager and lifecycle host the pages; getItemCount of 5 must
            // not exceed the size of the fragments list.
            viewPager.setAdapter(new FragmentStateAdapter(context.getSupportFragmentManager(),context.getLifecycle()) {
                @NonNull
                @Override
                public Fragment createFragment(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getItemCount() {
                    return 5;
                }
            });
           viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // 当页面切换时，更新高度
                    Fragment currentFragment = fragments.get(position);
                    // If the fragment has no view yet, updatePagerHeightForChild skips it.
                    updatePagerHeightForChild(currentFragment.getView(), viewPager);
                }
            });
        }

        /**
         * Measures the page at its current width with unlimited height and, when the result
         * differs, sets that height on the pager. Example: a pager whose height parameter is -1
         * (match parent) and a page measuring 2400 px gets new parameters with its old width and a
         * height of 2400; a second call measuring 2400 changes nothing.
         */
        void updatePagerHeightForChild(View view, ViewPager2 viewPager2) {
            if (view != null) {
                // 使用post确保视图已经被测量
                view.post(() -> {
                    // EXACTLY at the current width makes the measured height reflect how the page
                    // wraps its content at that width.
                    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY);
                    // UNSPECIFIED lets the page report its full content height instead of being
                    // limited to the pager's height.
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    view.measure(widthMeasureSpec, heightMeasureSpec);

                    // 更新 ViewPager 的高度以匹配当前 fragment 的高度
                    if (viewPager2.getLayoutParams().height != view.getMeasuredHeight()) {
                        viewPager2.setLayoutParams(new LinearLayout.LayoutParams(viewPager2.getLayoutParams().width, view.getMeasuredHeight()));
                    }
                });
            }
        }

    }


    /**
     * Title strip row: a horizontal list of category cells filled by HomeTitleAdpater.
     */
    class TitleRVHolder  extends BaseViewHolder {
        @BindView(R.id.rv_title)
        RecyclerView rv;

        public TitleRVHolder(@NonNull View itemView,Context context) {
            super(itemView);

            ButterKnife.bind(this,itemView);

            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(manager);
            HomeTitleAdpater adapter = new HomeTitleAdpater(context);
            rv.setAdapter(adapter);
        }
    }

    /**
     * Subtitle row whose layout is static, so nothing is set after binding.
     */
    class SubtitleHolder  extends BaseViewHolder {


        public SubtitleHolder(@NonNull View itemView,Context context) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Banner row: an auto-scrolling image pager with a dot strip that follows the current page.
     */
    class BannerHolder  extends BaseViewHolder {
        @BindView(R.id.viewPager)
        AutoScrollViewPager viewPager;

        @BindView(R.id.spot_view)
        RecyclerView spots;
        /**
         * Filled by onBindChildViewHolder from the adapter's banner list.
         */
        public HomeBannerAdapter homeBannerAdapter;
        public BannerSpotAdapter spotAdapter;

        public BannerHolder(@NonNull View itemView, Context context) {
            super(itemView);

            ButterKnife.bind(this,itemView);

            homeBannerAdapter = new HomeBannerAdapter(context);
            viewPager.setAdapter(homeBannerAdapter);
            // Advances every 4000 ms, that is 4 seconds, moving to the right.
            viewPager.setInterval(4000);
            viewPager.setDirection(AutoScrollViewPager.Direction.RIGHT);
            viewPager.setCycle(true);
            viewPager.setBorderAnimation(true);
            viewPager.setSlideBorderMode(AutoScrollViewPager.SlideBorderMode.TO_PARENT);
            // Auto-scroll starts as soon as the holder is made, before any images are set.
            viewPager.startAutoScroll();

            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            spots.setLayoutManager(manager);
            spotAdapter = new BannerSpotAdapter(context);
            spots.setAdapter(spotAdapter);

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels) {
                    // Marks the dot of the page at the left edge of the scroll while it moves, so
                    // the dots follow a swipe without waiting for onPageSelected.
                    spotAdapter.setSelectedPosition(position);
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
}
