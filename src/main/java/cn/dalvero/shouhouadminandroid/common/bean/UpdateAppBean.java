/*
 * Wraps the version-check reply, so test getAppVersion for null before reading it.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

/**
 * 版本检查结果，无新版本时 appVersion 为空
 */
public class UpdateAppBean {
    private AppVersionBean appVersion;

    public AppVersionBean getAppVersion() {
        return appVersion;
    }
}
