/*
 * Holds one bike's binding record as thirteen text fields plus a selection flag, and each field is
 * read and written only through its plain getter and setter, with no checks or conversions. The
 * flag is the one field not taken from the bike record. It starts false and is changed only by
 * setSelected, so each bean carries its own picked state while it sits in a list.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

public class BindBikeInfoBean {
    /**
     * Field names start with a capital letter, and each accessor repeats that spelling after get
     * or set, so getBattery and setBattery belong to Battery; renaming a field without its two
     * accessors breaks that pairing.
     */
    private String Battery;//电池条码
    private String Brand;//品牌
    /**
     * BuyDate is kept as the raw text given to setBuyDate, so no date parsing or format check
     * happens here and any check belongs to the caller.
     */
    private String BuyDate;//购买日期
    private String ColorImage;//车辆颜色图片
    private String ColorName;//车辆颜色 彩色
    private String CustomerName;//客户姓名
    private String FrameBarcode;//车架号
    private String HubBarcode;//车轮毂号
    private String LicensingNo;//证照号码
    /**
     * ProductBarCode has a capital C here, while CustomerDataBean spells the same idea
     * ProductBarcode, so code moving a value between the two beans must call getProductBarCode on
     * one and setProductBarcode on the other.
     */
    private String ProductBarCode;//车辆条码
    private String ProductPrefixName;//产品型号
    private String StoreID;//门店ID
    private String StoreName;// 门店名称

    /**
     * Initialised to false, so a freshly built bean counts as not picked until setSelected(true)
     * is called.
     */
    private boolean isSelected = false;//是否已选中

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

    /**
     * Returns whatever setSelected last stored, or false for a bean whose setSelected was never
     * called.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setBattery(String battery) {
        Battery = battery;
    }

    public void setBrand(String brand) {
        Brand = brand;
    }

    public void setBuyDate(String buyDate) {
        BuyDate = buyDate;
    }

    public void setColorImage(String colorImage) {
        ColorImage = colorImage;
    }

    public void setColorName(String colorName) {
        ColorName = colorName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setFrameBarcode(String frameBarcode) {
        FrameBarcode = frameBarcode;
    }

    public void setHubBarcode(String hubBarcode) {
        HubBarcode = hubBarcode;
    }

    public void setLicensingNo(String licensingNo) {
        LicensingNo = licensingNo;
    }

    public void setProductBarCode(String productBarCode) {
        ProductBarCode = productBarCode;
    }

    public void setProductPrefixName(String productPrefixName) {
        ProductPrefixName = productPrefixName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStoreID(String storeID) {
        StoreID = storeID;
    }

    public void setStoreName(String storeName) {
        StoreName = storeName;
    }
}
