/*
 * Pairs an Int image reference with a URL string for one banner.
 */
package cn.dalvero.shouhouadminandroid.common.bean

data class BannerWorkbenchData(
    var imageSrc:Int,
    var url:String
) {
}
