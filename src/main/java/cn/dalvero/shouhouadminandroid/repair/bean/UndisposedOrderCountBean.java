/*
 * Holds four order counts as plain ints, each starting at 0, with one getter and one setter per
 * count and no checks.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class UndisposedOrderCountBean {
    /**
     * The setters accept negative values, and nothing here keeps the four counts consistent with
     * one another or with a total.
     */
    private int orderDispatchedCount;
    private int orderDoingCount;
    private int orderFinishedCount;
    private int orderTakedCount;

    public int getOrderDispatchedCount() {
        return this.orderDispatchedCount;
    }

    public int getOrderDoingCount() {
        return this.orderDoingCount;
    }

    public int getOrderFinishedCount() {
        return this.orderFinishedCount;
    }

    public int getOrderTakedCount() {
        return this.orderTakedCount;
    }

    public void setOrderDispatchedCount(int orderDispatchedCount) {
        this.orderDispatchedCount = orderDispatchedCount;
    }

    public void setOrderDoingCount(int orderDoingCount) {
        this.orderDoingCount = orderDoingCount;
    }

    public void setOrderFinishedCount(int orderFinishedCount) {
        this.orderFinishedCount = orderFinishedCount;
    }

    public void setOrderTakedCount(int orderTakedCount) {
        this.orderTakedCount = orderTakedCount;
    }
}
