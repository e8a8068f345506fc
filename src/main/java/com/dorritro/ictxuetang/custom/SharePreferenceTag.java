/*
 * String keys for reading and writing values through the preference store, plus a default server
 * host and port. Every member is a public static final String constant.
 */
package com.dorritro.ictxuetang.custom;

public class SharePreferenceTag {
    public static final String IP = "ip";
    public static final String PORT = "port";
    public static final String LOGIN_ACCOUNT = "accent";
    public static final String LOGIN_PASSWORD = "password";
    public static final String CHOSE_SHIP_ID = "shipId";
    public static final String PRODUCT_VERSION = "version";
    public static final String USER_NAME = "name";
    public static final String USER_COMPANY = "company";
    public static final String USER_PHONE = "phone";
    public static final String USER_EMAIL = "email";
    public static final String USER_ROLE_TYPE = "roleType";
    public static final String USER_ID = "userId";
    /**
     * The default host and port are Strings like the keys above, not numeric types.
     */
    public static final String DEFAULT_IP = "203.0.113.10";
    public static final String DEFAULT_PORT = "8888";

}
