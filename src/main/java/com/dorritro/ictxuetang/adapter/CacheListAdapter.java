/*
 * Lists cached course items, and each row shows a title and the on-disk size at the item's file
 * path. In normal mode a tap opens MediaActivity with that path stored in a Bundle under
 * Constant.FilePath. After setEdit(true), a state icon replaces the type label and taps toggle the
 * item's selected flag instead. That flag lives on the ItemInfo objects passed to setData, so the
 * caller can read the selection back from its own list.
 */
package com.dorritro.ictxuetang.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liulishuo.okdownload.core.Util;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.activity.MediaActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.model.ItemInfo;
import com.dorritro.ictxuetang.util.ActivityUtil;
import com.dorritro.ictxuetang.util.FileUtils;

import java.io.File;
import java.util.List;

public class CacheListAdapter extends RecyclerView.Adapter {
    Context context;
    List<ItemInfo> mCourses;
    boolean isEdit = false;

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    public CacheListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cache_completed_nor, parent, false);
        return new CacheListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CacheListViewHolder cacheListViewHolder = (CacheListViewHolder) holder;
        // Edit mode shows the state icon and hides the type label, and normal mode does the
        // reverse.
        cacheListViewHolder.stateImgView.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        cacheListViewHolder.typeView.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        cacheListViewHolder.itemView.setOnClickListener(v -> {
            if (isEdit) {
                // The model flag is flipped first and then mirrored onto the icon directly, so the
                // row updates without a rebind.
                mCourses.get(position).setSelected(!mCourses.get(position).isSelected());
                cacheListViewHolder.stateImgView.setSelected(mCourses.get(position).isSelected());
            } else {
                Bundle bundle = new Bundle();
                bundle.putString(Constant.FilePath, mCourses.get(position).getFilePath());
                ActivityUtil.startNextActivity(context, bundle, MediaActivity.class);
            }
        });
        cacheListViewHolder.contentTV.setText(mCourses.get(position).getTitle());
        // A size of exactly 0 is shown as the unknown_size string. Any other size goes through
        // humanReadableBytes with si set to true, so it is shown in 1000-based units.
        long size = FileUtils.getDirSize(new File(mCourses.get(position).getFilePath()));
        if (size == 0) {
            cacheListViewHolder.sizeTV.setText(context.getResources().getString(R.string.unknown_size));
        } else {
            cacheListViewHolder.sizeTV.setText(Util.humanReadableBytes(size, true));
        }
        // This is reapplied on every bind so that a recycled row shows this item's selection and
        // not that of the row it last held.
        cacheListViewHolder.stateImgView.setSelected(mCourses.get(position).isSelected());
    }

    @Override
    public int getItemCount() {
        // mCourses is null until setData is first called, so the list starts out empty.
        return mCourses == null ? 0 : mCourses.size();
    }

    /**
     * Replaces the list and rebinds every row; passing null empties the list.
     */
    public void setData(List<ItemInfo> mCourses) {
        this.mCourses = mCourses;
        notifyDataSetChanged();
    }

    class CacheListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_state)
        public ImageView stateImgView;
        @BindView(R.id.tv_type)
        public TextView typeView;
        @BindView(R.id.tv_content)
        public TextView contentTV;
        @BindView(R.id.tv_size)
        public TextView sizeTV;

        public CacheListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
