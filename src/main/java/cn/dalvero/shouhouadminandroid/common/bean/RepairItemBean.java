/*
 * Describes one repair item: its labels, time and operator fields, two flags, a nested price
 * object and a list of parts. The price and part types come from the repair bean package, and this
 * class only stores and returns references to them, without copying. It has the same fields as
 * RepairItemThreeLevelBean except one difference: it keeps a repairPartList, where that class
 * keeps single newPart and oldPart slots and an outGuaranteed flag.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

import cn.dalvero.shouhouadminandroid.repair.bean.RepairItemThreeLevelPriceBean;
import cn.dalvero.shouhouadminandroid.repair.bean.RepairPartBean;

import java.util.List;

public class RepairItemBean {

    /**
     * createTime : 2017-06-18T11:42:32.013
     * disabled : false
     * guaranteeRefered : true
     * id : 780619565
     * mainItem : 车架子换
     * operateTime : 2017-06-18T11:42:32.013
     * repairPartList : [{"partCode":"","partName":""}]
     * repairPrice : {"createTime":"2017-06-18T11:42:32.013","guaranteePrice":0.1,"id":1421045,"operateTime":"2017-06-18T11:42:32.013","price":0.1,"repairItemID":780619565}
     * subItem : 车架子换
     */

    private String createTime;
    /**
     * creator and operator have no keys in the sample, so they stay null unless their setters are
     * called.
     */
    private String creator;
    /**
     * Primitive booleans default to false, so an item whose flags were never set reads isDisabled
     * false and isGuaranteeRefered false.
     */
    private boolean disabled;
    private boolean guaranteeRefered;
    private int id;
    private String mainItem;
    /**
     * operateTime and createTime are kept as text in the form the sample shows, so ordering or
     * comparing them needs parsing first.
     */
    private String operateTime;
    private String operator;
    /**
     * In the sample, repairPrice is a nested object carrying both price and guaranteePrice, and
     * its repairItemID equals this item's id 780619565, which links the price to its item.
     */
    private RepairItemThreeLevelPriceBean repairPrice;
    private String subItem;
    /**
     * Not initialised, so getRepairPartList returns null until it is set, and a missing list is a
     * different state from an empty one.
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
