/*
 * Holds one settlement entry: period, amount, dealer, settler, comment, fee type, settlement and
 * voucher codes, and date.
 */
package cn.dalvero.shouhouadminandroid.common.bean

import java.io.Serializable

/**
 * Serializable lets Java serialization write instances; every property is a String or Double.
 */
data class OrderBalanceChildData( var period: String,
                            var money: Double,
                            var dealercode: String,
                            var settler: String,
                            var comment: String,
                            var feetype: String,
                            var settlementcode: String,
                            var settlementdate: String,
                             var vouchercode: String) : Serializable
