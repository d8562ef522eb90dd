package androidx.core.app

import android.content.res.Resources

/**
 * The app's dp-to-pixel conversion: g(dp) is dp at the display density, in whole pixels.
 */
object c_2 {
    fun g(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
