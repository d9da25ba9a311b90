package cn.dalvero.shouhouadminandroid.common.bean

/**
 * @Description: 工作台Item数据
 */
data class WorkbenchItemData(
    var funid: Long,
    var funname: String,
    var url: String,
    var iconurl: String,
    var sort: Int,
    var type: String,
    var num: Int
)
