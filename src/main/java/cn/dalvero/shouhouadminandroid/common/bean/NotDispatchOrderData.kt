/*
 * Holds one order's customer, address, repairer and timing data, plus a mutable list of
 * ShopDetailListData entries.
 */
package cn.dalvero.shouhouadminandroid.common.bean

/**
 * Every property is a non-null var; only longitude and latitude are Doubles, and every other
 * single-value field is a String.
 */
data class NotDispatchOrderData(
    var orderCode: String,
    var userName: String,
    var cellPhone: String,
    var orderStatus: String,
    var createTime: String,
    var takeOrderTime: String,
    var orderType: String,
    var address: String,
    var province: String,
    var city: String,
    var county: String,
    var imagesUrl: String,
    var dispatchreason: String,
    var outminute: String,
    var repairerId: String,
    var repairerName: String,
    var repairerPhone: String,
    var longitude: Double,
    var latitude: Double,
    var jobType: String,
    var shopDetailList: MutableList<ShopDetailListData>

)
