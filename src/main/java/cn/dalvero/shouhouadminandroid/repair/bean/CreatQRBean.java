/*
 * Pairs an order id with a QR code string, both null until set. The qRCode accessors keep the
 * field's lowercase q, as getqRCode and setqRCode.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class CreatQRBean {

    private String orderId;
    private String qRCode;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getqRCode() {
        return qRCode;
    }

    public void setqRCode(String qRCode) {
        this.qRCode = qRCode;
    }
}
