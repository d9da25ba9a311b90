/*
 * Holds one controller's settings as mutable integer fields grouped by feature, from vehicle type
 * through child lock, each starting at -1 unless the constructor is given a value.
 */
package cn.dalvero.shouhouadminandroid.common.bean

/**
 * As a data class, its equality, hashCode and copy cover every field, and because all fields are
 * var, changing one after adding the object to a hash-based collection changes its hash.
 */
data class BleControllerInfoData(
    //车辆类型
    var bikeType: Int = -1,
    var hdcStatus: Int = -1,
    var hdsIsEnabled: Int = -1,
    var hdcValue: Int = -1,
    //两速
    var twoSpeedStatus: Int = -1,
    var twoSpeedIsEnabled: Int = -1,
    var onSpeedValue: Int = -1,
    var twoSpeedValue: Int = -1,
    //三速
    var threeSpeedStatus: Int = -1,
    var threeSpeedIsEnabled: Int = -1,
    var threeSpeedValue: Int = -1,
    //巡航
    var cruiseControlStatus: Int = -1,
    var cruiseControlIsEnabled: Int = -1,
    //助力
    var cartAssistanceStatus: Int = -1,
    var cartAssistanceIsEnabled: Int = -1,
    var cartAssistanceValue: Int = -1,
    //模式
    var powerModeStatus: Int = -1,
    var powerModeElectricity: Int = -1,
    var powerModeEABS: Int = -1,
    var powerModeStartTime: Int = -1,
    //辅助电源
    var voltageType: Int = -1,
    var voltageStatus:Int = -1,
    //童锁
    var childLockStatus:Int = -1,
    var childLockIsEnabled:Int =-1,
    var childLockValue:Int=-1,
)
