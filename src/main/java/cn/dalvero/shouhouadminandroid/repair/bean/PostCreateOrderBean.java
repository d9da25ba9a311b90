/*
 * Collects the fields for a new repair order: the customer's name, phone and address with
 * coordinates, and a second set of address and coordinates held under appCurrent names. It also
 * holds the bike fault, order type, service type, related store, assigned repairer and two reserve
 * times. Every field has a plain getter and setter. There is no validation, conversion or field
 * that depends on another, so whatever is set is exactly what is read back.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class PostCreateOrderBean {

    private String address;
    /**
     * The appCurrent address and coordinates are stored separately from address, latitude and
     * longitude. Neither set is copied or derived from the other here, so each must be filled on
     * its own.
     */
    private String appCurrentAddress;
    /**
     * All four coordinate fields are primitive doubles that default to 0.0. An order built without
     * them therefore reads back as 0.0, 0.0 rather than null, and that value cannot be told apart
     * from a real zero.
     */
    private double appCurrentLatitude;
    private double appCurrentLongitude;
    /**
     * bikeFault, orderType and serviceType are free strings. No set of allowed values is checked
     * in this class.
     */
    private String bikeFault;
    private String cellPhone;
    private double latitude;
    private double longitude;
    private String orderType;
    /**
     * Ids and their display names are kept in separate string fields, both for the store and for
     * the repairer. The bean does not check that an id matches its name, so callers must set them
     * together.
     */
    private String relatedStoreId;
    private String relatedStoreName;
    private String repairerId;
    private String repairerName;
    /**
     * Both reserve times are plain strings. No format is parsed, and nothing here checks that one
     * comes before the other.
     */
    private String reserveTime1;
    private String reserveTime2;
    private String serviceType;
    private String userName;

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
