/*
 * Pairs one value string with a selection flag that starts false and changes only through
 * setSelected, so each entry in a list records whether it was picked.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

public class DisposeResultBean {
    private String sysVaule;
    private boolean isSelected = false;//是否已选中

    public String getSysVaule() {
        return sysVaule;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSysVaule(String sysVaule) {
        this.sysVaule = sysVaule;
    }


}
