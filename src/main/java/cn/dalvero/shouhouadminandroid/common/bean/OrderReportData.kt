/*
 * Holds one report as fifteen mutable, non-null String properties; equality, hashing and copy
 * compare every field as text.
 */
package cn.dalvero.shouhouadminandroid.common.bean

data class OrderReportData(
    var satisfaction: String,
    var storecount: String,
    var repairinfocount: String,
    var dispatchercount: String,
    var ordercount: String,
    var poorordercount: String,
    var dljyordercount: String,
    var yysmordercount: String,
    var ddwxordercount: String,
    var dispatchtime: String,
    var taketime: String,
    var repairtime: String,
    var point: String,
    var partprice:String,
    var commentedcount:String
)
