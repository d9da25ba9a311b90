/*
 * Read-only login reply holding the token, user name, real name, numeric user info id and linked
 * store id and name. userInfoId is a primitive int, so it reads 0 when never set, while the String
 * fields read null.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

/**
 * 登录结果
 */
public class UserLoginBean {
    private String token;
    private String userName;
    private String realName;
    private int userInfoId;
    private String relatedStoreId;
    private String relatedStoreName;

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getRealName() {
        return realName;
    }

    public int getUserInfoId() {
        return userInfoId;
    }

    public String getRelatedStoreId() {
        return relatedStoreId;
    }

    public String getRelatedStoreName() {
        return relatedStoreName;
    }
}
