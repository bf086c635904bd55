package utils

import com.blankj.utilcode.util.SizeUtils

/** Converts sizes between dp and pixels for the current screen density. */
object DensityUtils {

    /**
     * Scales by density: at density 3, 10 dp gives 30 px.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)
}
