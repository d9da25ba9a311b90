/*
 * Holds five mutable, non-null text fields that describe one order operation record.
 */
package cn.dalvero.shouhouadminandroid.common.bean

data class SendOrderRecordsData(
        var operator: String,
        var operateTime: String,
        var orderStatus: String,
        var operation: String,
        var remarks: String
)
