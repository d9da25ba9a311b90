/*
 * Request body naming an order and the repairer receiving it.
 */
package cn.dalvero.shouhouadminandroid.common.postBean

data class PostTransferToRepairOrderDispatchData(
    var orderCode: String,
    var repairerId: Long,
    var repairerName: String
)
