/*
 * Holds one detail row as eight mutable, non-null String properties, so prices and fees are text
 * that must be parsed before arithmetic.
 */
package cn.dalvero.shouhouadminandroid.common.bean

data class OrderDetailListData(
    var orderCode: String,
    var repairItemId: String,
    var repairItem: String,
    var subRepairItem: String,
    var guaranteeStatus: String,
    var itemPrice: String,
    var itemManHourFee: String,
    var id: String)
