/*
 * Holds one notice with a Long id, title and type strings, htmlword text and a read flag.
 */
package cn.dalvero.shouhouadminandroid.common.bean

data class NoticeData(
    var infoId:Long,
    var msgtitle:String,
    var msgtype:String,
    var msgreplytype:String,
    var effecttime:String,
    var htmlword:String,
    var readStatus:Boolean
)
