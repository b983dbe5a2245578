/*
 * Bundles the inputs for opening an image preview, with an optional source drawable and bounds.
 */
package app.event2

import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * index is a position within imageList.
 */
class ImagePreviewRequest(
    val index: Int,
    val imageList: List<String>,
    val drawable: Drawable?,
    val srcRect: Rect?,
    val centerCrop: Boolean = true,
    val sourceWidth: Int = 0,
    val sourceHeight: Int = 0,
    val disableCollapseAnimation: Boolean = false,
    val forcePreviewByActivity: Boolean = false
)
