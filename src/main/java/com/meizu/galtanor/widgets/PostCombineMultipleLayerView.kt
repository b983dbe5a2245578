/*
 * Image view that loads its picture from a URL through Glide.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * Cover image of a post collection.
 */
class PostCombineMultipleLayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** Shows [url] centre-cropped; a null url clears the image. */
    fun setLayerImage(url: String?) {
        // Glide ties the request to this view, so a new call replaces any load still running for
        // it.
        Glide.with(this).load(url).centerCrop().into(this)
    }
}
