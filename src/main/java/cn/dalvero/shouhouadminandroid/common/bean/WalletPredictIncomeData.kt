package cn.dalvero.shouhouadminandroid.common.bean

/**
 * 钱包预计收支，各项金额按收到的文字显示
 */
data class WalletPredictIncomeData(
    var yjsr: String, //预计收入
    var yjzc: String, //预计支出
    var txzc: String, //提现支出
    var smfsr: String, //上门费收入
    var rwsr: String, //任务收入
    var qtsr: String, //其他收入
    var qtzc: String, //其他支出
    var cpcf: String //差评处罚
)
