/*
 * Holds a yearly-monthly money total; all-default parameters also give a no-argument constructor.
 */
package cn.dalvero.shouhouadminandroid.common.bean

data class OrderBalanceParentData(var month:String="",var year: String= "",var money: Double=0.0) {
}
