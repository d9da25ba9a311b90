/*
 * Pixel helpers for indicator layout: dp conversion and per-item horizontal offsets.
 */
package view.indicator

import android.content.res.Resources
import options.IndicatorOptions

object IndicatorUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun halfSize(size: Float): Float = size / 2f

    fun computeOffset(indicatorOptions: IndicatorOptions, position: Float, index: Int): Float {
        // With index 2, gap 8, width 10 and position 10: 2*18+5 = 41.
        return (index * (indicatorOptions.itemGap + indicatorOptions.itemWidth)) + halfSize(position)
    }
}
