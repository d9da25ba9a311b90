/*
 * Holds one service person's statistics: name and role, order counts, timings, satisfaction and
 * spending, with several counts and the parts cost kept as strings rather than numbers.
 */
package cn.dalvero.shouhouadminandroid.common.bean

/**
 * Only servicetype may be null, and every property is mutable, so equality and hashing follow
 * current values.
 */
data class PersonnelData(
    var name: String,  //服务人员名称
    var rolename: String,  //服务人员类型名称（人员角色名称）
    var servicetype: String?,  //服务类型
    var satisfaction: Int,  //满意度
    var orderallcount: Int,
    var ordercount: Int,
    var orderbydaycount: Double,
    var poorordercount: Int,  //差评单数
    var dispatchtime: Double,
    var taketime: Double,  //接单时间
    var repairtime: Double,  //维修时间
    var dljycount: String,
    var yysmcount: String,
    var point: String,
    var partprice: String,  //零部件总花费
    var ddwxcount: String,  //订单维修量
    var commentedcount: Int  //已评价数
)
