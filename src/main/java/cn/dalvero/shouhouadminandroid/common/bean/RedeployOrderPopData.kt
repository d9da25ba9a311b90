package cn.dalvero.shouhouadminandroid.common.bean

/**
 * 服务人员转派弹出框 返回数据
 * [realName] 服务人员名称
 * [relatedStoreName]  所属网点
 * [relatedStoreId]  所属网点编码
 * [lastestLongitude] 服务人员经度
 * [lastestLatitude] 服务人员纬度
 * [distance] 距离
 * [lastLoginTime] 最后登录时间
 * [orderCount]  当前接单量
 * [isSelected] 是否选中
 */
data class RedeployOrderPopData(
    var id: Long,
    var realName: String,
    var relatedStoreName: String,
    var relatedStoreId: String,
    var lastestLongitude: String,
    var lastestLatitude: String,  // 纬度
    var distance: Double,  // 距离
    var lastLoginTime: String,
    var orderCount: Int,
    var isSelected: Boolean = false
)
