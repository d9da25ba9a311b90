package cn.dalvero.shouhouadminandroid.common.bean

/**
 * 申诉异常单
 */
data class ComplainAbnormalData(
    var orderCode:String,
    var settleplatfee:Double,
    var abnormalStatus:String,
    var abnormalReason:String,
    var abnormalAuditReason:String,
    var abnormalComplainTime:String
)
