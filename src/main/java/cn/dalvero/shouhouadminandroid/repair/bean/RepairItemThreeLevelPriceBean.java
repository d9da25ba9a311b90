/*
 * Holds one price record as plain fields: province and city strings, two double amounts, two scan
 * flags, a repairItemId, and creation and operation metadata. Each method reads or writes exactly
 * one field, so nothing checks that amounts are non-negative or that the region strings are filled
 * in. Unset fields stay at Java defaults: null strings, 0 ints, 0.0 doubles and false flags.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class RepairItemThreeLevelPriceBean {
    private String city;
    private String createTime;
    private String creator;
    private boolean disabled;
    private int id;
    private String mainItem;
    /**
     * manHourFee and partPrice are doubles, so sums built from them carry binary rounding; for
     * example, 0.1 + 0.2 gives 0.30000000000000004, so format or round before showing totals.
     */
    private double manHourFee;
    /**
     * Both scan flags default to false, so isNeedScan1() and isNeedScan2() return false until a
     * setter stores true.
     */
    private boolean needScan1;
    private boolean needScan2;
    private String operateTime;
    private String operator;
    private double partPrice;
    private String province;
    /**
     * A separate int from id; both read 0 until set, and no code here checks that they match any
     * other record.
     */
    private int repairItemId;
    private String subItem;

    public String getCity() {
        return this.city;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreator() {
        return this.creator;
    }

    public int getId() {
        return this.id;
    }

    public String getMainItem() {
        return this.mainItem;
    }

    public double getManHourFee() {
        return this.manHourFee;
    }

    public String getOperateTime() {
        return this.operateTime;
    }

    public String getOperator() {
        return this.operator;
    }

    public double getPartPrice() {
        return this.partPrice;
    }

    public String getProvince() {
        return this.province;
    }

    public int getRepairItemId() {
        return this.repairItemId;
    }

    public String getSubItem() {
        return this.subItem;
    }

    public boolean isDisabled() {
        return this.disabled;
    }

    public boolean isNeedScan1() {
        return this.needScan1;
    }

    public boolean isNeedScan2() {
        return this.needScan2;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMainItem(String mainItem) {
        this.mainItem = mainItem;
    }

    public void setManHourFee(double manHourFee) {
        this.manHourFee = manHourFee;
    }

    public void setNeedScan1(boolean needScan1) {
        this.needScan1 = needScan1;
    }

    public void setNeedScan2(boolean needScan2) {
        this.needScan2 = needScan2;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPartPrice(double partPrice) {
        this.partPrice = partPrice;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRepairItemId(int repairItemId) {
        this.repairItemId = repairItemId;
    }

    public void setSubItem(String subItem) {
        this.subItem = subItem;
    }
}
