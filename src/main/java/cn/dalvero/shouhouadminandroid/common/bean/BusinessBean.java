/*
 * Read-only contact card for a dealer's liaison, holding avatar URL, name, phone and duty, each
 * exposed through a getter with no setter.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

/**
 * 经销商对接人
 */
public class BusinessBean {
    private String avatarurl;
    private String name;
    private String cellphone;
    private String duty;

    public String getAvatarurl() {
        return avatarurl;
    }

    public String getName() {
        return name;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getDuty() {
        return duty;
    }
}
