/*
 * Request body carrying an order code and its repair result text.
 */
package cn.dalvero.shouhouadminandroid.common.postBean

data class PostFinishOrderDispatchData(
    var orderCode: String,
    var repairResult: String
)
