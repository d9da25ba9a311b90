/*
 * Holds one permission entry, just its name, read through a getter.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

/**
 * 用户权限
 */
public class UserPermissionData {
    private String permname;

    public String getPermname() {
        return permname;
    }
}
