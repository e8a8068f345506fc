package com.dorritro.ictxuetang.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The one row of an empty list (item_course_empty); its tv_empty says what is missing.
 */
public class CourseEmptyHolder extends RecyclerView.ViewHolder {
    public CourseEmptyHolder(View itemView) {
        super(itemView);
    }
}
