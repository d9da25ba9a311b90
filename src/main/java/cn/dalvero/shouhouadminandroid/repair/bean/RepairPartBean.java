/*
 * Holds one part record: codes, name and spec strings, guarantee-related ints, a quantity, a fee
 * and two flags, plus creation and operation metadata. Unlike the other beans, every String field
 * starts as an empty string rather than null, so getters return "" until a setter stores something
 * else. Setters store their argument unchanged, so passing null brings null back.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class RepairPartBean {
    /**
     * All String fields start as "", so string methods such as isEmpty() are safe on a fresh
     * instance but not after a setter has stored null.
     */
    private String barCode = "";
    private String createTime = "";
    private String creator = "";
    /**
     * customerPeriod, dealerPeriod and guarantees are plain ints that start at 0; no code here
     * gives them a unit or a lower bound.
     */
    private int customerPeriod;
    private int dealerPeriod;
    private int guarantees;
    private int id;
    private String mainItem = "";
    /**
     * A double, so totals built from it carry binary floating-point rounding and should be rounded
     * before display.
     */
    private double manHourFee;
    /**
     * Defaults to false, so isNeedClaim() returns false until set.
     */
    private boolean needClaim;
    /**
     * Starts at 1 instead of 0, so a fresh part reports a quantity of one; setNum accepts any int,
     * including 0 and negative values.
     */
    private int num = 1;
    private String operateTime = "";
    private String operator = "";
    /**
     * Starts true, so isOutGuaranteed() returns true for a fresh part until
     * setOutGuaranteed(false) is called.
     */
    private boolean outGuaranteed = true;
    private String partCode = "";
    private String partName = "";
    private String partSpec = "";
    /**
     * Plain int starting at 0; nothing here ties it to an id held by another bean.
     */
    private int repairItemId;
    private String subItem = "";
    private String uniqueCode = "";

    public String getBarCode() {
        return this.barCode;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public String getCreator() {
        return this.creator;
    }

    public int getCustomerPeriod() {
        return this.customerPeriod;
    }

    public int getDealerPeriod() {
        return this.dealerPeriod;
    }

    public int getGuarantees() {
        return this.guarantees;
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

    public int getNum() {
        return this.num;
    }

    public String getOperateTime() {
        return this.operateTime;
    }

    public String getOperator() {
        return this.operator;
    }

    public String getPartCode() {
        return this.partCode;
    }

    public String getPartName() {
        return this.partName;
    }

    public String getPartSpec() {
        return this.partSpec;
    }

    public int getRepairItemId() {
        return this.repairItemId;
    }

    public String getSubItem() {
        return this.subItem;
    }

    public String getUniqueCode() {
        return this.uniqueCode;
    }

    public boolean isNeedClaim() {
        return this.needClaim;
    }

    public boolean isOutGuaranteed() {
        return this.outGuaranteed;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setCustomerPeriod(int customerPeriod) {
        this.customerPeriod = customerPeriod;
    }

    public void setDealerPeriod(int dealerPeriod) {
        this.dealerPeriod = dealerPeriod;
    }

    public void setGuarantees(int guarantees) {
        this.guarantees = guarantees;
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

    public void setNeedClaim(boolean needClaim) {
        this.needClaim = needClaim;
    }

    /**
     * Overwrites the default of 1 with no range check.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOutGuaranteed(boolean outGuaranteed) {
        this.outGuaranteed = outGuaranteed;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPartSpec(String partSpec) {
        this.partSpec = partSpec;
    }

    public void setRepairItemId(int repairItemId) {
        this.repairItemId = repairItemId;
    }

    public void setSubItem(String subItem) {
        this.subItem = subItem;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
