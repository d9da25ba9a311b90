/*
 * Holds earnings totals and pending work-order counts as seven text fields. The getters and
 * setters pass the strings through unchanged, so amounts keep the two-decimal form of the sample,
 * and the caller must parse them before doing any arithmetic.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

/**
 * 获取app维修订单完成情况
 */

public class EarningCountBean {
    /**
     * total : 0.00
     * totalToday : 0.00
     * totalYesterday : 0.00
     * totalCurrentMonth : 0.00
     * totalLastMonth : 0.00
     * workOrderCount : 00
     * currentWorkOrderCount : 0
     */

    private String total;// 历史总收入
    /**
     * The five amounts are Strings, so 0.00 is kept exactly as given. Double.parseDouble would
     * turn it into 0.0, and would throw on an empty string or null.
     */
    private String totalToday;//今日人力费和出车费
    private String totalYesterday;// 昨日人力费和出车费
    private String totalCurrentMonth;// 本月人力费和出车费
    private String totalLastMonth;// 上月人力费和出车费
    /**
     * The counts are Strings too, so the sample value 00 stays as the two characters 00, where
     * Integer.parseInt would give 0.
     */
    private String workOrderCount;// 总待处理工单数
    private String currentWorkOrderCount;// 当月待处理工单数

    public String getCurrentWorkOrderCount() {
        return currentWorkOrderCount;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalCurrentMonth() {
        return totalCurrentMonth;
    }

    public String getTotalLastMonth() {
        return totalLastMonth;
    }

    public String getTotalToday() {
        return totalToday;
    }

    public String getTotalYesterday() {
        return totalYesterday;
    }

    public String getWorkOrderCount() {
        return workOrderCount;
    }

    public void setCurrentWorkOrderCount(String currentWorkOrderCount) {
        this.currentWorkOrderCount = currentWorkOrderCount;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalCurrentMonth(String totalCurrentMonth) {
        this.totalCurrentMonth = totalCurrentMonth;
    }

    public void setTotalLastMonth(String totalLastMonth) {
        this.totalLastMonth = totalLastMonth;
    }

    public void setTotalToday(String totalToday) {
        this.totalToday = totalToday;
    }

    public void setTotalYesterday(String totalYesterday) {
        this.totalYesterday = totalYesterday;
    }

    public void setWorkOrderCount(String workOrderCount) {
        this.workOrderCount = workOrderCount;
    }
}
