/*
 * Holds one bonus task's id, title, status, string dates, bonus amount and type.
 */
package cn.dalvero.shouhouadminandroid.common.bean

data class AllEarnBonusData(
    var id:Long,
    var tasktitle:String,
    var status:String,
    var startdate:String,
    var enddate:String,
    var bonus:Double,
    var tasktype:String
) {
}
