package com.dorritro.ictxuetang.constant;

/**
 * Keys of intent extras, stored settings and event tags.
 */
public class Constant {
    /** Stored user info (UserModel as JSON). */
    public static final String UserInfo = "userInfo";
    /** Privacy dialog agreed. */
    public static final String Privacy = "privacy";
    /** Search history per user (JSON map of user id to names). */
    public static final String SearchResult = "searchResult";

    public static final String WebUrl = "webUrl";
    public static final String SearchParams = "searchParams";
    public static final String CourseDetailInfo = "courseDetailInfo";
    public static final String PromotionId = "promotionId";
    public static final String ISBUY = "isBuy";
    public static final String Login_Type = "loginType";
    public static final String FilePath = "filePath";
    public static final String PhoneNumber = "phoneNumber";
    public static final String PhoneCode = "phoneCode";
    public static final String User_Email = "userEmail";

    public static final String Event_Update_UserInfo = "updateUserInfo";
}
