/*
 * Supplies R.layout.load_empty as the view for the empty state through onCreateView.
 */
package com.dorritro.ictxuetang.callback;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.service.Callback;

/**
 * 空
 */
public class EmptyCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.load_empty;
    }
}
