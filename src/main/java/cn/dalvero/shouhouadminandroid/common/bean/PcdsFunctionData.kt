package cn.dalvero.shouhouadminandroid.common.bean

/**
 * 功能数据内容
 * [type] 功能类型
 * [name] 功能名称
 * [desc] 功能说明
 * [status] 功能状态
 */
data class PcdsFunctionData(
    var type : Int,
    var name : String,
    var desc : String?,
    var status : Int
    )
