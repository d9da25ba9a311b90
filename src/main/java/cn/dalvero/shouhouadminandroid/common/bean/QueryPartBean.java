/*
 * Holds one part search result: its code, name and spec as text, plus a selection flag. The flag
 * starts false and changes only through setSelected, so each result in a list keeps whether it was
 * chosen.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

/**
 * 配件查询
 */

public class QueryPartBean {


    /**
     * partCode : GNE
     * partName : 格纳斯电机BF
     * partSpec : 电机(直流电机)-BF(后轮毂)
     */
    private String partCode;
    private String partName;
    private String partSpec;
    /**
     * A new bean is not selected, so isSelected returns false until setSelected(true) is called.
     */
    private boolean isSelected = false;//是否已选中

    public String getPartCode() {
        return partCode;
    }

    public String getPartName() {
        return partName;
    }

    public String getPartSpec() {
        return partSpec;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPartSpec(String partSpec) {
        this.partSpec = partSpec;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
