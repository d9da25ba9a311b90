/*
 * Holds one scanned part result: an id, main and sub item strings, an outGuaranteed flag and a
 * nested RepairPartBean. Each method reads or writes one field, and outGuaranteed starts false
 * here, unlike the true default in the part and item beans.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class ScanPartCodeBean {
    private int id;
    private String mainItem;
    private boolean outGuaranteed;
    /**
     * Null until setRepairPart is called, and the getter returns the stored reference, so changes
     * through it affect this bean.
     */
    private RepairPartBean repairPart;
    private String subItem;

    public int getId() {
        return this.id;
    }

    public String getMainItem() {
        return this.mainItem;
    }

    public RepairPartBean getRepairPart() {
        return this.repairPart;
    }

    public String getSubItem() {
        return this.subItem;
    }

    public boolean isOutGuaranteed() {
        return this.outGuaranteed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMainItem(String mainItem) {
        this.mainItem = mainItem;
    }

    public void setOutGuaranteed(boolean outGuaranteed) {
        this.outGuaranteed = outGuaranteed;
    }

    public void setRepairPart(RepairPartBean repairPart) {
        this.repairPart = repairPart;
    }

    public void setSubItem(String subItem) {
        this.subItem = subItem;
    }
}
