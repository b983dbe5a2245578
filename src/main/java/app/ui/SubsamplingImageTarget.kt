/*
 * A Glide target that shows a downloaded image file in a SubsamplingScaleImageView, hiding the
 * placeholder when the view supports one. It then reads the image size on a background thread and
 * reports it to the optional listener on the main thread. Failures and clears leave the view as it
 * is.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import app.util.ImageSizeHelper
import app.util2.ThreadUtil
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.meizu.galtanor.widgets.PlaceholderSubsamplingImageView
import java.io.File

class SubsamplingImageTarget(
    view: SubsamplingScaleImageView,
    private val sizeListener: ((size: Size) -> Unit)? = null
) :
    CustomViewTarget<SubsamplingScaleImageView, File>(view) {
    override fun onResourceReady(resource: File, transition: Transition<in File>?) {
        val infoView = view as? PlaceholderSubsamplingImageView
        infoView?.displayHolder = false
        view.setImage(ImageSource.uri(Uri.fromFile(resource)))
        // The size is read off the main thread, after the image has already been handed to the
        // view.
        ThreadUtil.runInBackground { loadSizeThenNotify(resource, this) }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // do nothing
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        // do nothing
    }

    companion object {
        private fun notifySizeListener(target: SubsamplingImageTarget, size: Size) {
            target.sizeListener?.invoke(size)
        }

        private fun loadSizeThenNotify(resource: File, target: SubsamplingImageTarget) {
            val size = ImageSizeHelper.getImageSize(resource)
            // If the size can't be read, the listener is never called.
            size ?: return
            ThreadUtil.runOnMain { notifySizeListener(target, size) }
        }
    }
}
