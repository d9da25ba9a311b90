package cn.dalvero.shouhouadminandroid.common.bean

/**
 * @Description: 工作台消息条数数据
 */
data class WorkbenchMessageCountData(
    var gddd: Int,//工单调度消息数量
    var fwgd: Int,//服务跟单消息数量
    var ggtz: Int//公告通知消息数量
)
