package cn.dalvero.shouhouadminandroid.repair.bean;

/**
 * Service type paired with its setting value. The field name sysVaule is kept as spelled.
 */
public class ServiceTypeBean {
    private String sysVaule;
    private String type;

    public String getSysVaule() {
        return this.sysVaule;
    }

    public String getType() {
        return this.type;
    }

    public void setSysVaule(String sysVaule) {
        this.sysVaule = sysVaule;
    }

    public void setType(String type) {
        this.type = type;
    }
}
