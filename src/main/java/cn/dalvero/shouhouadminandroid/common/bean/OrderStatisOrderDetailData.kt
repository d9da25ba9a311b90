/*
 * Holds one order's detail row; all ten fields are required, non-null Strings, so flags like
 * canComment arrive as text.
 */
package cn.dalvero.shouhouadminandroid.common.bean

data class OrderStatisOrderDetailData(
    var ordertype: String,
    var finishtime: String,
    var settlestatus: String,
    var settletype: String,
    var settleplatfee: String,
    var ordercode: String,
    var complainStatus: String,
    var address: String,
    var commentgrade: String,
    var canComment: String
)
