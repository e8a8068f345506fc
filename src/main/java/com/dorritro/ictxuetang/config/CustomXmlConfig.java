/*
 * Configures the phone-number authentication page of the gateway auth SDK. configAuthPage first
 * clears earlier registrations, then registers layout_phone_auth. Its delegate wires a back
 * button, two buttons that open LoginActivity in phone or password mode, and a carrier label. It
 * then applies an AuthUIConfig with privacy links, colors, images and offsets. mAuthHelper comes
 * from BaseUIConfig.
 */
package com.dorritro.ictxuetang.config;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.activity.LoginActivity;
import com.dorritro.ictxuetang.constant.Constant;

public class CustomXmlConfig extends BaseUIConfig {

    /**
     * Kept so the delegate's click handlers can start LoginActivity and so resources can be read
     * for colors.
     */
    Activity activity;
    public CustomXmlConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
        this.activity = activity;
    }

    @Override
    public void configAuthPage() {
        /*
         *添加自定义控件示例
         */
        mAuthHelper.removeAuthRegisterXmlConfig();
        // Clearing both registrations first makes a repeated call start from none instead of
        // adding a second copy.
        mAuthHelper.removeAuthRegisterViewConfig();
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only on API level 26 does the page take the orientation of the activity behind it; every
        // other level uses sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_phone_auth, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        // Back only closes the auth page and opens nothing.
                        findViewById(R.id.btn_back).setOnClickListener(v -> {
                            mAuthHelper.quitLoginPage();
                        });
                        findViewById(R.id.phone_auth).setOnClickListener(v -> {
                            // Each login button closes the auth page before starting
                            // LoginActivity, passing the mode under Constant.Login_Type.
                            mAuthHelper.quitLoginPage();
                            // The outer activity field is named explicitly because this runs
                            // inside the anonymous delegate.
                            Intent intent = new Intent(CustomXmlConfig.this.activity, LoginActivity.class);
                            intent.putExtra(Constant.Login_Type, LoginActivity.LoginType.phone);
                            CustomXmlConfig.this.activity.startActivity(intent);
                        });
                        findViewById(R.id.password_auth).setOnClickListener(v -> {
                            mAuthHelper.quitLoginPage();
                            Intent intent = new Intent(CustomXmlConfig.this.activity, LoginActivity.class);
                            intent.putExtra(Constant.Login_Type, LoginActivity.LoginType.password);
                            CustomXmlConfig.this.activity.startActivity(intent);
                        });
                        TextView tvOperation = (TextView) findViewById(R.id.tv_operation);
                        // Carrier names other than CMCC and CUCC, including null, all show the
                        // third label.
                        if ("CMCC".equals(mAuthHelper.getCurrentCarrierName())) {
                            tvOperation.setText("中国移动提供认证服务");
                        } else if ("CUCC".equals(mAuthHelper.getCurrentCarrierName())) {
                            tvOperation.setText("中国联通提供认证服务");
                        } else {
                            tvOperation.setText("中国电信提供认证服务");
                        }
                    }
                })
                .build());
       // Privacy links point to bundled asset pages, and the checkbox is shown but starts
       // unchecked. The SDK's navigation, logo, slogan and account switch are hidden since the
       // custom layout supplies its own controls.
       mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户服务协议》","file:///android_asset/user_service.html")
                .setAppPrivacyTwo("《隐私政策》","file:///android_asset/privacy_policy.html")
                .setAppPrivacyColor(0xff666666, activity.getResources().getColor(R.color.main_stroke))//隐私条款文字及协议文字颜色
                .setNavHidden(true)//是否隐藏sdk原有导航栏
                .setLogoHidden(true)//是否隐藏logo视图
                .setSloganHidden(true)//是否隐藏标语栏
                .setSwitchAccHidden(true)//隐藏换号登录界面切换登录方式按钮
                .setPrivacyState(false)//隐私条款默认是否选中
                .setCheckboxHidden(false)//是否隐藏隐私协议勾选框
                .setCheckedImgPath("privacy_sel")
                .setUncheckedImgPath("privacy_unsel")
                .setLightColor(true)//状态栏颜色模式
                .setWebNavTextSize(20)//设置协议页导航条字体大小
                .setNumberSize(20)//设置手机号码字号
                .setNumberColor(Color.BLACK)//设置手机号码字体颜色
                .setAuthPageActIn("in_activity","out_activity")//设置授权页进场动画
                .setAuthPageActOut("in_activity","out_activity")//设置授权页退场动画
                .setVendorPrivacyPrefix("《")//隐私条款其运营商协议头部符号
                .setVendorPrivacySuffix("》")//隐私条款其运营商协议尾部符号
                .setPageBackgroundPath("page_background_color")
                .setLogoImgPath("mytel_app_launcher")
                .setLogBtnBackgroundPath("btn_auth_login")//一键登录按钮背景
                .setLogBtnText("同意协议并一键登录")//一键登录按钮文字
                .setLogBtnTextColor(activity.getResources().getColor(R.color.head_text))//一键登录按钮文字颜色
                .setScreenOrientation(screenOrientation)//授权页面横竖屏设置
                .setLogBtnOffsetY(284)//一键登录按钮Y偏移量
                .setPrivacyOffsetY(344)//隐私条款的偏移量
                .setNumFieldOffsetY(210)//设置手机号码的偏移量
                .setNumberColor(activity.getResources().getColor(R.color.head_text))//设置手机号码颜色
                .create());
    }
}
