/*
 * Builds the login screen. It hosts one of two login fragments in the input_content container,
 * chosen from the launching intent, and turns parts of the warning text into links that open local
 * HTML pages in SingleWebViewActivity. Each tap on the privacy area toggles a selected state that
 * is kept in selectedState and checked again by both fragments. A short notice is hidden three
 * seconds after each resume.
 */
package com.dorritro.ictxuetang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.base.BaseActivity;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.custom.MyClickableSpan;
import com.dorritro.ictxuetang.fragment.PasswordLogin;
import com.dorritro.ictxuetang.fragment.PhoneLogin;
import com.dorritro.ictxuetang.util.ActivityUtil;

/**
 * 用户登录界面
 *
 */

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_privacy_alert)
    TextView privacyAlert;
    @BindView(R.id.tv_login_warning)
    TextView privacyView;
    @BindView(R.id.image_privacy)
    ImageView privacyImageView;

    /**
     * Both fragments are created once in initViewData and reused, so switching styles swaps the
     * same instances without recreating them.
     */
    private PhoneLogin phoneLogin;
    private PasswordLogin passwordLogin;
    /**
     * Mirrors the selected flag of privacyImageView after each tap on view_privacy; it starts
     * false, so the box begins unchecked.
     */
    public boolean selectedState=false;

    @Override
    protected int loadContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViewData() {
        phoneLogin=new PhoneLogin();
        passwordLogin=new PasswordLogin();
        Bundle bundle=getIntent().getExtras();
        // With no extras the screen uses phone login; otherwise the Login_Type extra picks phone
        // when it equals LoginType.phone and password for any other value.
        if(bundle == null || bundle.get(Constant.Login_Type).equals(LoginType.phone)){
            changeLoginStyle(LoginType.phone);
        }else{
            changeLoginStyle(LoginType.password);
        }

        SpannableStringBuilder warning=new SpannableStringBuilder(getResources().getString(R.string.login_warning));
        // Span end indices are exclusive, so this link covers characters 14 through 21 of the
        // warning string and the next one covers characters 24 through 29.
        warning.setSpan(new MyClickableSpan(this, view -> {
            Bundle bundle12=new Bundle();
            bundle12.putString(Constant.WebUrl, "file:///android_asset/user_service.html");
            ActivityUtil.startNextActivity(this,bundle12,SingleWebViewActivity.class);
        }),14,22,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        warning.setSpan(new MyClickableSpan(this, view -> {
            Bundle bundle13=new Bundle();
            bundle13.putString(Constant.WebUrl, "file:///android_asset/privacy_policy.html");
            ActivityUtil.startNextActivity(this,bundle13,SingleWebViewActivity.class);
        }),24,30,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        privacyView.setText(warning);
        privacyView.setMovementMethod(LinkMovementMethod.getInstance());//必须设置，不然不能响应

    }

    /**
     * Replaces whatever fragment is in input_content, and relies on initViewData having created
     * both fragments first.
     */
    public void changeLoginStyle(LoginType type){
        if(type==LoginType.phone){
            getSupportFragmentManager().beginTransaction().replace(R.id.input_content,phoneLogin,null).commit();
        }else{
            getSupportFragmentManager().beginTransaction().replace(R.id.input_content,passwordLogin,null).commit();
        }
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.btn_back,R.id.view_privacy})
    protected void onClick(View view){
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;

            case R.id.tv_policy:
                Bundle bundle=new Bundle();
                bundle.putString(Constant.WebUrl, "file:///android_asset/user_service.html");
                ActivityUtil.startNextActivity(this,bundle,SingleWebViewActivity.class);
                break;
            case R.id.view_privacy:
                // The image's selected flag is flipped and then copied into selectedState before
                // the fragments are notified, so they read the new value.
                privacyImageView.setSelected(!privacyImageView.isSelected());
                selectedState=privacyImageView.isSelected();
                // Both fragments are notified, even though only one is attached at a time.
                phoneLogin.checkSelectedState();
                passwordLogin.checkSelectedState();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume and hides privacyAlert 3000 ms later; the null check covers the
        // view having been unbound before the delay ends.
        new Handler().postDelayed(() -> {
            if (privacyAlert != null){
                privacyAlert.setVisibility(View.GONE);
            }
        }, 3 * 1000);
    }

    public enum LoginType{
        phone,
        password
    }
}
