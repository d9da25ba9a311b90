/*
 * Holds one scanned repair item result: an id, main and sub item strings, two flags, a nested part
 * and a nested price record. Each method reads or writes one field with no checks. Both flags
 * start false, and both nested beans are null until set.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class ScanRepairItemCodeBean {
    private boolean guaranteeRefered;
    private int id;
    private String mainItem;
    /**
     * Defaults to false here, while RepairItemThreeLevelBean and RepairPartBean start their flag
     * of the same name at true.
     */
    private boolean outGuaranteed;
    /**
     * Both nested references are null until set, and their getters return the stored objects
     * themselves rather than copies.
     */
    private RepairPartBean repairPart;
    private RepairItemThreeLevelPriceBean repairPrice;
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

    public RepairItemThreeLevelPriceBean getRepairPrice() {
        return this.repairPrice;
    }

    public String getSubItem() {
        return this.subItem;
    }

    public boolean isGuaranteeRefered() {
        return this.guaranteeRefered;
    }

    public boolean isOutGuaranteed() {
        return this.outGuaranteed;
    }

    public void setGuaranteeRefered(boolean guaranteeRefered) {
        this.guaranteeRefered = guaranteeRefered;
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

    public void setRepairPrice(RepairItemThreeLevelPriceBean repairPrice) {
        this.repairPrice = repairPrice;
    }

    public void setSubItem(String subItem) {
        this.subItem = subItem;
    }
}
