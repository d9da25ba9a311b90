package cn.dalvero.shouhouadminandroid.common.bean

/**
 * @Description: 工单统计数据
 */
data class WorkOrderStatisData(
    var platfee: String,//平台费用
    var satisfaction: String,//好评率
    var dljycount: String,//代领件
    var yysmcount: String,
    var ddwxcount: String,//到店维修
    var poorordercount: String,//未回访云屏评价差评的工单数
    var taketime: Double,//平均取件时间
    var repairtime: Double,//平均维修时间
    var ordercount: String,//总单量
    var commentedcount: String,//总计评价数
    var partprice: String,//平台备件费
)
