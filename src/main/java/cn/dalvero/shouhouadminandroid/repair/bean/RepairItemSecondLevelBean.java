/*
 * Forms the middle level of the item tree: a mainItem label over a list of
 * RepairItemThreeLevelBean entries. The list is null until set, and the getter returns exactly the
 * reference the setter received.
 */
package cn.dalvero.shouhouadminandroid.repair.bean;

import java.util.List;

public class RepairItemSecondLevelBean {

    private String mainItem;
    private List<RepairItemThreeLevelBean> repairItemList;

    public String getMainItem() {
        return mainItem;
    }

    public List<RepairItemThreeLevelBean> getRepairItemList() {
        return repairItemList;
    }

    public void setMainItem(String mainItem) {
        this.mainItem = mainItem;
    }

    public void setRepairItemList(List<RepairItemThreeLevelBean> repairItemList) {
        this.repairItemList = repairItemList;
    }
}
