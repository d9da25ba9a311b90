/*
 * Carries the single result string of a payment reply, read-only.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

/**
 * 招行扫码支付结果
 */
public class PayResultBean {
    private String result;

    public String getResult() {
        return result;
    }
}
