/*
 * Links SplashActivity's adsView and adsImageView fields to views under a root and routes clicks
 * on the ad image and the cancel view to the activity's single onClick. unbind nulls the fields
 * and detaches both listeners, and it may run only once.
 */
package com.dorritro.ictxuetang.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorritro.ictxuetang.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    private View imageAdsView;
    private View viewCancelView;

    public SplashActivity_ViewBinding(SplashActivity target) {
        // The decor view is the search root, so the splash layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        this.target = target;

        View view;
        target.adsView = Utils.findRequiredView(source, R.id.layout_ads, "field 'adsView'");
        // A single lookup serves both the field and the click handler; castView then checks that
        // it is an ImageView.
        view = Utils.findRequiredView(source, R.id.image_ads, "field 'adsImageView' and method 'onClick'");
        target.adsImageView = Utils.castView(view, R.id.image_ads, "field 'adsImageView'", ImageView.class);
        imageAdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both views call the same onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.view_cancel, "method 'onClick'");
        viewCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        // Nulling target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adsView = null;
        target.adsImageView = null;

        // Both listeners are cleared so neither view keeps the activity reachable.
        imageAdsView.setOnClickListener(null);
        imageAdsView = null;
        viewCancelView.setOnClickListener(null);
        viewCancelView = null;
    }
}
