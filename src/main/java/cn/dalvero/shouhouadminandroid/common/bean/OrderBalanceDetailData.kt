/*
 * Holds one balance detail row; every field, count included, is a String.
 */
package cn.dalvero.shouhouadminandroid.common.bean

data class OrderBalanceDetailData( var manhourfee: String,
                              var count: String,
                              var type : String)
