/*
 * Holds two satisfaction rates, overall and for the current month, as strings.
 */
package cn.dalvero.shouhouadminandroid.common.bean

data class AccountSatisfactionData(
        var allSatisfaction: String, //全部满意率
        var monthSatisfaction: String //本月满意率
)
