package user;

import com.blankj.utilcode.util.SPUtils;

/**
 * The logged-in user: token and profile fields kept in SharedPreferences, so a login survives a
 * restart until {@link #clear()}.
 */
public class UserInfo {

    /**
     * Every key lives in this one preferences file, so clear() wipes them together.
     */
    private static final String SP_NAME = "user_info";

    private static final String KEY_LOGIN = "is_login";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_CELLPHONE = "cellphone";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_REAL_NAME = "real_name";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_STORE_ID = "store_id";
    private static final String KEY_STORE_NAME = "store_name";
    private static final String KEY_COMPANY_ID = "company_id";

    private static SPUtils sp() {
        return SPUtils.getInstance(SP_NAME);
    }

    public static boolean isLogin() {
        // Defaults to false, so a fresh install or a cleared file reads as logged out.
        return sp().getBoolean(KEY_LOGIN, false);
    }

    public static void setLoggedIn(boolean login) {
        // The true flag commits synchronously, so the value is written before this call returns.
        // The same holds for every setter here.
        sp().put(KEY_LOGIN, login, true);
    }

    public static String getToken() {
        // Reads as an empty string, not null, when no token is stored.
        return sp().getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        sp().put(KEY_TOKEN, token, true);
    }

    /**
     * The server hands a renewed token back in the RefreshToken header; it replaces the stored
     * token, so the next request carries it.
     */
    public static void saveRefreshToken(String token) {
        // Uses the same key as setToken, so no separate refresh token is kept.
        setToken(token);
    }

    public static String getCellphone() {
        return sp().getString(KEY_CELLPHONE, "");
    }

    public static void setCellphone(String cellphone) {
        sp().put(KEY_CELLPHONE, cellphone, true);
    }

    public static String getUserName() {
        return sp().getString(KEY_USER_NAME, "");
    }

    public static void setUserName(String userName) {
        sp().put(KEY_USER_NAME, userName, true);
    }

    public static String getRealName() {
        return sp().getString(KEY_REAL_NAME, "");
    }

    public static void setRealName(String realName) {
        sp().put(KEY_REAL_NAME, realName, true);
    }

    /**
     * The user info id of the login.
     */
    public static String getUserId() {
        // Ids are stored as strings, and a missing id reads as empty.
        return sp().getString(KEY_USER_ID, "");
    }

    public static void setUserId(String userId) {
        sp().put(KEY_USER_ID, userId, true);
    }

    /**
     * The store (shop) the user belongs to.
     */
    public static String getStoreId() {
        return sp().getString(KEY_STORE_ID, "");
    }

    public static void setStoreId(String storeId) {
        sp().put(KEY_STORE_ID, storeId, true);
    }

    public static String getStoreName() {
        return sp().getString(KEY_STORE_NAME, "");
    }

    public static void setStoreName(String storeName) {
        sp().put(KEY_STORE_NAME, storeName, true);
    }

    /**
     * The dealer (company) the user's store belongs to.
     */
    public static String getCompanyId() {
        return sp().getString(KEY_COMPANY_ID, "");
    }

    public static void setCompanyId(String companyId) {
        sp().put(KEY_COMPANY_ID, companyId, true);
    }

    /**
     * Logs out: drops the token and every user field.
     */
    public static void clear() {
        // Removes every key in the file, the login flag included, so isLogin() reads false
        // afterwards.
        sp().clear(true);
    }
}
