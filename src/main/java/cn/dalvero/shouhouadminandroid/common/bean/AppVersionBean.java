/*
 * Read-only record of the newest version's name, remarks, download URL and force flag;
 * Serializable lets it ride inside an Intent or Bundle.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

import java.io.Serializable;

/**
 * 最新版本信息，作为 Serializable 传给升级页
 */
public class AppVersionBean implements Serializable {
    private String versionName;
    private String remarks;
    private String downloadUrl;
    /**
     * A primitive boolean, so it reads false whenever the reply leaves it out.
     */
    private boolean forceUpdate;

    public String getVersionName() {
        return versionName;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
