package cn.dalvero.shouhouadminandroid.common.bean

/**
 * @Description: 工作台数据
 */
data class WorkbenchData(
    var type: String,
    var data: ArrayList<WorkbenchItemData>
)
