/*
 * Groups a store's identity, location, service and contact fields as mutable, non-null properties,
 * with coordinates and distance kept as strings.
 */
package cn.dalvero.shouhouadminandroid.common.bean

/**
 * The generated equals and hashCode include isSelected, so toggling it changes both.
 */
data class StoreData(
    var id: String,
    var creator: String,
    var createTime: String,
    var storeName: String,
    var storeType: String,
    var storeCode: String,
    var province: String,
    var city: String,
    var county: String,
    var longitude: String,
    var latitude: String,
    var locationAddress: String,
    var distance: String,
    var serviceTime1: String,
    var serviceTime2: String,
    var storehead: String,
    var serviceType: String,
    var storePhone: String,
    var updateServiceTime: Int,
    var isBindPlat: Boolean,
    var isSelected: Boolean
)
