package cn.dalvero.shouhouadminandroid.common.bean

/**
 * [name] 名称
 * [status] 状态
 * [type] 类型
 */
data class PcdsFaultDiagnosisData(
    var name : String,
    var status : Int,
    var type : Int
    )
