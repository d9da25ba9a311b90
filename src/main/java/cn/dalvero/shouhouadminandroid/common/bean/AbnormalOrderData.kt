package cn.dalvero.shouhouadminandroid.common.bean

/**
 * 请求“异常工单”返回数据封装
 */
data class AbnormalOrderData(
    var orderCode: String,
    var settleplatfee: Double, //结算费用
    var abnormalReason: String, //异常原因
    var isCheck: Boolean = false
)
