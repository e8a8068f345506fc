/*
 * Receives a click identified by group index, child index and the isRight flag.
 */
package com.dorritro.ictxuetang.callback;

public interface GroupRecyclerViewListener {
    void onItemClick(int group,int child,boolean isRight);
}
