package cn.dalvero.shouhouadminandroid.common.bean

/**
 * 钱包账单条目
 */
data class WalletBillData(
    var content: String,
    var type: String,
    var reason: String,
    var orderCode: String,
    var startTime: String,
    var status: String,
    var time: String,
    var date: String,
    var money: Double
)
