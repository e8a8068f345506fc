/*
 * Single-method listener that is handed the View that was clicked.
 */
package com.dorritro.ictxuetang.callback;

import android.view.View;

public interface RecyclerViewListener {
    void onItemClick(View view);
}
