/*
 * Carries an order identifier and its code as two text fields, each stored and returned unchanged
 * by a plain getter and setter.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

public class CreatQRBean {

    /**
     * orderId : 64b21f7b68fe464ea3518a341f2f5121
     * qRCode : C02H
     */

    private String orderId;// 订单ID
    private String qRCode;//预约码

    public String getOrderId() {
        return orderId;
    }

    /**
     * The accessors keep the field's lowercase q, so they are getqRCode and setqRCode, not
     * getQRCode.
     */
    public String getqRCode() {
        return qRCode;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setqRCode(String qRCode) {
        this.qRCode = qRCode;
    }
}
