/*
 * Holds one work order as plain fields: customer and address details, coordinates, dealer and
 * repairer details, fees, status, payment, comment and time values. Each method reads or writes
 * exactly one field, with no parsing or checks, so callers must convert the string times, status
 * and score themselves. Unset fields stay at Java defaults: null strings, 0 for id, and 0.0 for
 * fees and coordinates.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class WorkOrderBean {
    /**
     * actualTotalFee and totalFee are separate doubles; nothing here sets one from the other, so
     * each must be set on its own.
     */
    private double actualTotalFee;
    private String address;
    private String bikeFault;
    private String cellPhone;
    private String city;
    /**
     * Held as a String, not a number, so comparing or averaging scores needs parsing first, and
     * parsing must handle null or non-numeric text.
     */
    private String commentScore;
    private String commentText;
    private String county;
    /**
     * createTime, finishTime and takeOrderTime are plain strings, so their order cannot be checked
     * here; compare them only after parsing with the format the data uses.
     */
    private String createTime;
    private String dealerCode;
    private String faultdesc;
    private String finishTime;
    /**
     * An int id, while orderCode is a separate String; the setters keep no link between the two.
     */
    private int id;
    /**
     * Latitude and longitude default to 0.0, so an order whose position was never set reads as
     * 0.0, 0.0 and cannot be told apart from a real point there by value alone.
     */
    private double latitude;
    private double longitude;
    private String orderCode;
    /**
     * A free-form String with no fixed set of allowed values here, so callers must compare the
     * exact text with equals().
     */
    private String orderStatus;
    private String orderType;
    private String payMethod;
    private String province;
    private String repairResult;
    private String repairerId;
    private String repairerName;
    private String repairerPhone;
    private String subDealerCode;
    private String takeOrderTime;
    /**
     * A double, so sums of fees carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004, so round before display.
     */
    private double totalFee;
    private String userName;
    private String usercode;

    public double getActualTotalFee() {
        return this.actualTotalFee;
    }

    public String getAddress() {
        return this.address;
    }

    public String getBikeFault() {
        return this.bikeFault;
    }

    public String getCellPhone() {
        return this.cellPhone;
    }

    public String getCity() {
        return this.city;
    }

    public String getCommentScore() {
        return this.commentScore;
    }

    public String getCommentText() {
        return this.commentText;
    }

    public String getCounty() {
        return this.county;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getDealerCode() {
        return this.dealerCode;
    }

    public String getFaultdesc() {
        return this.faultdesc;
    }

    public String getFinishTime() {
        return this.finishTime;
    }

    public int getId() {
        return this.id;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    public String getOrderStatus() {
        return this.orderStatus;
    }

    public String getOrderType() {
        return this.orderType;
    }

    public String getPayMethod() {
        return this.payMethod;
    }

    public String getProvince() {
        return this.province;
    }

    public String getRepairResult() {
        return this.repairResult;
    }

    public String getRepairerId() {
        return this.repairerId;
    }

    public String getRepairerName() {
        return this.repairerName;
    }

    public String getRepairerPhone() {
        return this.repairerPhone;
    }

    public String getSubDealerCode() {
        return this.subDealerCode;
    }

    public String getTakeOrderTime() {
        return this.takeOrderTime;
    }

    public double getTotalFee() {
        return this.totalFee;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getUsercode() {
        return this.usercode;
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

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setFaultdesc(String faultdesc) {
        this.faultdesc = faultdesc;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Stores any double with no range check, so values outside -90 to 90 are kept as given.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Stores any double with no range check, so values outside -180 to 180 are kept as given.
     */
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

    public void setSubDealerCode(String subDealerCode) {
        this.subDealerCode = subDealerCode;
    }

    public void setTakeOrderTime(String takeOrderTime) {
        this.takeOrderTime = takeOrderTime;
    }

    /**
     * Overwrites totalFee only; actualTotalFee keeps its earlier value.
     */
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
