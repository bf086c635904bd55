package app.utils

import com.blankj.utilcode.util.ScreenUtils

/** Sizes of images laid out across the screen. */
object ImageSizeUtils {
    /** The screen's width in pixels. */
    fun screenWidth(): Int = ScreenUtils.getScreenWidth()
}
