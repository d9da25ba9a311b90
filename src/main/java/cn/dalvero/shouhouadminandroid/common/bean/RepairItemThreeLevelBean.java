/*
 * Describes one leaf of the repair item tree: the item's labels, time and operator fields, flags
 * and nested price as received, plus three fields the sample data lacks, which get values only
 * from their defaults and setters. Those three are newPart, oldPart and outGuaranteed. Unlike
 * RepairItemBean, it has no repairPartList field, so the part list shown under that key in the
 * sample is not held on this bean.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

import cn.dalvero.shouhouadminandroid.repair.bean.RepairItemThreeLevelPriceBean;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairPartBean;

/**
 * 维修项目3级节点
 */

public class RepairItemThreeLevelBean {

    /**
     * createTime : 2017-06-18T11:43:30.353
     * disabled : false
     * guaranteeRefered : false
     * id : 337727404
     * mainItem : 后保险杠
     * operateTime : 2017-06-18T11:43:30.353
     * repairPartList : [{"partCode":"PP_HuoPinLuoShen","partName":"货品螺伸","partSpec":"1个/货品螺伸"}]
     * repairPrice : {"createTime":"2017-06-18T11:43:30.353","guaranteePrice":0.1,"id":1421048,"operateTime":"2017-06-18T11:43:30.353","price":0.1,"repairItemID":337727404}
     * subItem : +
     */

    private String createTime;
    private String creator;
    private boolean disabled;
    /**
     * guaranteeRefered comes with the item data, while outGuaranteed is set separately, and
     * neither setter updates the other.
     */
    private boolean guaranteeRefered;
    /**
     * As an int, id holds values up to 2,147,483,647, and the sample id 337727404 fits in that
     * range.
     */
    private int id;
    private String mainItem;
    private String operateTime;
    private String operator;
    /**
     * The getter returns the same price object the setter was given, so a change made to it shows
     * in every holder of that reference.
     */
    private RepairItemThreeLevelPriceBean repairPrice;
    private String subItem;
    /**
     * Not initialised here, so getNewPart and getOldPart return null until their setters run, and
     * callers must check for null before reading any part field.
     */
    private RepairPartBean newPart;//默认是空对象
    private RepairPartBean oldPart;//默认是空对象
    /**
     * The only field here with a non-default start value. An item counts as outside guarantee
     * until setOutGuaranteed(false) is called, whatever guaranteeRefered holds.
     */
    private boolean outGuaranteed = true;//默认都是属于质保外的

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

    public RepairPartBean getNewPart() {
        return newPart;
    }

    public RepairPartBean getOldPart() {
        return oldPart;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getOperator() {
        return operator;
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

    public boolean isOutGuaranteed() {
        return outGuaranteed;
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
