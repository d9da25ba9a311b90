/*
 * Holds one part line in two parallel sets: current values (unique code, part code, name, spec and
 * quantity) and a matching set with the suffix Old. It also carries guarantee status, unit price
 * and labour fee. Every string field starts as an empty string rather than null, and every number
 * starts at zero. The only way a field can become null is if a setter is passed null.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

public class PartListBean {

    private String guaranteeStatus = "";
    private String uniqueCode = "";
    private String partCode = "";
    private String partName = "";
    private String partSpec = "";
    /**
     * partQty is an int while partPrice and manHourFee are doubles. The bean stores no line total,
     * so for example 3 parts at 12.5 giving 37.5 has to be multiplied out by whatever reads these
     * values.
     */
    private int partQty = 0;
    private double partPrice = 0.0;
    private double manHourFee = 0.0;
    /**
     * Each Old field has a current counterpart, from uniqueCode through partQty. Setting a current
     * value never changes its Old counterpart, and the reverse is also true, so each side must be
     * set on its own.
     */
    private String uniqueCodeOld = "";
    private String partCodeOld = "";
    private String partNameOld = "";
    private String partSpecOld = "";
    private int partQtyOld = 0;

    public String getGuaranteeStatus() {
        return guaranteeStatus;
    }

    public double getManHourFee() {
        return manHourFee;
    }

    public String getPartCode() {
        return partCode;
    }

    public String getPartCodeOld() {
        return partCodeOld;
    }

    public String getPartName() {
        return partName;
    }

    public String getPartNameOld() {
        return partNameOld;
    }

    public double getPartPrice() {
        return partPrice;
    }

    public int getPartQty() {
        return partQty;
    }

    public int getPartQtyOld() {
        return partQtyOld;
    }

    public String getPartSpec() {
        return partSpec;
    }

    public String getPartSpecOld() {
        return partSpecOld;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public String getUniqueCodeOld() {
        return uniqueCodeOld;
    }

    public void setGuaranteeStatus(String guaranteeStatus) {
        this.guaranteeStatus = guaranteeStatus;
    }

    public void setManHourFee(double manHourFee) {
        this.manHourFee = manHourFee;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public void setPartCodeOld(String partCodeOld) {
        this.partCodeOld = partCodeOld;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setPartNameOld(String partNameOld) {
        this.partNameOld = partNameOld;
    }

    public void setPartPrice(double partPrice) {
        this.partPrice = partPrice;
    }

    public void setPartQty(int partQty) {
        this.partQty = partQty;
    }

    public void setPartQtyOld(int partQtyOld) {
        this.partQtyOld = partQtyOld;
    }

    public void setPartSpec(String partSpec) {
        this.partSpec = partSpec;
    }

    public void setPartSpecOld(String partSpecOld) {
        this.partSpecOld = partSpecOld;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public void setUniqueCodeOld(String uniqueCodeOld) {
        this.uniqueCodeOld = uniqueCodeOld;
    }
}
