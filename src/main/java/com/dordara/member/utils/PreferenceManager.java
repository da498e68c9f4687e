/*
 * Keeps login state and store and terminal identity as key–value pairs in the default SPUtils
 * preferences file, with one static setter and getter per key. Each method reads or writes
 * SPUtils.getInstance() directly, so nothing is cached in memory and values survive process
 * restarts. A getter returns the library default when its key was never written: false for the
 * login flag and an empty string for text values.
 */
package com.dordara.member.utils;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;

/**
 * Only static members, so there is no instance state to keep in sync.
 */
public class PreferenceManager {
    /**
     * These key strings are the names values are saved under; renaming one leaves values saved
     * under the old name unreadable by the getters.
     */
    private static final String IS_LOGIN = "is_login";
    private static final String LOGO_URL = "logo_url";
    private static final String LAST_LOGIN_TIME = "last_login_time";
    private static final String POS_CODE = "pos_code";
    private static final String AUTH_KEY = "auth_key";
    private static final String ACCOUNT = "account";
    private static final String PASSWORD = "password";
    private static final String STORE_NAME = "store_name";
    private static final String POS_NAME = "pos_name";
    private static final String STORE_NO = "store_no";
    private static final String MB_ID = "mb_id";

    public static void setIsLogin(boolean isLogin) {
        SPUtils.getInstance().put(IS_LOGIN, isLogin);
    }

    /**
     * Returns false until setIsLogin has been called with true.
     */
    public static boolean getIsLogin() {
        return SPUtils.getInstance().getBoolean(IS_LOGIN);
    }

    public static void setLogoUrl(String url) {
        SPUtils.getInstance().put(LOGO_URL, url);
    }

    public static String getLogoUrl() {
        return SPUtils.getInstance().getString(LOGO_URL);
    }

    public static void setLastLoginTime(String time) {
        SPUtils.getInstance().put(LAST_LOGIN_TIME, time);
    }

    public static String getLastLoginTime() {
        return SPUtils.getInstance().getString(LAST_LOGIN_TIME);
    }

    public static void setPosCode(String code) {
        SPUtils.getInstance().put(POS_CODE, code);
    }

    public static String getPosCode() {
        return SPUtils.getInstance().getString(POS_CODE);
    }

    /**
     * The log line records only that the call happened, never the key value itself.
     */
    public static void setAuthKey(String key) {
        Log.d("dev_login", "setAuthKey");
        SPUtils.getInstance().put(AUTH_KEY, key);
    }

    public static String getAuthKey() {
        return SPUtils.getInstance().getString(AUTH_KEY);
    }

    public static void setAccount(String account) {
        SPUtils.getInstance().put(ACCOUNT, account);
    }

    public static String getAccount() {
        return SPUtils.getInstance().getString(ACCOUNT);
    }

    public static void setPassword(String password) {
        SPUtils.getInstance().put(PASSWORD, password);
    }

    public static String getPassword() {
        return SPUtils.getInstance().getString(PASSWORD);
    }

    public static void setStoreName(String storeName) {
        SPUtils.getInstance().put(STORE_NAME, storeName);
    }

    public static String getStoreName() {
        return SPUtils.getInstance().getString(STORE_NAME);
    }

    public static void setPosName(String posName) {
        SPUtils.getInstance().put(POS_NAME, posName);
    }

    public static String getPosName() {
        return SPUtils.getInstance().getString(POS_NAME);
    }

    public static void setStoreNo(String storeNo) {
        SPUtils.getInstance().put(STORE_NO, storeNo);
    }

    public static String getStoreNo() {
        return SPUtils.getInstance().getString(STORE_NO);
    }

    /**
     * clearMb resets this same key.
     */
    public static void setMbId(String mbId) {
        SPUtils.getInstance().put(MB_ID, mbId);
    }

    public static String getMbId() {
        return SPUtils.getInstance().getString(MB_ID);
    }

    /**
     * Writes an empty string rather than removing the entry, so getMbId afterwards returns "", the
     * same result as if no id had ever been saved.
     */
    public static void clearMb() {
        SPUtils.getInstance().put(MB_ID, "");
    }
}
