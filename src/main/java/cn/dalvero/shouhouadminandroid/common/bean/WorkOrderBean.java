/*
 * Holds the fields of one work order as plain mutable state: each private field has a getter that
 * returns it and a setter that overwrites it, with no validation, conversion or derived values.
 * Times, status, type, payment method and comment values are all kept as Strings, money and
 * coordinates as doubles, and the shop details as a list of ShopDetailListData. Nothing enforces a
 * call order; a freshly built instance reports 0 for the numbers and null for every String and for
 * the list until the matching setter runs.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

import java.util.List;

/**
 * 工单bean
 */

public class WorkOrderBean {
    /**
     * The only int field; it stays 0 until setId is called, so a 0 here cannot be told apart from
     * an order whose id was never set.
     */
    private int id;
    private String bikeFault;
    private String userName;
    private String usercode;
    /**
     * totalFee and actualTotalFee are independent doubles: no code here relates them, so setting
     * one leaves the other unchanged, and neither is rounded, so a value such as 12.5 comes back
     * just as the setter stored it.
     */
    private double totalFee;
    private double actualTotalFee;
    private String city;
    private String province;
    private String subDealerCode;
    private String repairerName;
    private String repairerPhone;
    private String repairerId;
    /**
     * Spelled faultdesc with a lowercase d, unlike faultDesc in WorkOrderDetailBean, so the
     * accessor names differ between the two beans and copying one into the other needs an explicit
     * mapping of this pair.
     */
    private String faultdesc;
    private String address;
    private String repairResult;
    /**
     * The timestamps are opaque Strings; nothing parses or orders them, so comparing createTime
     * with finishTime, for example, needs parsing by the caller.
     */
    private String createTime;
    private String takeOrderTime;
    private String finishTime;
    private String orderType;
    private String reserveTime2;
    private String orderCode;
    private String imagesUrl;
    private String reserveTime1;
    /**
     * orderStatus is a String rather than an enum, so any check against a status is a string
     * comparison and an unexpected value is stored without complaint.
     */
    private String orderStatus;
    private String cellPhone;
    private String commentText;
    private String county;
    private String commentScore;
    private String payMethod;
    /**
     * latitude and longitude default to 0.0, so an order whose coordinates were never set reads as
     * the point 0,0 rather than as missing.
     */
    private double latitude;
    private String dealerCode;
    private double longitude;
    /**
     * canComment is kept as a String, not a boolean, so any yes/no test on it is a string
     * comparison done by the caller.
     */
    private String canComment;
    private String remark;
    private String commentGrade;
    /**
     * Stored by reference: setShopDetailList keeps the list object passed in and getShopDetailList
     * hands back that same object, so adding to or clearing it through either side changes what
     * this bean holds.
     */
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

    public String getCanComment() {
        return canComment;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public String getCity() {
        return city;
    }

    public String getCommentGrade() {
        return commentGrade;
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

    public String getDealerCode() {
        return dealerCode;
    }

    public String getFaultdesc() {
        return faultdesc;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public int getId() {
        return id;
    }

    public String getImagesUrl() {
        return imagesUrl;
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

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getProvince() {
        return province;
    }

    public String getRemark() {
        return remark;
    }

    public String getRepairResult() {
        return repairResult;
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

    public String getReserveTime1() {
        return reserveTime1;
    }

    public String getReserveTime2() {
        return reserveTime2;
    }

    public List<ShopDetailListData> getShopDetailList() {
        return shopDetailList;
    }

    public String getSubDealerCode() {
        return subDealerCode;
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

    public void setCanComment(String canComment) {
        this.canComment = canComment;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommentGrade(String commentGrade) {
        this.commentGrade = commentGrade;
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

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setFaultdesc(String faultdesc) {
        this.faultdesc = faultdesc;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * Accepts any int, including 0 or negatives; nothing checks uniqueness across instances.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setImagesUrl(String imagesUrl) {
        this.imagesUrl = imagesUrl;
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

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRepairResult(String repairResult) {
        this.repairResult = repairResult;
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

    public void setReserveTime1(String reserveTime1) {
        this.reserveTime1 = reserveTime1;
    }

    public void setReserveTime2(String reserveTime2) {
        this.reserveTime2 = reserveTime2;
    }

    /**
     * No copy is made and null is accepted, which leaves getShopDetailList returning null, so
     * callers that loop over it need a null guard.
     */
    public void setShopDetailList(List<ShopDetailListData> shopDetailList) {
        this.shopDetailList = shopDetailList;
    }

    public void setSubDealerCode(String subDealerCode) {
        this.subDealerCode = subDealerCode;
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

    public void setUsercode(String usercode) {
        this.usercode = usercode;
    }
}
