/*
 * Pairs a parameter string with its sign; either may be null.
 */
package cn.dalvero.shouhouadminandroid.common.bean

data class PartSupermarketParamsData(var paramInfo: String?, var sign: String?)
