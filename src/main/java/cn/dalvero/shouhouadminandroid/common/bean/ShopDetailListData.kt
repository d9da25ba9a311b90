/*
 * Holds a part name, a quantity and a picture URL, all as non-null strings.
 */
package cn.dalvero.shouhouadminandroid.common.bean

data class ShopDetailListData(
    var partName : String,
    var qty : String,
    var picUrl : String
)
