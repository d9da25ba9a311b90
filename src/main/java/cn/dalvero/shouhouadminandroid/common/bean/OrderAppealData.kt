/*
 * Holds one order's complaint record: fee, create, take and finish times, complaint reason, file
 * URL, grade and detail rows.
 */
package cn.dalvero.shouhouadminandroid.common.bean

import java.util.ArrayList

data class OrderAppealData(
    var ordercode: String,
    var actualtotalfee: Double,
    var createtime: String,
    var takeordertime: String,
    var finishtime: String,
    var complainreason: String,
    var complainfileurl: String,
    var commentgrade: String,
    var orderDetailList: ArrayList<OrderDetailListBean>
)
