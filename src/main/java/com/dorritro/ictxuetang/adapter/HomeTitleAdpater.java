/*
 * Fills a horizontal strip with six fixed category cells, each an icon with a label, read by
 * position from two parallel arrays; nothing is loaded or changed after construction.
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

import com.dorritro.ictxuetang.R;

public class HomeTitleAdpater extends RecyclerView.Adapter {

    /**
     * Entry i of titleArr goes with entry i of imageArr; the item count follows titleArr, so
     * imageArr needs at least as many entries.
     */
    String[] titleArr = new String[]{"5G","物联网","网络","人工智能","大数据","鲲鹏云"};
    int[] imageArr = new int[]{R.mipmap.fiveg,R.mipmap.iot,R.mipmap.net,R.mipmap.robot,R.mipmap.data,R.mipmap.cloud};

    Context context;
    public HomeTitleAdpater(Context context){
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_title_cell, parent, false);
        ItemHolder itemHolder = new ItemHolder(view);
        return itemHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ItemHolder instances.
        ItemHolder itemHolder = (ItemHolder)holder;
        itemHolder.textView.setText(titleArr[position]);
        itemHolder.imageView.setImageResource(imageArr[position]);

    }

    @Override
    public int getItemCount() {
        // Six, one per title.
        return titleArr.length;
    }

    /**
     * Cell holder whose image and label are filled in by the binding class during construction.
     */
    class ItemHolder  extends  RecyclerView.ViewHolder{
        @BindView(R.id.img)
        public ImageView imageView;

        @BindView(R.id.label)
        public TextView textView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
