/*
 * Lets the user set a new password by typing it twice, then posts it to the changePassword
 * endpoint together with the phone number and code from the launching intent. The upload button is
 * enabled only while both fields hold the same non-empty text, so only the first field's value is
 * sent. A rules panel shows while the first field has focus, and a button can also close it. On a
 * successful reply the screen posts a reset event and opens LoginActivity.
 */
package com.dorritro.ictxuetang.activity;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.base.BaseActivity;
import com.dorritro.ictxuetang.callback.DialogCallback;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.util.ActivityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码页面
 *
 */

public class OnChangePswActivity extends BaseActivity {

    /**
     * Order matters: index 0 is et_password and index 1 is et_password2, as the methods below
     * index them.
     */
    @BindViews({R.id.et_password,R.id.et_password2})
    List<EditText> etList;
    @BindView(R.id.btn_upload)
    Button uploadBtn;
    @BindView(R.id.view_rules_display)
    View displayRulesView;

    @Override
    protected int loadContentView() {
        return R.layout.activity_on_change_psw;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initListener() {

    }

    @OnFocusChange(R.id.et_password)
    protected void onFocusChange(View view,boolean isFocus){
        if(isFocus){
            displayRulesView.setVisibility(View.VISIBLE);
        }else{
            displayRulesView.setVisibility(View.GONE);
        }
    }

    @OnTextChanged({R.id.et_password,R.id.et_password2})
    protected void onTextChanged(CharSequence s,int start,int before,int count){
        // Called for edits in either field. Example: "abc" and "abc" enable the button; "abc" and
        // "ab", or two empty fields, disable it.
        uploadBtn.setEnabled(!TextUtils.isEmpty(etList.get(0).getText().toString())
                && !TextUtils.isEmpty(etList.get(1).getText().toString())
                && etList.get(0).getText().toString().equals(etList.get(1).getText().toString()));
    }

    @OnCheckedChanged({R.id.cb_password1,R.id.cb_password2})
    protected void onCheckedChange(CompoundButton view,boolean checked){
        switch (view.getId()){
            case R.id.cb_password1:
                // Unchecked masks the text as a password; checked shows it as plain text.
                etList.get(0).setInputType(!checked?
                        (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD):
                        (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
                // Moves the cursor back to the end of the text after the input type changes.
                etList.get(0).setSelection(etList.get(0).getText().length());
                break;
            case R.id.cb_password2:
                etList.get(1).setInputType(!checked?
                        (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD):
                        (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD));
                etList.get(1).setSelection(etList.get(1).getText().length());
                break;
        }
    }

    @OnClick({R.id.btn_close,R.id.view_rules_close,R.id.btn_upload})
    protected void onClick(View view){
        switch (view.getId()){
            case R.id.btn_close:
                finish();
                break;
            case R.id.view_rules_close:
                displayRulesView.setVisibility(View.GONE);
                break;
            case R.id.btn_upload:
                Map<String,String> json=new HashMap<>();
                // The phone number and code come from intent extras; if either extra is absent,
                // its map value is null.
                json.put("phoneNumber",getIntent().getStringExtra(Constant.PhoneNumber));
                json.put("password",etList.get(0).getText().toString());
                json.put("yzmCode",getIntent().getStringExtra(Constant.PhoneCode));

                PostRequest<RamtopResponse> request=OkGo.<RamtopResponse>post(Url.getInstance().changePassword)
                        .upJson(new Gson().toJson(json));
                // The request is tagged with this activity, so OkGo can cancel it by that tag.
                request.tag(this).execute(new DialogCallback<RamtopResponse>(this) {
                    @Override
                    public void onSuccess(Response<RamtopResponse> response) {
                        // A reply without isSuccess set leaves the screen as it is, and no message
                        // is shown here.
                        if(response.body().isSuccess){
                            ActivityUtil.setToastText("修改成功");
                            // The plain string "reset" is posted as the event, so it reaches
                            // subscribers of String events.
                            EventBus.getDefault().post("reset");
                            ActivityUtil.startNextActivity(OnChangePswActivity.this,LoginActivity.class);
                        }
                    }
                });

                break;
        }
    }

}
