/*
 * Delivers one repair item choice as its first, second and third level beans together, along with
 * the view involved.
 */
package listener;

import android.view.View;

import cn.dalvero.shouhouadminandroid.common.bean.RepairItemFirstLevelBean;
import cn.dalvero.shouhouadminandroid.common.bean.RepairItemSecondLevelBean;
import cn.dalvero.shouhouadminandroid.common.bean.RepairItemThreeLevelBean;

/**
 * 维修项目选择回调(一级、二级、三级)
 */
public interface OnSelectRepairItemListener {
    void onSelect(RepairItemFirstLevelBean firstLevel, RepairItemSecondLevelBean secondLevel,
                  RepairItemThreeLevelBean threeLevel, View view);
}
