/*
 * Shows one row per group of cached items, where each group is a list of ItemInfo. A row takes its
 * thumbnail and title from the group's first entry, a chapter count from the group size, and a
 * byte total summed over the file paths of all entries. A tap on any row passes only the clicked
 * view to the RecyclerViewListener given to the constructor, so the listener must tell rows apart
 * from that view alone.
 */
package com.dorritro.ictxuetang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.liulishuo.okdownload.core.Util;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.callback.RecyclerViewListener;
import com.dorritro.ictxuetang.model.ItemInfo;
import com.dorritro.ictxuetang.util.FileUtils;

import java.io.File;
import java.util.List;

public class CompletedCacheAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * The outer list holds the rows and each inner list holds one row's items. It is null until
     * setData is called, and getItemCount treats that as zero rows.
     */
    List<List<ItemInfo>> items;

    RecyclerViewListener clickListener;

    public CompletedCacheAdapter(Context context, RecyclerViewListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_cache_completed, parent, false);
        return new CompletedCacheViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CompletedCacheViewHolder cacheHolder = (CompletedCacheViewHolder) holder;
        cacheHolder.itemView.setOnClickListener(v -> {
            clickListener.onItemClick(v);
        });
        cacheHolder.setCourses(items.get(position));
    }

    public void setData(List<List<ItemInfo>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class CompletedCacheViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgView)
        ImageView iconImage;
        @BindView(R.id.tv_title)
        TextView titleView;
        @BindView(R.id.tv_content)
        TextView contentView;
        @BindView(R.id.tv_size)
        TextView sizeView;

        public CompletedCacheViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setCourses(List<ItemInfo> courses) {
            // Expects a non-empty group, because entry 0 supplies both the thumbnail loaded
            // through Glide and the title.
            Glide.with(context).load(courses.get(0).getThumbUrl()).into(iconImage);
            titleView.setText(courses.get(0).getTitle());
            // Shows the count followed by the literal suffix, so a group of 3 items shows "3章节".
            contentView.setText(courses.size() + "章节");
            long total = 0;
            // The sizes are added together, so entries of 1000000 and 500000 bytes give 1500000,
            // which is then shown in 1000-based units. Only a total of exactly 0 falls back to the
            // unknown_size string.
            for (ItemInfo course : courses) {
                total += FileUtils.getDirSize(new File(course.getFilePath()));
            }
            if (total == 0) {
                sizeView.setText(context.getResources().getString(R.string.unknown_size));
            } else {
                sizeView.setText(Util.humanReadableBytes(total, true));
            }
        }
    }
}
