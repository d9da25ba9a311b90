/*
 * Holds one custom report for a user's vehicle: phone, model, colour, battery and on/off switches
 * with their parameter strings.
 */
package cn.dalvero.shouhouadminandroid.common.bean

/**
 * Switches pair with strings by name: slopeslow with slopeslowparam, powerprim with power1param
 * and power2param, power3 with power3param. Cruisecontrol, movehelp and childlock have none, and
 * every field is non-null.
 */
data class PcdsCustomReportData(var id:String,
                                var cellphone:String,// 用户电话
                                var cartype:String,// 车型
                                var carcolor:String,// 车颜色
                                var battery:String,// 电池电量
                                var time:String,
                                var slopeslow:Boolean,
                                var slopeslowparam:String,
                                var powerprim:Boolean,
                                var power1param:String,
                                var power2param:String,
                                var power3:Boolean, // true: 开  false: 关
                                var power3param:String,
                                var cruisecontrol:Boolean,
                                var movehelp:Boolean,
                                var childlock:Boolean,
                                var patterntype:String,
                                var eabsparam:String,
                                var patterntimeparam:String,
                                var createtime:String
)
