/*
 * Pairs a subItem string with a sysVaule string; both start null and the setters store whatever
 * they are given.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class RepairSettingBean {
    private String subItem;

    private String sysVaule;

    public String getSubItem() {
        return subItem;
    }

    public String getSysVaule() {
        return sysVaule;
    }

    public void setSubItem(String subItem) {
        this.subItem = subItem;
    }

    public void setSysVaule(String sysVaule) {
        this.sysVaule = sysVaule;
    }
}
