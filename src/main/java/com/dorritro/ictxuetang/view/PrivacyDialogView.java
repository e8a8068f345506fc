/*
 * View that inflates view_privacy, shows the privacy notice with two tappable titles and reports
 * the user's choice. Each title opens a bundled HTML page in SingleWebViewActivity. The agree and
 * cancel buttons pass true or false to a DialogClickListener. The listener must be set through
 * setmListener before either button is tapped, because the click handlers call it directly.
 */
package com.dorritro.ictxuetang.view;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.activity.SingleWebViewActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.custom.MyClickableSpan;
import com.dorritro.ictxuetang.util.ActivityUtil;

public class PrivacyDialogView extends LinearLayout {

	public interface DialogClickListener {
		void onResult(boolean status);
	}

	private TextView privacyMessage;
	private DialogClickListener mListener;

	public PrivacyDialogView(Context context) {
		super(context);
		initView(context);
	}

	public PrivacyDialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PrivacyDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	public PrivacyDialogView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView(context);
	}


	private void initView(Context context) {
		View rootView = LayoutInflater.from(context).inflate(R.layout.view_privacy, this, true);
		String content = "欢迎使用ICT学堂App！我们非常重视你的隐私保护和个人信息保护。在你使用ICT学堂App服务前，请认真阅读《用户服务协议》和《隐私政策》全部条款，你同意并接受全部条款后再开始使用我们的服务。";
		// The span offsets below are fixed indices into this exact string. 54–62 covers 《用户服务协议》,
		// where the text before it is 54 characters and the title is 8, and 63–69 covers 《隐私政策》
		// after the single 和. Any edit to the wording means recounting them.
		SpannableStringBuilder builder = new SpannableStringBuilder(content);
		// 《用户服务协议》
		builder.setSpan(new MyClickableSpan(context, v -> {
			Bundle bundle = new Bundle();
			bundle.putString(Constant.WebUrl, "file:///android_asset/user_service.html");
			ActivityUtil.startNextActivity(context, bundle, SingleWebViewActivity.class);
		}), 54, 62, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// 《隐私政策》
		builder.setSpan(new MyClickableSpan(context, v -> {
			Bundle bundle = new Bundle();
			bundle.putString(Constant.WebUrl, "file:///android_asset/privacy_policy.html");
			ActivityUtil.startNextActivity(context, bundle, SingleWebViewActivity.class);
		}), 63, 69, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		privacyMessage = rootView.findViewById(R.id.tv_message);
		privacyMessage.setText(builder);
		// Without a LinkMovementMethod the TextView does not route taps to clickable spans, and
		// the titles would display but not respond.
		privacyMessage.setMovementMethod(LinkMovementMethod.getInstance());

		// The buttons only forward a boolean. Hiding or dismissing whatever hosts this view is
		// left to the listener.
		rootView.findViewById(R.id.btn_agree).setOnClickListener(v -> {
			mListener.onResult(true);
		});
		rootView.findViewById(R.id.btn_cancel).setOnClickListener(v -> {
			mListener.onResult(false);
		});
	}

	public void setmListener(DialogClickListener mListener) {
		this.mListener = mListener;
	}
}
