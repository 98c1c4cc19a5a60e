package com.ixvomex.same.walk;

/**
 * The account last fetched from the server (null before the first fetch and after logout).
 */
public class UserInfoManager {
    private static volatile UserInfo userInfo;

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    static void setUserInfo(UserInfo info) {
        userInfo = info;
    }
}
