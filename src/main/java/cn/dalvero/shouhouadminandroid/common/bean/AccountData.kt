package cn.dalvero.shouhouadminandroid.common.bean

import java.io.Serializable

/**
 * 请求账户详情返回数据封装
 */
data class AccountData(
    var alipayCode: String,
    var balance: Double,
    var idCard: String,
    var point: Int,
    var alipayName: String,
    var frozenBalance: Double,
    var abnormalFrozenBalance: Double
) : Serializable
