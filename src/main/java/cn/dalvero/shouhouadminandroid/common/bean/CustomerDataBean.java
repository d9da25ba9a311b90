/*
 * Holds the result of one customer lookup as six text fields, and each is stored and returned
 * unchanged by a plain getter and setter.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

/**
 * 客户信息查询
 */

public class CustomerDataBean {
    /**
     * BuyDate : 0001-01-01T00:00:00
     * ColorName : 横榄花串彩 红红红
     * ProductBarcode : 137522111796
     * ProductPrefixName : DV29
     */

    private String BuyDate;// 购买时间
    private String ColorName;// 车辆颜色
    /**
     * CustomerCellPhone has no key in the sample above, so it stays null until
     * setCustomerCellPhone is called.
     */
    private String CustomerCellPhone;
    private String CustomerName;//顾客姓名
    /**
     * The barcode stays text, so leading zeros would survive, and it is never turned into a number
     * that could lose digits.
     */
    private String ProductBarcode;//车辆条码
    private String ProductPrefixName;//车辆型号

    /**
     * BuyDate is the raw string given to the setter, with no parsing, so comparing or formatting
     * dates needs the caller to parse it first.
     */
    public String getBuyDate() {
        return BuyDate;
    }

    public String getColorName() {
        return ColorName;
    }

    public String getCustomerCellPhone() {
        return CustomerCellPhone;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public String getProductBarcode() {
        return ProductBarcode;
    }

    public String getProductPrefixName() {
        return ProductPrefixName;
    }

    public void setBuyDate(String buyDate) {
        BuyDate = buyDate;
    }

    public void setColorName(String colorName) {
        ColorName = colorName;
    }

    public void setCustomerCellPhone(String customerCellPhone) {
        CustomerCellPhone = customerCellPhone;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setProductBarcode(String productBarcode) {
        ProductBarcode = productBarcode;
    }

    public void setProductPrefixName(String productPrefixName) {
        ProductPrefixName = productPrefixName;
    }
}
