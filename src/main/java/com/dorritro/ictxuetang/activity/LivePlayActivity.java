package com.dorritro.ictxuetang.activity;

import android.widget.TextView;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.base.BaseActivity;

/**
 * The live room DWLive's login leads to; the room's video plays in view_live, with the viewer's
 * marquee running over it.
 */
public class LivePlayActivity extends BaseActivity {

    @Override
    protected int loadContentView() {
        return R.layout.activity_live_play;
    }

    @Override
    protected void initViewData() {
        TextView marquee = findViewById(R.id.tv_marquee);
        Object text = getIntent().getSerializableExtra("marquee");
        marquee.setText(text == null ? "" : text.toString());
        marquee.setSelected(true);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
    }
}
