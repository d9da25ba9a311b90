/*
 * Holds one repair item record: main and sub item text, a new part and an old part, a price
 * record, and creation and operation metadata. Each method reads or writes exactly one field with
 * no checks, so callers decide what counts as valid. Fields that are never set keep Java defaults
 * (null, 0 or false), except outGuaranteed, which starts true.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class RepairItemThreeLevelBean {
    private String createTime;
    private String creator;
    private boolean disabled;
    private boolean guaranteeRefered;
    private int id;
    private String mainItem;
    /**
     * newPart and oldPart are separate RepairPartBean references and both stay null until set, so
     * callers must null-check them before reading their fields.
     */
    private RepairPartBean newPart;
    private RepairPartBean oldPart;
    private String operateTime;
    private String operator;
    /**
     * Starts true, not at the boolean default false, so isOutGuaranteed() returns true for an
     * instance whose value was never set.
     */
    private boolean outGuaranteed = true;
    /**
     * Null until setRepairPrice is called; the price bean carries its own mainItem and subItem,
     * which nothing here keeps in step with this item's.
     */
    private RepairItemThreeLevelPriceBean repairPrice;
    private String subItem;

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreator() {
        return this.creator;
    }

    public int getId() {
        return this.id;
    }

    public String getMainItem() {
        return this.mainItem;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned part also show up
     * on this item.
     */
    public RepairPartBean getNewPart() {
        return this.newPart;
    }

    public RepairPartBean getOldPart() {
        return this.oldPart;
    }

    public String getOperateTime() {
        return this.operateTime;
    }

    public String getOperator() {
        return this.operator;
    }

    public RepairItemThreeLevelPriceBean getRepairPrice() {
        return this.repairPrice;
    }

    public String getSubItem() {
        return this.subItem;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public boolean isGuaranteeRefered() {
        return this.guaranteeRefered;
    }

    public boolean isOutGuaranteed() {
        return this.outGuaranteed;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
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

    public void setNewPart(RepairPartBean newPart) {
        this.newPart = newPart;
    }

    public void setOldPart(RepairPartBean oldPart) {
        this.oldPart = oldPart;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOutGuaranteed(boolean outGuaranteed) {
        this.outGuaranteed = outGuaranteed;
    }

    public void setRepairPrice(RepairItemThreeLevelPriceBean repairPrice) {
        this.repairPrice = repairPrice;
    }

    public void setSubItem(String subItem) {
        this.subItem = subItem;
    }
}
