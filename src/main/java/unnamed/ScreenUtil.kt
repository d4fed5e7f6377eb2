/*
 * px2dp divides by density and rounds half up. For example, 1080 px at density 2.75 gives 392.7 +
 * 0.5, which becomes 393 dp.
 */
package unnamed

import android.content.Context

object ScreenUtil {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun px2dp(context: Context, px: Int): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidthDp(context: Context): Int = px2dp(context, getScreenWidth(context))
}
