/*
 * Displays one image from a path, choosing a zoomable tiled view (ivStatic) for still formats and
 * a plain ImageView (ivDynamic) for GIFs. loadImage has Glide download the path to a File, and
 * ImageLoadTarget hands it to loadImageFile. loadImageFile reads the header on a background thread
 * and posts the display step back to the main thread: showDynamicFile for GIF, showStaticFile for
 * other known types, and one suffixed reload for unknown ones. showDrawable can put a placeholder
 * in ivDynamic first, and showStaticFile keeps it visible until ivStatic reports ready.
 * setFallbackSize supplies the size used before the view is measured.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import com.bumptech.glide.Glide
import com.bumptech.glide.load.ImageHeaderParser
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.meizu.galtanor.databinding.GaltanorWidgetAdaptedGestureImageBinding
import app.image.ImageResizeFormat
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import app.util.ImageSizeHelper
import app.util2.ThreadUtil
import app.util2.logDebug
import app.util2.setGone
import app.util2.setVisible
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class AdaptedGestureImage @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), Handler.Callback {

    /**
     * Holds ivStatic, ivDynamic and the progress indicator pbProgress.
     */
    private val binding: GaltanorWidgetAdaptedGestureImageBinding

    init {
        binding =
            GaltanorWidgetAdaptedGestureImageBinding.inflate(LayoutInflater.from(getContext()), this)

        // ivStatic supports zoom, double-tap quick scale and panning, and rotates by EXIF;
        // showStaticFile later swaps center-crop for center-inside when the image is wider than
        // the view.
        binding.ivStatic.setZoomEnabled(true)
        binding.ivStatic.setQuickScaleEnabled(true)
        binding.ivStatic.setPanEnabled(true)
        binding.ivStatic.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF)
        binding.ivStatic.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
    }

    fun chooseScaleType(
        drawable: Drawable,
        parentWidth: Int,
        parentHeight: Int
    ): ImageView.ScaleType {
        val imgWidth = drawable.intrinsicWidth
        val imgHeight = drawable.intrinsicHeight
        // A zero size on either side has no usable ratio, so FIT_CENTER is returned.
        if (imgWidth == 0 || imgHeight == 0 || parentWidth == 0 || parentHeight == 0) {
            return ImageView.ScaleType.FIT_CENTER
        }
        val parentRatio = parentWidth.toFloat() / parentHeight
        val imgRatio = imgWidth.toFloat() / imgHeight
        // With a 1080x1920 parent (ratio 0.5625), a 1000x500 drawable (ratio 2) is wider and gets
        // FIT_CENTER, while a 500x1000 one (ratio 0.5) gets CENTER_CROP.
        val useCenterSize = imgRatio > parentRatio
        return if (useCenterSize) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
    }

    @MainThread
    fun showDynamicFile(useFile: File?) {
        binding.ivDynamic.setScaleType(ImageView.ScaleType.FIT_CENTER)
        binding.ivStatic.setGone()
        binding.ivDynamic.setVisible()
        Glide.with(binding.ivDynamic)
            .load(useFile).skipMemoryCache(true).into(binding.ivDynamic)
        setProgressState(false)
        // Fires as soon as the Glide request is started, not after the GIF has decoded.
        readyCallback?.invoke()
    }

    /**
     * Last path passed to loadImage, including the suffixed retry path.
     */
    private var loadedPath: String? = null

    /**
     * Path last handed to ivStatic; showStaticFile uses it with isReady to skip reloading the same
     * image.
     */
    private var shownPath: String? = null

    /**
     * loadedPath is recorded before the load starts; showStaticFile skips re-setting an image
     * that is already shown and ready.
     */
    fun loadImage(path: String, fromReload: Boolean = false) {
        loadedPath = path
        setProgressState(true)
        // downloadOnly yields a File rather than a decoded image, and the target carries path and
        // fromReload so the retry in loadImageFile happens at most once.
        Glide.with(context.applicationContext)
            .downloadOnly()
            .skipMemoryCache(true)
            .load(path)
            .into(ImageLoadTarget(this, path, fromReload))
        logDebug(this, "AdaptedGesture", "start load:${path}")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Frees ivStatic's tiles and drops the callback and placeholder references held by this
        // view.
        binding.ivStatic.recycle()
        readyCallback = null
        stubDrawable = null
    }

    @MainThread
    fun showStaticFile(path: String?, useFile: File?, imgWidth: Int, imgHeight: Int) {
        binding.ivStatic.setVisible()
        // A placeholder set by showDrawable stays visible under ivStatic until onReady hides it,
        // which avoids a blank frame while tiles decode.
        if (stubDrawable != null && binding.ivDynamic.drawable == stubDrawable) {
            logDebug(this, "AdaptedGesture", "stub image displaying")
        } else {
            binding.ivDynamic.setGone()
        }
        if (shownPath == path && binding.ivStatic.isReady) return
        shownPath = path
        // The listener is replaced on each new path; onReady fades the progress indicator, hides
        // ivDynamic on its next queued message and then fires readyCallback.
        binding.ivStatic.setOnImageEventListener(object :
            SubsamplingScaleImageView.DefaultOnImageEventListener() {
            override fun onReady() {
                super.onReady()
                setProgressState(false)
                binding.ivDynamic.post { hideDynamicPlaceholder(this@AdaptedGestureImage) }
                readyCallback?.invoke()
            }

            fun hideDynamicPlaceholder(image: AdaptedGestureImage) {
                image.binding.ivDynamic.setGone()
            }
        })
        // An unmeasured view reports 0, so the size from setFallbackSize is used instead.
        val realWidth = if (width > 0)
            width
        else
            fallbackWidth
        val realHeight = if (height > 0)
            height
        else
            fallbackHeight
        // With a 1080x1920 view, a 4000x3000 image (ratio 1.33 > 0.5625) gets center-inside, and a
        // 1000x3000 image gets center-crop. Meta of 0x0 gives a NaN ratio, the comparison is false
        // and center-crop is chosen. With no known view size the previous type stays.
        if (realWidth > 0 && realHeight > 0) {
            val parentRatio = realWidth.toFloat() / realHeight
            val imgRatio = imgWidth.toFloat() / imgHeight
            val useCenterSize = imgRatio > parentRatio
            if (useCenterSize) {
                binding.ivStatic.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
            } else {
                binding.ivStatic.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
            }
        }
        binding.ivStatic.setImage(ImageSource.uri(Uri.fromFile(useFile)))
    }

    private var fallbackWidth = 0
    private var fallbackHeight = 0

    /**
     * Drawable last shown by showDrawable; showStaticFile compares it with ivDynamic's current
     * drawable.
     */
    private var stubDrawable: Drawable? = null

    fun showDrawable(drawable: Drawable) {
        binding.ivStatic.setGone()
        binding.ivDynamic.setVisible()
        // Uses the fallback size, not the measured one, so a zero fallback size yields FIT_CENTER.
        binding.ivDynamic.scaleType =
            chooseScaleType(drawable, fallbackWidth, fallbackHeight)
        if (drawable is TransitionDrawable) {
            var realDrawable: Drawable? = null
            try {
                // Layer 1 of the TransitionDrawable is shown on its own. If reading it throws,
                // null is shown and stored as the stub.
                realDrawable = drawable.getDrawable(1)
            } catch (e: Exception) {
            }
            stubDrawable = realDrawable
            binding.ivDynamic.setImageDrawable(realDrawable)
        } else {
            stubDrawable = drawable
            binding.ivDynamic.setImageDrawable(drawable)
        }
        readyCallback?.invoke()
    }

    fun setProgressState(loading: Boolean) {
        if (loading) {
            // Cancelling a running fade-out first keeps it from hiding the indicator again; only
            // alpha changes, never visibility.
            binding.pbProgress.animate().cancel()
            binding.pbProgress.alpha = 1.0f
        } else {
            binding.pbProgress.animate().alpha(0f).setDuration(100).start()
        }
    }

    private var readyCallback: (() -> Unit)? = null

    fun setImageReadyCallback(callback: () -> Unit) {
        readyCallback = callback
    }

    override fun handleMessage(msg: Message): Boolean {
        // Returns true for every message without acting on it.
        return true
    }

    fun setFallbackSize(parentWidth: Int, parentHeight: Int) {
        fallbackWidth = parentWidth
        fallbackHeight = parentHeight
    }

    /**
     * Ties the download to this view. Failure only fades the progress indicator, a ready file goes
     * to loadImageFile, and clearing does nothing.
     */
    class ImageLoadTarget(view: AdaptedGestureImage, val path: String, val reload: Boolean) :
        CustomViewTarget<AdaptedGestureImage, File>(view) {

        override fun onLoadFailed(errorDrawable: Drawable?) {
            view.setProgressState(false)
        }

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            view.loadImageFile(resource, path, reload)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
        }
    }

    @WorkerThread
    @Throws(IOException::class)
    fun readImageMeta(file: File): ImageMeta {
        // use closes the stream even when header parsing throws.
        FileInputStream(file).use {
            val parser = DefaultImageHeaderParser()
            val imageType = parser.getType(it)
            // GIF and UNKNOWN skip the size lookup and report 0x0, and a failed size lookup also
            // gives 0.
            return if (imageType == ImageHeaderParser.ImageType.GIF || imageType == ImageHeaderParser.ImageType.UNKNOWN) {
                ImageMeta(imageType, 0, 0)
            } else {
                val size = ImageSizeHelper.getImageSize(file)
                ImageMeta(imageType, size?.width ?: 0, size?.height ?: 0)
            }
        }
    }

    data class ImageMeta(
        val imageType: ImageHeaderParser.ImageType,
        val width: Int,
        val height: Int
    )

    fun loadImageFile(file: File, path: String, reload: Boolean) {
        /**
         * Header reading runs off the main thread, and every view change is posted back to it.
         */
        ThreadUtil.runInBackgroundDelayed({
            try {
                val meta = readImageMeta(file)
                when (meta.imageType) {
                    ImageHeaderParser.ImageType.GIF -> {
                        post {
                            setProgressState(false)
                            showDynamicFile(file)
                        }
                    }

                    ImageHeaderParser.ImageType.UNKNOWN -> {
                        // Unrecognized format: retry once with the JPG source variant
                        post {
                            if (!reload) {
                                // The retry re-shows the progress indicator through loadImage and
                                // passes reload as true, so a second UNKNOWN result posts a block
                                // that does nothing.
                                loadImage(path + ImageResizeFormat.FORMAT_SOURCE_JPG.value, true)
                            }
                        }
                    }

                    else -> {
                        post {
                            setProgressState(false)
                            showStaticFile(path, file, meta.width, meta.height)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading the header only fades the progress indicator; nothing
                // is shown and readyCallback is not called.
                e.printStackTrace()
                post {
                    setProgressState(false)
                }
            }
        })
    }
}
