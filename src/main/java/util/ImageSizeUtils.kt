package util

import com.blankj.utilcode.util.ScreenUtils

/** Sizes of images laid out across the screen. */
object ImageSizeUtils {
    /** The side of a square image as wide as the screen, in pixels. */
    @JvmStatic
    fun getImageSize(): Int = ScreenUtils.getScreenWidth()
}
