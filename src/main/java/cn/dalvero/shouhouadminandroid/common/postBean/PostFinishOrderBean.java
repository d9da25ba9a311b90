/*
 * Collects the full state of a repair order for a finish-order request: location, customer and
 * repairer identity, order timeline, fault and repair description, payment and comment data, plus
 * lists of customer data and order detail entries. Every member is a plain field whose getter and
 * setter store or return the value unchanged. Nothing is validated or derived, so the caller must
 * fill in each field the receiving side expects.
 */
package cn.dalvero.shouhouadminandroid.common.postBean;

import cn.dalvero.shouhouadminandroid.common.bean.CustomerDataBean;
import cn.dalvero.shouhouadminandroid.common.bean.OrderDetailListBean;

import java.util.List;

public class PostFinishOrderBean {

    /**
     * Coordinates are doubles; an unset bean reports 0.0 for both, which cannot be told apart from
     * a real point at latitude 0, longitude 0.
     */
    private double latitude;
    private double longitude;
    private String userName;
    private String address;
    /**
     * Order identity and status are free-form strings; orderType and orderStatus take whatever
     * codes the caller sets, with no enum or check here.
     */
    private String orderCode;
    /**
     * createTime, takeOrderTime, repairStartTime and finishTime are kept as strings, so their
     * format and their order in time are neither parsed nor enforced here.
     */
    private String createTime;
    private String takeOrderTime;
    private String repairStartTime;
    private String finishTime;
    private String orderType;
    private String orderStatus;
    /**
     * commentScore is a String, not a number, so a score of 5 is set as "5", and any range check
     * lies with the caller.
     */
    private String commentText;
    private String commentScore;
    /**
     * Repairer name, phone and id are stored independently; nothing here keeps them consistent
     * with one another.
     */
    private String repairerName;
    private String repairerPhone;
    private String repairerId;
    private String cellPhone;
    private String bikeFault;
    private String usercode;
    private String faultDesc;
    private String repairResult;
    private String productBarCode;
    private String payMethod;
    /**
     * Both fees are doubles defaulting to 0.0, and nothing relates actualTotalFee to totalFee; for
     * example, totalFee 100.0 with actualTotalFee 80.0 is accepted as set.
     */
    private double totalFee;
    private double actualTotalFee;
    /**
     * customerData and orderDetailList stay null until set; they are not empty lists.
     */
    private List<CustomerDataBean> customerData;
    private List<OrderDetailListBean> orderDetailList;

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

    public String getCommentScore() {
        return commentScore;
    }

    public String getCommentText() {
        return commentText;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this bean.
     */
    public List<CustomerDataBean> getCustomerData() {
        return customerData;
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

    public String getRepairResult() {
        return repairResult;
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

    public void setCommentScore(String commentScore) {
        this.commentScore = commentScore;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later edits to that list change
     * what this bean holds.
     */
    public void setCustomerData(List<CustomerDataBean> customerData) {
        this.customerData = customerData;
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

    public void setRepairResult(String repairResult) {
        this.repairResult = repairResult;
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
