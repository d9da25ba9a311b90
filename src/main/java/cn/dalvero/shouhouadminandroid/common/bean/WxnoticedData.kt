package cn.dalvero.shouhouadminandroid.common.bean

/**
 * @Description: 微信通知状态数据
 */
data class WxnoticedData(
    var wxnoticed: Boolean
)
