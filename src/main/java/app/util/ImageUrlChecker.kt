/*
 * Classifies a URL by the upper-cased text from its last dot onward. Each check tests that suffix
 * for substrings rather than exact equality.
 */
package app.util

import java.util.Locale

/**
 * 图片地址检查类，判断是否为图片，判断是否为视频
 */
object ImageUrlChecker {
    /**
     * 图片格式：JPEG（*.jpg,*.jpeg）、PNG（*.png）、GIF
     * 视频格式：AVI、MP4
     * 其他格式：If-没有后缀名，Else-其他后缀名
     */
    private fun getExtension(url: String): String {
        val hasExtension = url.contains(".")
        // For "a/b.photo.png" the suffix is ".PNG". With no dot the result is empty and every
        // check returns false.
        val dotPos = if (hasExtension) url.lastIndexOf(".") else 0
        return if (!hasExtension) {
            ""
        } else url.substring(dotPos).uppercase()
    }

    //判断是否是gif图
    fun isGif(url: String): Boolean {
        val test = getExtension(url)
        return test.contains("GIF")
    }

    //判断是否是图片
    fun isImage(url: String): Boolean {
        val test = getExtension(url)
        // Because contains is used, a suffix like ".JPG?X=1" still counts as an image.
        return test.contains("JPG") || test.contains("JPEG") || test.contains("PNG")
    }

    //判断是否是视频
    fun isVideo(url: String): Boolean {
        val test = getExtension(url)
        return test.contains("AV") || test.contains("MP4")
    }
}
