/*
 * Request body pairing a report map with a record map.
 */
package cn.dalvero.shouhouadminandroid.common.postBean

data class PostPcdsCustomReportData(
    var report: HashMap<String, Any>,
    var record: HashMap<String, Any>
)
