/*
 * Pairs an order code with a free-text reason for refusing that order, each a plain string with a
 * getter and setter.
 */
package cn.dalvero.shouhouadminandroid.common.postBean;

public class PostRefuseOrderBean {

    private String orderCode;
    private String reason;

    public String getOrderCode() {
        return orderCode;
    }

    public String getReason() {
        return reason;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
