package com.dorritro.ictxuetang.model;

/**
 * The logged-in user, as the server returns it and as it is stored under Constant.UserInfo.
 */
public class UserModel {
    private String userId;
    private String nickName;
    private String mobilePhone;
    private String headImg;
    private int isVip;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getIsVip() {
        return isVip;
    }
}
