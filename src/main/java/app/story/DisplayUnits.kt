package app.story

import android.content.res.Resources

/**
 * The app's dp-to-pixel conversion: dpToPx(dp) is dp at the display density, in whole pixels.
 */
object DisplayUnits {
    fun dpToPx(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
