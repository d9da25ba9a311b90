/*
 * Forms the top level of a three-level item tree. A label, itemLevel1, holds a list of
 * RepairItemSecondLevelBean, and each of those holds its own list of RepairItemThreeLevelBean.
 * Reaching the leaf items takes two nested loops.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

import java.util.List;

public class RepairItemFirstLevelBean {

    private String itemLevel1;
    /**
     * Null until set, so each level of the tree needs a null check before it is walked.
     */
    private List<RepairItemSecondLevelBean> repairItemAppList;

    public String getItemLevel1() {
        return itemLevel1;
    }

    public List<RepairItemSecondLevelBean> getRepairItemAppList() {
        return repairItemAppList;
    }

    public void setItemLevel1(String itemLevel1) {
        this.itemLevel1 = itemLevel1;
    }

    public void setRepairItemAppList(List<RepairItemSecondLevelBean> repairItemAppList) {
        this.repairItemAppList = repairItemAppList;
    }

}
