// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): a plain ImageView, without zoom.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The size chart's image view; the library's pinch zoom is not part of this stand-in. */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs)
