/*
 * Describes one finished order line: its code, its type, its finish date and two fees. The two
 * fees are doubles while the other three fields are text, and each field has only a plain getter
 * and setter.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

/**
 * 获取技师的所有订单
 */

public class EarningListBean {


    /**
     * finishDate : 2017-07-17
     * orderCode : KL201707175015809
     * orderType : BE
     * totalDepartureFee : 18
     * totalManHourFee : 50
     */

    private String finishDate;
    private String orderCode;
    private String orderType;
    /**
     * The fees are primitive doubles, so an unset fee reads 0.0 rather than null. For the sample
     * order the two fees add up to 18 + 50 = 68.0, but nothing here computes that sum.
     */
    private double totalDepartureFee;
    private double totalManHourFee;

    public String getFinishDate() {
        return finishDate;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public double getTotalDepartureFee() {
        return totalDepartureFee;
    }

    public double getTotalManHourFee() {
        return totalManHourFee;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setTotalDepartureFee(double totalDepartureFee) {
        this.totalDepartureFee = totalDepartureFee;
    }

    public void setTotalManHourFee(double totalManHourFee) {
        this.totalManHourFee = totalManHourFee;
    }
}
