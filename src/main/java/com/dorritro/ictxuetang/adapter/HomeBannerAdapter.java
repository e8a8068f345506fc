/*
 * Supplies banner pages to a view pager. Each page is a rounded image view, created when the pager
 * asks for a position and loaded by Glide from that entry's image URL, with a bundled picture
 * shown until the image arrives. addImages swaps in a new list, and because every page reports
 * itself as changed, the pager rebuilds its pages against that list.
 */
package com.dorritro.ictxuetang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.model.BannerBean;
import com.dorritro.ictxuetang.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends PagerAdapter {

    /**
     * Starts empty, so getCount is 0 before addImages is called.
     */
    List<BannerBean.BannerModel> images = new ArrayList<>();
    Context context;

    public HomeBannerAdapter(Context context){
        this.context = context;
    }

    public void addImages(List<BannerBean.BannerModel> images){
        // Keeps the list it is given as is; getCount and instantiateItem read from it afterwards.
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return  images.size();
    }

    /**
     * Every page counts as changed, so replaced images show once the list is replaced.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the view itself, as returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RoundImageView roundImageView = new RoundImageView(context);
        roundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(images.get(position).getImageUrl()).placeholder(R.mipmap.banner1).into(roundImageView);
        container.addView(roundImageView);
        return roundImageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View)object;
        container.removeView(view);
    }
}
