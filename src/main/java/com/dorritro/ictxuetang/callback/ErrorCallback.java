/*
 * Supplies R.layout.load_error as the view for the error state through onCreateView.
 */
package com.dorritro.ictxuetang.callback;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.service.Callback;

/**
 * 出错
 */
public class ErrorCallback extends Callback {
    @Override
    protected int onCreateView() {
        return R.layout.load_error;
    }

}
