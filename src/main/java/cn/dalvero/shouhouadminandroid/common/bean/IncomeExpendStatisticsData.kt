package cn.dalvero.shouhouadminandroid.common.bean

/**
 * 收支统计
 */
data class IncomeExpendStatisticsData(
    var yearMonth:String,
    var smfsr:Double,
    var qtsr:Double,
    var zzc:Double,
    var cpcf:Double,
    var qtzc:Double,
    var rwzc:Double,
    var zsr:Double,
    var yetx:Double
)
