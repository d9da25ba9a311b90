/*
 * Describes one repair item: its main item and sub-item names, id, creation and last-operation
 * stamps, and disabled and guarantee flags. It also holds a single price object and a list of
 * related parts. Each field has a plain getter and setter with no derived values.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

import java.util.List;

public class RepairItemBean {

    /**
     * createTime and operateTime are kept as strings, so no date parsing or ordering check happens
     * here. Like creator and operator, they are null until set.
     */
    private String createTime;
    private String creator;
    /**
     * Both flags are primitive booleans that default to false. Their getters use the "is" prefix,
     * as isDisabled and isGuaranteeRefered.
     */
    private boolean disabled;
    private boolean guaranteeRefered;
    private int id;
    private String mainItem;
    private String operateTime;
    private String operator;
    /**
     * repairPrice is one RepairItemThreeLevelPriceBean object, not a list, and it stays null until
     * set. Callers reading its values need a null check.
     */
    private RepairItemThreeLevelPriceBean repairPrice;
    private String subItem;
    /**
     * Null until set. The setter keeps the caller's list reference and the getter returns that
     * same reference, so changes made through either side show in both.
     */
    private List<RepairPartBean> repairPartList;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public int getId() {
        return id;
    }

    public String getMainItem() {
        return mainItem;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getOperator() {
        return operator;
    }

    public List<RepairPartBean> getRepairPartList() {
        return repairPartList;
    }

    public RepairItemThreeLevelPriceBean getRepairPrice() {
        return repairPrice;
    }

    public String getSubItem() {
        return subItem;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isGuaranteeRefered() {
        return guaranteeRefered;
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

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setRepairPartList(List<RepairPartBean> repairPartList) {
        this.repairPartList = repairPartList;
    }

    public void setRepairPrice(RepairItemThreeLevelPriceBean repairPrice) {
        this.repairPrice = repairPrice;
    }

    public void setSubItem(String subItem) {
        this.subItem = subItem;
    }
}
