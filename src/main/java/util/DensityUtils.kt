package util

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/** dp to pixels. */
object DensityUtils {
    /**
     * Scales by screen density: at density 2, 8 dp gives 16 px.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)

    /** dpToPx under the name FavoritesFragment uses. */
    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)
}

/** The screen's width in pixels. */
fun screenWidth(): Int = ScreenUtils.getScreenWidth()
