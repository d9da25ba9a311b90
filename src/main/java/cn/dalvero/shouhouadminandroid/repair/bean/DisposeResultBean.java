/*
 * Wraps a single string, sysVaule, behind a getter and setter. It is null until set.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class DisposeResultBean {

    private String sysVaule;

    public String getSysVaule() {
        return sysVaule;
    }

    public void setSysVaule(String sysVaule) {
        this.sysVaule = sysVaule;
    }
}
