package app.banner

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 图片加载回调：非首次资源就绪时处理 Glide 实例并重新加载该图片。
 */
class ImageLoadCallback(
    private val imageView: ImageView,
    private val imgPath: Any?
) : RequestListener<Drawable> {
    /**
     * Returning false lets Glide still show its error or placeholder handling.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean = false

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Only a resource that is not the first, such as one replacing a thumbnail, triggers the
        // memory-cache clear and a fresh loadWithRetry.
        if (!isFirstResource) {
            Glide.get(imageView.context).clearMemory()
            ImageLoader.loadWithRetry(imageView, imgPath)
        }
        // Returning false leaves setting the drawable on the target to Glide.
        return false
    }
}
