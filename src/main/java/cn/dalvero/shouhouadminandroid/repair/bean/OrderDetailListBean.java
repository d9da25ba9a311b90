/*
 * Describes one repair item on an order: its order code, item and sub-item names, guarantee
 * status, item price, labour fee and id. It also carries the parts used, as a list of
 * PartListBean. Values go in and out unchanged, and nothing here totals the item price, labour fee
 * and part prices.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

import java.util.List;

public class OrderDetailListBean {

    private String guaranteeStatus;
    /**
     * id and repairItemId are two separate ints, and both read 0 until set. The bean does not link
     * repairItemId to any RepairItemBean.
     */
    private int id;
    /**
     * The fees are doubles, so adding them up can leave binary rounding error. For example, 0.1 +
     * 0.2 gives 0.30000000000000004, so totals shown to users need explicit rounding.
     */
    private double itemManHourFee;
    private double itemPrice;
    private String orderCode;
    private String repairItem;
    private int repairItemId;
    private String subRepairItem;
    /**
     * Null until setPartList runs. The setter stores the caller's list reference and the getter
     * hands back that same reference, so any change made through either side is visible to both.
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
