/*
 * Holds one repair line of an order: its item names, guarantee status, two prices and the list of
 * PartListBean entries used for it. Getters and setters store and return values as given, and no
 * totals are computed here. The part list is shared by reference, not copied.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

import java.util.List;

public class OrderDetailListBean {

    /**
     * guaranteeStatus : 1
     * id : 98127
     * itemManHourFee : 0.0
     * itemPrice : 110.0
     * orderCode : 201702190003709
     * partList : [{"guaranteeStatus":"","partCode":"PIS","partName":"派斯散热器","partPrice":110,"partQty":1,"uniqueCode":""},{"manHourFee":0,"partCode":"","partName":"营口散热器","partPrice":0,"partQty":1}]
     * repairItem : 龙头维修
     * subRepairItem : 龙头系统换车
     */

    private String guaranteeStatus;
    /**
     * id and repairItemId are primitive ints, so an id that was never set reads 0. The sample
     * above has no repairItemId key, so it would stay 0.
     */
    private int id;
    /**
     * Both prices are doubles. In the sample, itemPrice 110.0 equals the first part's partPrice
     * 110 times partQty 1, but nothing here checks that these figures agree.
     */
    private double itemManHourFee;
    private double itemPrice;
    private String orderCode;
    private String repairItem;
    private int repairItemId;
    private String subRepairItem;
    /**
     * Not initialised, so getPartList returns null until setPartList is called. setPartList keeps
     * the given list object itself, so later changes to that list show through getPartList.
     */
    private List<PartListBean> partList;

    public String getGuaranteeStatus() {
        return guaranteeStatus;
    }

    public int getId() {
        return id;
    }

    public double getItemManHourFee() {
        return itemManHourFee;
    }

    public double getItemPrice() {
        return itemPrice;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public List<PartListBean> getPartList() {
        return partList;
    }

    public String getRepairItem() {
        return repairItem;
    }

    public int getRepairItemId() {
        return repairItemId;
    }

    public String getSubRepairItem() {
        return subRepairItem;
    }

    public void setGuaranteeStatus(String guaranteeStatus) {
        this.guaranteeStatus = guaranteeStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemManHourFee(double itemManHourFee) {
        this.itemManHourFee = itemManHourFee;
    }

    public void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPartList(List<PartListBean> partList) {
        this.partList = partList;
    }

    public void setRepairItem(String repairItem) {
        this.repairItem = repairItem;
    }

    public void setRepairItemId(int repairItemId) {
        this.repairItemId = repairItemId;
    }

    public void setSubRepairItem(String subRepairItem) {
        this.subRepairItem = subRepairItem;
    }
}
