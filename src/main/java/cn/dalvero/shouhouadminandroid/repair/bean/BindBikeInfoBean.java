/*
 * Holds one bike record. It has string fields for battery, brand, purchase date, colour image and
 * colour name, customer, frame, hub and product barcodes, licensing number, product prefix name,
 * and store id and name, each with a plain getter and setter. There is no validation, conversion
 * or derived value: every getter returns exactly what its setter stored. The one non-string field
 * is a selection flag that is not tied to any other field.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class BindBikeInfoBean{
    /**
     * Every string field is null until its setter runs. Readers such as display code should expect
     * null for any value that was never set.
     */
    private String Battery;
    private String Brand;
    /**
     * BuyDate is kept as a string, so no date parsing or range check happens in this class.
     */
    private String BuyDate;
    private String ColorImage;
    private String ColorName;
    private String CustomerName;
    private String FrameBarcode;
    private String HubBarcode;
    private String LicensingNo;
    private String ProductBarCode;
    private String ProductPrefixName;
    private String StoreID;
    private String StoreName;
    /**
     * Starts false on each new instance. Only setSelected changes it, so a list of these beans can
     * track which entries are chosen without touching the bike data.
     */
    private boolean isSelected = false;

    public String getBattery() {
        return Battery;
    }

    public String getBrand() {
        return Brand;
    }

    public String getBuyDate() {
        return BuyDate;
    }

    public String getColorImage() {
        return ColorImage;
    }

    public String getColorName() {
        return ColorName;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getFrameBarcode() {
        return FrameBarcode;
    }

    public String getHubBarcode() {
        return HubBarcode;
    }

    public String getLicensingNo() {
        return LicensingNo;
    }

    public String getProductBarCode() {
        return ProductBarCode;
    }

    public String getProductPrefixName() {
        return ProductPrefixName;
    }

    public String getStoreID() {
        return StoreID;
    }

    public String getStoreName() {
        return StoreName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBattery(String Battery) {
        this.Battery = Battery;
    }

    public void setBrand(String Brand) {
        this.Brand = Brand;
    }

    public void setBuyDate(String BuyDate) {
        this.BuyDate = BuyDate;
    }

    public void setColorImage(String ColorImage) {
        this.ColorImage = ColorImage;
    }

    public void setColorName(String ColorName) {
        this.ColorName = ColorName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public void setFrameBarcode(String FrameBarcode) {
        this.FrameBarcode = FrameBarcode;
    }

    public void setHubBarcode(String HubBarcode) {
        this.HubBarcode = HubBarcode;
    }

    public void setLicensingNo(String LicensingNo) {
        this.LicensingNo = LicensingNo;
    }

    public void setProductBarCode(String ProductBarCode) {
        this.ProductBarCode = ProductBarCode;
    }

    public void setProductPrefixName(String ProductPrefixName) {
        this.ProductPrefixName = ProductPrefixName;
    }

    /**
     * The setter drops the "is" prefix, so JavaBeans-style tools see this pair, isSelected and
     * setSelected, as a boolean property named "selected".
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStoreID(String StoreID) {
        this.StoreID = StoreID;
    }

    public void setStoreName(String StoreName) {
        this.StoreName = StoreName;
    }
}
