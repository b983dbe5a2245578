/*
 * A Glide CustomTarget bound to a view that may be null.
 */
package helper

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Puts a loaded banner bitmap into [imageView]; a null view (no binding yet) drops the result.
 */
class BannerImageTarget(private val imageView: ImageView?) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // With a null view, the bitmap is ignored.
        imageView?.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Shows the placeholder when the request is cleared, so the view no longer holds the
        // released bitmap.
        imageView?.setImageDrawable(placeholder)
    }
}
