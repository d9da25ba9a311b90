/*
 * Collects the fields of a new service request: where the faulty bike is and where the phone is,
 * who the customer and technician are, which store is involved, what is wrong and the time window
 * asked for. Getters and setters store and return values as given, and nothing here validates,
 * formats or cross-checks them. Coordinates are primitive doubles, and every other field is text.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

/**
 * 发起预约
 */

public class PostCreateOrderBean {
    /**
     * AppCurrentLatitude : 0
     * AppCurrentLongitude : 0
     * ServiceType : 马上
     */
    private String address;// 故障车地址路线
    /**
     * There are two separate location sets: address with latitude and longitude for the bike, and
     * appCurrentAddress with appCurrentLatitude and appCurrentLongitude for the phone. Filling one
     * set does not fill the other.
     */
    private String appCurrentAddress;//手机当前地址
    /**
     * Coordinates are primitive doubles, so an unset one reads 0.0, the same value the sample
     * shows. By value alone, a caller cannot tell an unset coordinate from a real 0.0.
     */
    private double appCurrentLatitude;// app当前地址坐标
    /**
     * Each latitude pairs with the longitude on the next line, and setting only one leaves the
     * other at 0.0.
     */
    private double appCurrentLongitude;
    /**
     * repairerId and repairerName are set independently, so keeping them about the same person is
     * up to the caller. The same holds for relatedStoreId and relatedStoreName.
     */
    private String repairerId;// '技师Id或专口师傅Id'
    private String serviceType;// 服务类型
    private String userName;// '用户名或顾客姓名'
    private String bikeFault;//维修内容
    private String cellPhone;// 顾客电话
    private double latitude;// 故障车坐标
    private double longitude;
    private String orderType;// 工单类型
    private String relatedStoreId;// 门店Id
    private String relatedStoreName;
    private String repairerName;
    /**
     * Both reserve times are plain strings stored as given. The bean neither parses them nor
     * checks that reserveTime1 comes before reserveTime2.
     */
    private String reserveTime1;// 最早预约时间
    private String reserveTime2;// 最晚预约时间


    public String getAddress() {
        return address;
    }

    public String getAppCurrentAddress() {
        return appCurrentAddress;
    }

    public double getAppCurrentLatitude() {
        return appCurrentLatitude;
    }

    public double getAppCurrentLongitude() {
        return appCurrentLongitude;
    }

    public String getBikeFault() {
        return bikeFault;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getRelatedStoreId() {
        return relatedStoreId;
    }

    public String getRelatedStoreName() {
        return relatedStoreName;
    }

    public String getRepairerId() {
        return repairerId;
    }

    public String getRepairerName() {
        return repairerName;
    }

    public String getReserveTime1() {
        return reserveTime1;
    }

    public String getReserveTime2() {
        return reserveTime2;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getUserName() {
        return userName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppCurrentAddress(String appCurrentAddress) {
        this.appCurrentAddress = appCurrentAddress;
    }

    public void setAppCurrentLatitude(double appCurrentLatitude) {
        this.appCurrentLatitude = appCurrentLatitude;
    }

    public void setAppCurrentLongitude(double appCurrentLongitude) {
        this.appCurrentLongitude = appCurrentLongitude;
    }

    public void setBikeFault(String bikeFault) {
        this.bikeFault = bikeFault;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setRelatedStoreId(String relatedStoreId) {
        this.relatedStoreId = relatedStoreId;
    }

    public void setRelatedStoreName(String relatedStoreName) {
        this.relatedStoreName = relatedStoreName;
    }

    public void setRepairerId(String repairerId) {
        this.repairerId = repairerId;
    }

    public void setRepairerName(String repairerName) {
        this.repairerName = repairerName;
    }

    public void setReserveTime1(String reserveTime1) {
        this.reserveTime1 = reserveTime1;
    }

    public void setReserveTime2(String reserveTime2) {
        this.reserveTime2 = reserveTime2;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
