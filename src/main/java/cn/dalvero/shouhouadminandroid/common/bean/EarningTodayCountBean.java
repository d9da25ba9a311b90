/*
 * Wraps a single text amount for today's earnings, stored and returned unchanged, so 0.00 stays a
 * string.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

/**
 * 获取本日收入
 */

public class EarningTodayCountBean {
    /**
     * totalToday : 0.00
     */

    private String totalToday;

    public String getTotalToday() {
        return totalToday;
    }

    public void setTotalToday(String totalToday) {
        this.totalToday = totalToday;
    }
}
