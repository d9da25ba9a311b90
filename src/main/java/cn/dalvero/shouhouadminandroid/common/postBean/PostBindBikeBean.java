/*
 * Carries the bike purchase date, product bar code and order code as plain strings for a
 * bike-binding request, with one getter and setter per field.
 */
package cn.dalvero.shouhouadminandroid.common.postBean;

public class PostBindBikeBean {
    /**
     * bikeBuyDate : string
     * productBarCode : string
     * orderCode : string
     */

    private String bikeBuyDate;
    private String productBarCode;
    private String orderCode;

    /**
     * Returns the date exactly as set; no format is checked or parsed here, and an unset field
     * stays null.
     */
    public String getBikeBuyDate() {
        return bikeBuyDate;
    }

    public void setBikeBuyDate(String bikeBuyDate) {
        this.bikeBuyDate = bikeBuyDate;
    }

    public String getProductBarCode() {
        return productBarCode;
    }

    public void setProductBarCode(String productBarCode) {
        this.productBarCode = productBarCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
