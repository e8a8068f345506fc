/*
 * Shows a fixed block of five rows inflated from item_seach_hot and puts no data into them. The
 * context given to the constructor is used only for inflating rows, and every row gets a plain
 * holder that keeps no view references.
 */
package com.dorritro.ictxuetang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorritro.ictxuetang.R;

public class SearchHotAdapter extends RecyclerView.Adapter {
    Context context;
    public SearchHotAdapter(Context context){
        this.context = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_seach_hot, parent, false);
        return new HistoryViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The count is constant and depends on no data, so exactly five rows always appear.
        return 5;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    class HistoryViewHolder extends RecyclerView.ViewHolder {
        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
