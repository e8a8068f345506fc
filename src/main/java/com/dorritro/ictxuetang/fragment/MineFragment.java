/*
 * Shows the profile page: avatar, nickname, a description line, two membership texts, and entries
 * that open web pages or the account screen. The page is drawn from the user JSON cached in SpUtil
 * under Constant.UserInfo. onResume draws from the cache at once and, when a token exists, fetches
 * the user again, caches the result and redraws. A Constant.Event_Update_UserInfo string on
 * EventBus triggers the same fetch. The fragment is registered on the bus only between
 * onCreateView and onDestroyView. Most entries need a token and start phone number auth without
 * one.
 */
package com.dorritro.ictxuetang.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.dorritro.ictxuetang.R;
import com.dorritro.ictxuetang.activity.AccountActivity;
import com.dorritro.ictxuetang.activity.SingleWebViewActivity;
import com.dorritro.ictxuetang.base.BaseFragment;
import com.dorritro.ictxuetang.callback.JsonCallback;
import com.dorritro.ictxuetang.constant.Constant;
import com.dorritro.ictxuetang.constant.Url;
import com.dorritro.ictxuetang.constant.WebUrl;
import com.dorritro.ictxuetang.model.RamtopResponse;
import com.dorritro.ictxuetang.model.UserModel;
import com.dorritro.ictxuetang.util.ActivityUtil;
import com.dorritro.ictxuetang.util.CalendarUtils;
import com.dorritro.ictxuetang.util.PhoneNumberAuth;
import com.dorritro.ictxuetang.util.SpUtil;
import com.dorritro.ictxuetang.util.StatusBarUtils;
import com.dorritro.ictxuetang.view.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment{

    @BindView(R.id.profile_icon)
    CircleImageView iconImage;
    @BindView(R.id.tv_name)
    TextView nameView;
    @BindView(R.id.tv_personal_desc)
    TextView descTextView;
    /**
     * Index 0 is the member_info text and index 1 the view_member_intro text; updateUserInfo
     * writes both for every user state.
     */
    @BindViews({R.id.member_info , R.id.view_member_intro})
    List<TextView> memberList;

    @Override
    protected int inflateContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar styling is applied on every resume, so it is set again after returning from
        // another page.
        StatusBarUtils.setTransparentForImageViewInFragment(getActivity() , null , true);
        // Drawing from the cache first shows the stored user at once; the request below redraws
        // only if it succeeds.
        updateUserInfo();

        // Without a token no request is sent, and the page keeps whatever the cache produced.
        if(!TextUtils.isEmpty(SpUtil.getInstance().getToken())){
            //获取用户信息
            OkGo.<RamtopResponse<UserModel>>get(Url.getInstance().getUserInfo).tag(this).execute(new JsonCallback<RamtopResponse<UserModel>>() {
                @Override
                public void onSuccess(Response<RamtopResponse<UserModel>> response) {
                    if (response.body().isSuccess) {
                        // The fresh user is cached before redrawing because updateUserInfo reads
                        // only from the cache.
                        SpUtil.getInstance().put(Constant.UserInfo, new Gson().toJson(response.body().body));
                        updateUserInfo();
                    }
                }

                @Override
                public void onError(Response<RamtopResponse<UserModel>> response) {

                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registering here pairs with the unregister in onDestroyView, so events arrive only while
        // the view exists and getEventTag may touch bound views.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Redraws every profile view from the cached user JSON only, so callers that fetch a new user
     * must cache it first. It can start up to two requests: a default avatar fetch when the user
     * has no head image, and a membership end time fetch when isVip is non-zero.
     */
    private void updateUserInfo(){
        // Gson returns null for a null or empty string, and that selects the logged-out branch
        // below.
        final UserModel userModel = new Gson().fromJson(SpUtil.getInstance().getString(Constant.UserInfo) , UserModel.class);
        if(userModel != null){
            if(!TextUtils.isEmpty(userModel.getNickName())){
                nameView.setText(userModel.getNickName());
            }else{
                // Clears any earlier nickname still showing in the view.
                nameView.setText("");
            }
            // With no avatar URL, a default one is requested. On success it is shown, written into
            // the cached user, and sent to modifyUserInfo, so later redraws take the else branch.
            if(TextUtils.isEmpty(userModel.getHeadImg())){
                OkGo.<RamtopResponse<String>>post(Url.getInstance().defaultAvator).tag(this).execute(new JsonCallback<RamtopResponse<String>>() {
                    @Override
                    public void onSuccess(Response<RamtopResponse<String>> response) {
                        if(response.body().isSuccess){
                            Glide.with(mActivity).load(response.body().body).into(iconImage);
                            userModel.setHeadImg(response.body().body);
                            SpUtil.getInstance().put(Constant.UserInfo, new Gson().toJson(userModel));

                            Map<String , String> map = new HashMap<>();
                            map.put("headImg" , response.body().body);

                            // Inside the callback, this is the anonymous callback object, so this
                            // request is tagged with it rather than with the fragment. The body is
                            // the JSON object {"headImg": url}.
                            OkGo.<RamtopResponse<String>>post(Url.getInstance().modifyUserInfo).tag(this).upJson(new Gson().toJson(map)).execute(new JsonCallback<RamtopResponse<String>>() {
                                @Override
                                public void onSuccess(Response<RamtopResponse<String>> response) {

                                }

                                @Override
                                public void onError(Response<RamtopResponse<String>> response) {

                                }
                            });
                        }
                    }
                });
            }else{
                // A stored avatar URL is loaded directly with Glide, tied to the fragment.
                Glide.with(this).load(userModel.getHeadImg()).into(iconImage);
            }
            // The description line is the same fixed text for every logged-in user.
            descTextView.setText("哪怕当下再忙，也要坚持学习");
            // Any non-zero isVip counts as a member; 0 shows the join texts.
            if(userModel.getIsVip() != 0){
                //获取用户会员时间
                OkGo.<RamtopResponse<Map<String, String >>>get(Url.getInstance().getVipTime).tag(this).execute(new JsonCallback<RamtopResponse<Map<String, String >>>() {
                    @Override
                    public void onSuccess(Response<RamtopResponse<Map<String, String >>> response) {
                        if(response.body().isSuccess){
                            String now = response.body().body.get("now");
                            String endTime = response.body().body.get("endtime");
                            // Converts endtime from the yyyy-MM-dd pattern into the yyyy年MM月dd日
                            // pattern before it is shown.
                            String endDate = CalendarUtils.convertDate2String("yyyy-MM-dd" , "yyyy年MM月dd日" , endTime);

                            // Guards against the bindings having been cleared before the reply
                            // arrives.
                            if(memberList != null){
                                memberList.get(0).setText("会员有效至" + endDate);
                            }
                        }
                    }
                });
                memberList.get(1).setText("立即续费");
            }else{
                memberList.get(0).setText("加入ICT会员");
                memberList.get(1).setText("免费享受课程、问答、资料等");
            }
        }else{
            // Logged-out state: the default avatar, login prompts and the join-member texts.
            iconImage.setImageDrawable(getResources().getDrawable(R.mipmap.default_avatar));
            nameView.setText("立即登录");
            descTextView.setText("立即登录，查看我的学习动态");
            memberList.get(0).setText("加入ICT会员");
            memberList.get(1).setText("免费享受课程、问答、资料等");
        }
    }

    @OnClick({R.id.view_account , R.id.view_save , R.id.view_login , R.id.view_order , R.id.view_vip ,
                R.id.view_about , R.id.btn_alert , R.id.view_feedback , R.id.view_track})
    protected void onClick(View v){
        // The vip, about and feedback entries open without login. Every other entry needs a stored
        // token first; otherwise auth starts and the click does nothing else.
        if(v.getId() != R.id.view_vip && v.getId() != R.id.view_about && v.getId() != R.id.view_feedback && TextUtils.isEmpty(SpUtil.getInstance().getToken())){
            //login
            PhoneNumberAuth.getInstance(getActivity()).startAuth();
            return;
        }
        // One Bundle carries the page address under Constant.WebUrl for the SingleWebViewActivity
        // cases; the account cases do not use it.
        Bundle bundle = new Bundle();
        switch (v.getId()){
            case R.id.btn_alert:
                bundle.putString(Constant.WebUrl , WebUrl.getInstance().notification);
                ActivityUtil.startNextActivity(mActivity , bundle , SingleWebViewActivity.class);
                break;
            case R.id.view_about:
                bundle.putString(Constant.WebUrl , WebUrl.getInstance().about);
                ActivityUtil.startNextActivity(mActivity , bundle , SingleWebViewActivity.class);
                break;
            case R.id.view_account:
                ActivityUtil.startNextActivity(mActivity , AccountActivity.class);
                break;
            case R.id.view_feedback:
                bundle.putString(Constant.WebUrl , WebUrl.getInstance().feedback);
                ActivityUtil.startNextActivity(mActivity , bundle , SingleWebViewActivity.class);
                break;
            case R.id.view_login:
                if(!TextUtils.isEmpty(SpUtil.getInstance().getToken())){
                    ActivityUtil.startNextActivity(mActivity , AccountActivity.class);
                }else{
                    PhoneNumberAuth.getInstance(getActivity()).startAuth();
                }
                break;
            case R.id.view_order:
                bundle.putString(Constant.WebUrl , WebUrl.getInstance().myOrder);
                ActivityUtil.startNextActivity(mActivity , bundle , SingleWebViewActivity.class);
                break;
            case R.id.view_save:
                bundle.putString(Constant.WebUrl , WebUrl.getInstance().mySave);
                ActivityUtil.startNextActivity(mActivity , bundle , SingleWebViewActivity.class);
                break;
            case R.id.view_track:
                bundle.putString(Constant.WebUrl , WebUrl.getInstance().studyTrack);
                ActivityUtil.startNextActivity(mActivity , bundle , SingleWebViewActivity.class);
                break;
            case R.id.view_vip:
                bundle.putString(Constant.WebUrl , WebUrl.getInstance().vip);
                ActivityUtil.startNextActivity(mActivity , bundle , SingleWebViewActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventTag(String eventTag){
        // Other string events are ignored.
        if(eventTag.equals(Constant.Event_Update_UserInfo)){
            //获取用户信息
            OkGo.<RamtopResponse<UserModel>>get(Url.getInstance().getUserInfo).tag(this).execute(new JsonCallback<RamtopResponse<UserModel>>() {
                @Override
                public void onSuccess(Response<RamtopResponse<UserModel>> response) {
                    if (response.body().isSuccess) {
                        // Caches the user before redrawing, for the same reason as in onResume.
                        SpUtil.getInstance().put(Constant.UserInfo, new Gson().toJson(response.body().body));
                        updateUserInfo();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }
    }

}
