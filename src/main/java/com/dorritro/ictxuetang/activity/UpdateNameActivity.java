/*
 * Nickname editor: the upload click posts the field's text as JSON to the modify-user-info URL. On
 * a successful response it shows a toast, updates the nickname in the cached user JSON and opens
 * HomeActivity. The upload button is enabled only while the field has text, through onTextChanged,
 * which the view binding calls on every edit.
 */
package com.dorritro.ictxuetang.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorritro.ictxuetang.HomeActivity;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.base.BaseTitleActivity;
import com.dorritro.ictxuetang.callback.DialogCallback;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.model.UserModel;
import com.dorritro.ictxuetang.util.ActivityUtil;
import com.dorritro.ictxuetang.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称
 */

public class UpdateNameActivity extends BaseTitleActivity {
    @BindView(R.id.et_name)
    EditText nameView;
    @BindView(R.id.btn_upload)
    Button uploadBtn;

    @Override
    protected int loadContentView() {
        return R.layout.activity_update_name;
    }

    @Override
    protected void initViewData() {
        initToolBar("修改昵称", true);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.btn_upload)
    protected void onClick(View view) {
        // For input abc the body is {"nickName":"abc"}.
        Map<String, String> params = new HashMap<>();
        params.put("nickName", nameView.getText().toString());
        OkGo.<RamtopResponse<String>>post(Url.getInstance().modifyUserInfo)
                .tag(this)
                .upJson(new Gson().toJson(params))
                .execute(new DialogCallback<RamtopResponse<String>>(this) {
                    @Override
                    public void onSuccess(Response<RamtopResponse<String>> response) {
                        // A response that is not a success shows nothing and leaves the cache
                        // unchanged.
                        if (response.body().isSuccess) {
                            ActivityUtil.setToastText("修改成功");
                            // Reads the cached user, changes only the nickname and stores it back,
                            // so later reads of Constant.UserInfo see the new name.
                            UserModel userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo), UserModel.class);
                            userModel.setNickName(nameView.getText().toString());
                            SpUtil.getInstance().put(Constant.UserInfo, new Gson().toJson(userModel));
                            ActivityUtil.startNextActivity(UpdateNameActivity.this, HomeActivity.class);
                        }
                    }
                });
    }

    /**
     * Called on every text change. An empty field disables the button; until the first edit, the
     * button keeps the state set by its layout.
     */
    protected void onTextChanged(CharSequence text, int start, int before, int count) {
        uploadBtn.setEnabled(!TextUtils.isEmpty(nameView.getText().toString()));
    }
}
