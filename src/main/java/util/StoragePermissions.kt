/*
 * A getter recomputed on every read returns the media read permissions on API 33 and later, and
 * the external storage read and write permissions below that.
 */
package util

import android.Manifest
import android.os.Build

/**
 * 读写图片/视频所需的权限,按系统版本区分(Android 13 起为媒体权限)
 */
object StoragePermissions {
    val permission: Array<String>
        get() = if (Build.VERSION.SDK_INT >= 33) {
            arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO")
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
}
