/*
 * Holds one part entry (code, name and spec) along with a selection flag.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class QueryPartBean {

    private String partCode;
    private String partName;
    private String partSpec;
    /**
     * Starts false on each new instance and changes only through setSelected. Because the getter
     * is isSelected, JavaBeans-style tools name this property "selected".
     */
    private boolean isSelected = false;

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
