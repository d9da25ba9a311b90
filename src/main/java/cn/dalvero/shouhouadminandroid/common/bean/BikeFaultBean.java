/*
 * Holds one fault option: the value comes from the reply, and the checked flag is toggled on the
 * client during selection.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

/**
 * 车辆故障选项，checked 只在客户端使用
 */
public class BikeFaultBean {
    private String sysVaule;
    private boolean checked;

    public String getSysVaule() {
        return sysVaule;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
