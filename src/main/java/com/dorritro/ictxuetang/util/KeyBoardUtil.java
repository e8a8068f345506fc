/*
 * Static helpers for the soft keyboard: a hit test against a list of EditTexts, and hide and show
 * calls through InputMethodManager.
 */
package com.dorritro.ictxuetang.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * Soft keyboard helpers.
 */
public class KeyBoardUtil {

    /**
     * Whether the touch falls on one of the views.
     */
    public static boolean isTouchView(List<EditText> views, MotionEvent event) {
        Rect rect = new Rect();
        for (EditText view : views) {
            // Raw screen coordinates are compared with each view's visible on-screen rect. Null
            // views and views with no visible area are skipped.
            if (view != null && view.getGlobalVisibleRect(rect)
                    && rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                return true;
            }
        }
        return false;
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        // Focus is requested first, since the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
