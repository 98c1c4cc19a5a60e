package com.ixvomex.same.walk;

/**
 * Signs the device out: forgets the account id and the account last fetched.
 */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    public void logout() {
        UserSession.clear();
        UserInfoManager.setUserInfo(null);
    }
}
