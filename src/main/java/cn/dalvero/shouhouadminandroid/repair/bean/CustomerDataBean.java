/*
 * Holds customer and product details for one purchase: buy date, colour name, the customer's cell
 * phone and name, product barcode and product prefix name. Each is exposed through a plain getter
 * and setter with no checks.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class CustomerDataBean {

    /**
     * All six fields are strings, including BuyDate and CustomerCellPhone, so no date or
     * phone-number format is enforced here. Any field left unset reads back as null.
     */
    private String BuyDate;
    private String ColorName;
    private String CustomerCellPhone;
    private String CustomerName;
    private String ProductBarcode;
    private String ProductPrefixName;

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

    public void setBuyDate(String BuyDate) {
        this.BuyDate = BuyDate;
    }

    public void setColorName(String ColorName) {
        this.ColorName = ColorName;
    }

    public void setCustomerCellPhone(String CustomerCellPhone) {
        this.CustomerCellPhone = CustomerCellPhone;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public void setProductBarcode(String ProductBarcode) {
        this.ProductBarcode = ProductBarcode;
    }

    public void setProductPrefixName(String ProductPrefixName) {
        this.ProductPrefixName = ProductPrefixName;
    }
}
