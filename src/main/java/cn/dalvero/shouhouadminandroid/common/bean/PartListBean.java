/*
 * Describes one part used in a repair in two halves. The new half holds the guarantee status,
 * barcode, code, name, spec, quantity, unit price and labour fee. The old half holds the barcode,
 * code, name, spec and quantity of the part being replaced, with no price or fee. Every field
 * starts as an empty string or zero, so any getter on a bean whose setters were never called
 * returns "" or 0, never null.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

public class PartListBean {
    /**
     * Held as text, so tests against the status must compare strings, as in
     * "1".equals(getGuaranteeStatus()), not numbers.
     */
    private String guaranteeStatus = ""; //部件保修类型  1: 厂内保修 ；2：非厂内保修
    private String uniqueCode = ""; //条码
    private String partCode = ""; //新部件编码
    private String partName = ""; //新部件名称
    private String partSpec = ""; //new    部件规格
    /**
     * Quantity is an int and price a double. Multiplying them for the sample entry gives 110 × 1 =
     * 110.0, though nothing here computes that product.
     */
    private int partQty = 0; //新部件数量
    private double partPrice = 0; //部件单价
    private double manHourFee = 0; //工时费

    //参与比对的旧件信息，不应该显示出来
    private String uniqueCodeOld = ""; //条码
    /**
     * The old-part fields mirror uniqueCode, partCode, partName, partSpec and partQty one to one,
     * so a comparison pairs each Old field with the new field of the same base name.
     */
    private String partCodeOld = ""; //旧部件编码
    private String partNameOld = ""; //旧部件名称
    private String partSpecOld = ""; //old   部件规格和new部件规格都只用其中之一来显示
    private int partQtyOld = 0; //旧部件数量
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
