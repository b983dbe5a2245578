/*
 * Stacks a centre-cropped picture and a full-size black layer in one frame and gives each its own
 * setter: setBannerImage changes the picture, and setTitleBannerAlpha sets how much of it the
 * black layer hides.
 */
package com.meizu.galtanor.ui.topicdetail

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * The banner behind the topic card: the topic's background picture, and over it a dark layer that
 * the page fades in as the header collapses under the title bar.
 */
class TopicBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bannerImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }

    private val titleBanner = View(context).apply {
        setBackgroundColor(Color.BLACK)
        alpha = 0f
    }

    init {
        addView(bannerImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added second so it draws above the picture; it starts fully transparent.
        addView(titleBanner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setBannerImage(resId: Int) {
        bannerImage.setImageResource(resId)
    }

    /**
     * 0 shows the picture as it is, 1 covers it fully.
     */
    fun setTitleBannerAlpha(alpha: Float) {
        // Values out of range are clamped, so 1.4 becomes 1 and -0.2 becomes 0.
        titleBanner.alpha = alpha.coerceIn(0f, 1f)
    }
}
