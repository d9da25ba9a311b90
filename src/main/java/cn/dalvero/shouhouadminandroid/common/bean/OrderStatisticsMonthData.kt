/*
 * Holds one month of order statistics (fee totals, rating, order count and distance driven), keyed
 * by the yearMonth string.
 */
package cn.dalvero.shouhouadminandroid.common.bean

/**
 * No field is nullable, so every value must be supplied when building it.
 */
data class OrderStatisticsMonthData(var allfee: Double, // 换算人民币的总金额
                                    var platfee: Double,// 市场单总金额
                                    var taskfee: Double,// 任务单总金额
                                    var otherfee: Double,// 其他金额
                                    var satisfaction: Int,// 评分
                                    var ordercount: Int,// 订单数
                                    var distance: Double,// 行驶距离
                                    var yearMonth: String // 年月
)
