// Stand-in for the live-room SDK (a sign-in service that is not rebuilt here): startLogin signs a
// viewer into the room named by the login info and reports it on the main thread.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

public class DWLive {
    private static final DWLive instance = new DWLive();
    private DWLiveLoginListener listener;
    private LoginInfo loginInfo;

    public static DWLive getInstance() {
        return instance;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo loginInfo) {
        this.listener = listener;
        this.loginInfo = loginInfo;
    }

    /**
     * Calls onLogin with a viewer of the room when the room and user ids are given, onException
     * otherwise.
     */
    public void startLogin() {
        DWLiveLoginListener target = listener;
        LoginInfo info = loginInfo;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(info.getRoomId()) || TextUtils.isEmpty(info.getUserId())) {
                target.onException(new DWLiveException("room id and user id are required"));
            } else {
                target.onLogin(new TemplateInfo(), new Viewer(info.getViewerName()),
                        new RoomInfo(), new PublishInfo());
            }
        });
    }
}
