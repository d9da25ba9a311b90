/*
 * Holds one record tied to an order, with amount, status, image URL and comment fields; being
 * Serializable, it can travel whole in an Intent or Bundle.
 */
package cn.dalvero.shouhouadminandroid.common.bean

import java.io.Serializable

/**
 * All seventeen fields are required and mutable, with no defaults.
 */
data class OrderRewardsChildData(
    var id: Long,
    var code: String,
    var type: String,
    var reason: String,
    var money: Double,
    var ordercode: String,
    var username: String,
    var cellphone: String,
    var status: String,
    var remark: String,
    var imagesurl: String,
    var creator: String,
    var createtime: String,
    var operator: String,
    var operatetime: String,
    var commenttext: String,
    var commentgrade: String
):Serializable
