/*
 * Holds a money total for a month and year, both kept as strings.
 */
package cn.dalvero.shouhouadminandroid.common.bean

data class OrderRewardsParentData(
    var month: String = "",
    var year: String = "",
    var money: Double = 0.0
)
