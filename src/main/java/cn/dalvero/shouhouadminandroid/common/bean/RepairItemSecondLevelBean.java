/*
 * Forms the middle level of the repair item tree: a name plus the list of third-level items under
 * it, both stored and returned as given.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

import java.util.List;

/**
 * 维修项目2级节点
 */

public class RepairItemSecondLevelBean {

    /**
     * mainItem : 保险杠
     * repairItemList : [{"createTime":"2017-06-18T11:43:30.353","disabled":false,"guaranteeRefered":false,"id":337727404,"mainItem":"后保险杠","operateTime":"2017-06-18T11:43:30.353","repairPartList":[{"partCode":"PP_HuoPinLuoShen","partName":"货品螺伸","partSpec":"1个/货品螺伸"}],"repairPrice":{"createTime":"2017-06-18T11:43:30.353","guaranteePrice":0.1,"id":1421048,"operateTime":"2017-06-18T11:43:30.353","price":0.1,"repairItemID":337727404},"subItem":"+"},{"createTime":"2017-06-18T11:43:42.64","disabled":false,"guaranteeRefered":false,"id":953596747,"mainItem":"前保险杠","operateTime":"2017-06-18T11:43:42.64","repairPartList":[],"subItem":"-"}]
     */

    private String mainItem;
    /**
     * Null until setRepairItemList is called. In the sample, the items carry their own mainItem
     * values, which differ from this node's mainItem, so code must not assume the two levels'
     * mainItem fields match.
     */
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
