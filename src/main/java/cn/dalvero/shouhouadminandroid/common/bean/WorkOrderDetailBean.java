/*
 * Holds the full detail of one work order as plain mutable state, where every private field has
 * one getter returning it and one setter overwriting it, with no checks or derived values.
 * Compared with WorkOrderBean it also carries a nested CustomerDataBean, dealer and sub-dealer
 * names, a customer departure fee, a product bar code, a repair start time and a list of
 * OrderDetailListBean entries, and it has no id, comment grade, image URL, remark, repair result,
 * reservation times or canComment. Until a setter runs, doubles read 0.0 and the Strings, the
 * nested bean and both lists read null.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

import java.util.List;

/**
 * 工单详情的bean
 */

public class WorkOrderDetailBean {
    private double actualTotalFee;
    private String address;
    private String bikeFault;
    private String cellPhone;
    private String city;
    private String commentScore;
    private String commentText;
    private String county;
    private String createTime;
    /**
     * Holds a reference to a nested CustomerDataBean, not a copy; it is null until setCustomerData
     * runs, so a chained call such as a getter on getCustomerData() needs a null check first.
     */
    private CustomerDataBean customerData;
    private String dealerCode;
    private String dealerName;
    /**
     * None of the three fees is derived from the others here; if a display needs, say, totalFee
     * 50.0 plus departureFeeCustomer 10.0, the 60.0 must be computed by the caller.
     */
    private double departureFeeCustomer;
    /**
     * Spelled faultDesc with a capital D, unlike faultdesc in WorkOrderBean, so getFaultDesc and
     * getFaultdesc are different names and code moving values between the beans must map them by
     * hand.
     */
    private String faultDesc;
    private String finishTime;
    private double latitude;
    private double longitude;
    private String orderCode;
    /**
     * Like in WorkOrderBean, status and type are free Strings, so an unknown value is stored as-is
     * and comparisons are plain string equality done by the caller.
     */
    private String orderStatus;
    private String orderType;
    private String payMethod;
    private String productBarCode;
    private String province;
    /**
     * repairStartTime sits alongside createTime, takeOrderTime and finishTime as unparsed Strings;
     * nothing here checks that they are in chronological order or well formed.
     */
    private String repairStartTime;
    private String repairerId;
    private String repairerName;
    private String repairerPhone;
    private String subDealerCode;
    private String subDealerName;
    private String takeOrderTime;
    private double totalFee;
    private String userName;
    private String usercode;
    /**
     * orderDetailList and shopDetailList are distinct lists of different element types; both are
     * stored and returned by reference, so mutating a returned list alters this bean's contents.
     */
    private List<OrderDetailListBean> orderDetailList;

    private List<ShopDetailListData> shopDetailList;

    public double getActualTotalFee() {
        return actualTotalFee;
    }

    public String getAddress() {
        return address;
    }

    public String getBikeFault() {
        return bikeFault;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getCity() {
        return city;
    }

    public String getCommentScore() {
        return commentScore;
    }

    public String getCommentText() {
        return commentText;
    }

    public String getCounty() {
        return county;
    }

    public String getCreateTime() {
        return createTime;
    }

    public CustomerDataBean getCustomerData() {
        return customerData;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }

    public double getDepartureFeeCustomer() {
        return departureFeeCustomer;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * Returns null rather than an empty list when nothing was set, so loops over the result need a
     * guard.
     */
    public List<OrderDetailListBean> getOrderDetailList() {
        return orderDetailList;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getProductBarCode() {
        return productBarCode;
    }

    public String getProvince() {
        return province;
    }

    public String getRepairStartTime() {
        return repairStartTime;
    }

    public String getRepairerId() {
        return repairerId;
    }

    public String getRepairerName() {
        return repairerName;
    }

    public String getRepairerPhone() {
        return repairerPhone;
    }

    public List<ShopDetailListData> getShopDetailList() {
        return shopDetailList;
    }

    public String getSubDealerCode() {
        return subDealerCode;
    }

    public String getSubDealerName() {
        return subDealerName;
    }

    public String getTakeOrderTime() {
        return takeOrderTime;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public String getUserName() {
        return userName;
    }

    public String getUsercode() {
        return usercode;
    }

    public void setActualTotalFee(double actualTotalFee) {
        this.actualTotalFee = actualTotalFee;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBikeFault(String bikeFault) {
        this.bikeFault = bikeFault;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCustomerData(CustomerDataBean customerData) {
        this.customerData = customerData;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    /**
     * Accepts any double, including negative values; no rounding is applied.
     */
    public void setDepartureFeeCustomer(double departureFeeCustomer) {
        this.departureFeeCustomer = departureFeeCustomer;
    }

    public void setFaultDesc(String faultDesc) {
        this.faultDesc = faultDesc;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Keeps the passed list itself; later changes the caller makes to that list show up here.
     */
    public void setOrderDetailList(List<OrderDetailListBean> orderDetailList) {
        this.orderDetailList = orderDetailList;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setProductBarCode(String productBarCode) {
        this.productBarCode = productBarCode;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRepairStartTime(String repairStartTime) {
        this.repairStartTime = repairStartTime;
    }

    public void setRepairerId(String repairerId) {
        this.repairerId = repairerId;
    }

    public void setRepairerName(String repairerName) {
        this.repairerName = repairerName;
    }

    public void setRepairerPhone(String repairerPhone) {
        this.repairerPhone = repairerPhone;
    }

    public void setShopDetailList(List<ShopDetailListData> shopDetailList) {
        this.shopDetailList = shopDetailList;
    }

    public void setSubDealerCode(String subDealerCode) {
        this.subDealerCode = subDealerCode;
    }

    public void setSubDealerName(String subDealerName) {
        this.subDealerName = subDealerName;
    }

    public void setTakeOrderTime(String takeOrderTime) {
        this.takeOrderTime = takeOrderTime;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Like every setter here, overwrites without validation; passing null clears the value.
     */
    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }

}
