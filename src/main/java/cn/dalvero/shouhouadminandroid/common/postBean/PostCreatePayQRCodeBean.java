/*
 * Holds the fields of a request for a payment QR code: dealer and order codes, repair result, pay
 * method and two fees. Each field has a plain getter and setter with no checks.
 */
package cn.dalvero.shouhouadminandroid.common.postBean;

public class PostCreatePayQRCodeBean {

    private String dealerCode;

    private String orderCode;
    private String repairResult;
    /**
     * Fees are doubles, so totalFee and actualTotalFee are 0.0 when never set. Amounts such as 0.1
     * are held as binary approximations, not exact cents.
     */
    private double totalFee;
    private double actualTotalFee;
    private String payMethod;

    public double getActualTotalFee() {
        return actualTotalFee;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getRepairResult() {
        return repairResult;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setActualTotalFee(double actualTotalFee) {
        this.actualTotalFee = actualTotalFee;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setRepairResult(String repairResult) {
        this.repairResult = repairResult;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }
}
