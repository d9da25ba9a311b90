/*
 * Forms the top of a three-level repair item tree. Each first-level node has a name and a list of
 * RepairItemSecondLevelBean nodes. Each second-level node has its own name and a list of
 * RepairItemThreeLevelBean items. Walking the whole tree means iterating repairItemAppList and
 * then each node's repairItemList.
 */
package cn.dalvero.shouhouadminandroid.common.bean;

import java.util.List;

/**
 * 维修项目1级节点
 */

public class RepairItemFirstLevelBean {

    /**
     * itemLevel1 : 车身外观
     * repairItemAppList : [{"mainItem":"保险杠","repairItemList":[{"createTime":"2017-06-18T11:43:30.353","disabled":false,"guaranteeRefered":false,"id":337727404,"mainItem":"后保险杠","operateTime":"2017-06-18T11:43:30.353","repairPartList":[{"partCode":"PP_HuoPinLuoShen","partName":"货品螺伸","partSpec":"1个/货品螺伸"}],"repairPrice":{"createTime":"2017-06-18T11:43:30.353","guaranteePrice":0.1,"id":1421048,"operateTime":"2017-06-18T11:43:30.353","price":0.1,"repairItemID":337727404},"subItem":"+"},{"createTime":"2017-06-18T11:43:42.64","disabled":false,"guaranteeRefered":false,"id":953596747,"mainItem":"前保险杠","operateTime":"2017-06-18T11:43:42.64","repairPartList":[],"subItem":"-"}]},{"mainItem":"车身","repairItemList":[{"createTime":"2017-06-18T11:35:33.447","disabled":false,"guaranteeRefered":false,"id":859492930,"mainItem":"车身","operateTime":"2017-06-18T11:35:33.447","repairPartList":[],"subItem":"Test Case 走A02模块"},{"createTime":"2017-06-18T11:36:40.717","disabled":false,"guaranteeRefered":false,"id":708524455,"mainItem":"车身","operateTime":"2017-06-18T11:36:40.717","repairPartList":[],"subItem":"电路维修"}]}]
     */

    private String itemLevel1;
    /**
     * Null until setRepairItemList is called. In the sample, one first-level node holds two
     * second-level nodes with two items each, so a full walk visits 1 + 2 + 4 = 7 nodes.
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
