/*
 * On Android, calls addSuppressed directly when the SDK level is KitKat or higher, or cannot be
 * determined. Below KitKat it falls back to the base class's reflective path.
 */
package app.throwable.android

import android.os.Build
import app.throwable.ThrowableSuppressor

abstract class AndroidThrowableSuppressor : ThrowableSuppressor() {
    private fun isSdkAtLeast(value: Int) = SdkVersionHolder.sdkInt.let {
        // An unknown level counts as new enough, so the direct call is chosen.
        it == null || it >= value
    }

    override fun suppress(cause: Throwable, exception: Throwable) = when {
        isSdkAtLeast(Build.VERSION_CODES.KITKAT) -> cause.addSuppressed(exception)
        else -> super.suppress(cause, exception)
    }

    private object SdkVersionHolder {
        val sdkInt: Int? = kotlin.runCatching {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        }.getOrNull().let { version ->
            if (version == null || version <= 0) null else version
        }
    }
}
