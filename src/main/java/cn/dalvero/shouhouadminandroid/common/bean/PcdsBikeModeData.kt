/*
 * Holds a hint, a name and a mutable selected flag.
 */
package cn.dalvero.shouhouadminandroid.common.bean

data class PcdsBikeModeData(var hint: String, var name: String, var isSelected: Boolean)
