/*
 * Downloads an image with Glide into a cached file, reads its pixel size on a background thread,
 * then decodes it and hands a drawable plus the original size to a callback on the main thread.
 * The decode path depends on shape: images at or beyond a 3:1 aspect ratio get a screen-sized
 * region cut from their center, and the rest are decoded whole, scaled toward decodeSize. Any
 * failure reaches the callback as a null drawable, with the size when it is already known.
 * showPreview and showPreviewFromView wrap this pipeline and post an ImagePreviewRequest on the
 * EventBus, carrying the view's on-screen bounds, but only if the view is still attached.
 */
package imagepreview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import android.widget.ImageView
import app.detail.comment.MentionStyle
import app.util.ImageSizeHelper
import app.util.getApplication
import app.util2.AppLogger
import app.util2.FileUtils
import app.util2.ThreadUtil
import app.util2.boundsOnScreen
import app.util2.logDebug
import app.util2.logException
import com.bumptech.glide.Glide
import com.meizu.myplus.func.editor.widgets.RichWidgetImageView
import app.event2.ImagePreviewRequest
import java.io.File
import java.io.FileInputStream
import kotlin.math.max
import kotlin.math.min
import com.bumptech.glide.request.target.CustomViewTarget
import org.greenrobot.eventbus.EventBus
import com.bumptech.glide.request.transition.Transition
import app.image.ImageResizeFormat
import com.bumptech.glide.load.DecodeFormat

object ImagePreviewLauncher {

    private const val TAG = "ImagePreviewLauncher"

    // 默认的图片尺寸后缀
    val DEFAULT_POSTFIX = ImageResizeFormat.RESIZE_FORMAT_WEBP_BIG.value


    /**
     * Failure path of the callback: the drawable is null, and size is passed through when the
     * dimensions were read before the failure.
     */
    private fun invokeWithNull(callback: (drawable: Drawable?, size: Size?) -> Unit, size: Size?) {
        callback.invoke(null, size)
    }

    private fun invokeWithBitmap(
        callback: (drawable: Drawable?, size: Size?) -> Unit,
        bitmap: Bitmap?,
        size: Size?
    ) {
        // Wraps the region bitmap from decodeRegion so every path reports through the same
        // Drawable-typed callback.
        callback.invoke(BitmapDrawable(bitmap), size)
    }

    private fun invokeWithDrawable(
        callback: (drawable: Drawable?, size: Size?) -> Unit,
        drawable: Drawable?,
        size: Size?
    ) {
        callback.invoke(drawable, size)
    }

    /**
     * Control passes through several threads. Glide downloads to a File, readSize runs in the
     * background, decodeImage is entered on the main thread and switches to the background again,
     * and the result is posted back to the main thread. The target is bound to rooView, so Glide
     * ties the request to that view.
     */
    fun loadImage(
        imgPath: String?,
        decodeSize: Int,
        rooView: View,
        currentPostfix: String,
        callback: (drawable: Drawable?, size: Size?) -> Unit
    ) {
        val startTime = System.currentTimeMillis()
        logDebug(this, TAG, "start running load:$imgPath")
        Glide.with(rooView)
            .downloadOnly()
            .load(imgPath + currentPostfix)
            .into(object : CustomViewTarget<View, File>(rooView) {

                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    if (AppLogger.enabled) {
                        val fileSize = FileUtils.toKilobytes(resource.length())
                        logDebug(
                            this,
                            TAG,
                            "Get file cost:${System.currentTimeMillis() - startTime}, fileSize:${fileSize}kb"
                        )
                    }
                    // Reading the size touches the file, so it is kept off the thread that
                    // delivered onResourceReady.
                    ThreadUtil.runInBackgroundDelayed({
                        decodeSizeAndCallback(resource, callback, decodeSize)
                    })

                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // The download failed, so nothing is known: both drawable and size are null.
                    invokeWithNull(callback, null)
                }

                // Nothing to release, because only the file path is used and the decoded results
                // are owned by the callback.
                override fun onResourceCleared(placeholder: Drawable?) {
                }

                private fun decodeSizeAndCallback(
                    file: File,
                    callback: (drawable: Drawable?, size: Size?) -> Unit,
                    decodeSize: Int
                ) {
                    // May be null for an unreadable file; notifyDecodedSize turns that into a
                    // null/null callback.
                    val size = ImageSizeHelper.readSize(file)
                    ThreadUtil.runOnMain {
                        notifyDecodedSize(size, callback, decodeSize, file)
                    }
                }

                private fun notifyDecodedSize(
                    size: Size?,
                    callback: (drawable: Drawable?, size: Size?) -> Unit,
                    decodeSize: Int,
                    file: File
                ) {
                    if (size == null) {
                        invokeWithNull(callback, null)
                        return
                    }
                    // Called on the main thread; decodeImage itself moves the decoding to a
                    // background thread.
                    decodeImage(size, decodeSize, file, callback)
                }
            })
    }

    /**
     * 解码短图
     */
    private fun decodeShortImage(
        callback: (drawable: Drawable?, size: Size?) -> Unit,
        bitmapSize: Size,
        startTime: Long,
        imgModel: File,
        decodeSize: Int
    ) {
        // Runs on a background thread, because submit().get() blocks until Glide finishes
        // decoding.
        logDebug(this, TAG, "start running decode...")

        // Any Glide exception or interruption becomes null. skipMemoryCache keeps this one-off
        // preview out of Glide's memory cache, RGB_565 uses 2 bytes per pixel, and
        // override(decodeSize) asks for a decodeSize-by-decodeSize target, for example 720 from
        // showPreview.
        val drawable = runCatching {
            Glide.with(getApplication())
                .asDrawable()
                .skipMemoryCache(true)
                .load(imgModel)
                .format(DecodeFormat.PREFER_RGB_565)
                .override(decodeSize)
                .submit().get()
        }.getOrNull()

        if (drawable == null) {
            ThreadUtil.runOnMain {
                // The original size is still reported, so the caller knows the source dimensions
                // even without a drawable.
                invokeWithNull(callback, bitmapSize)
            }
            return
        }

        logDebug(
            this, TAG, "decode short image[${drawable.intrinsicWidth} * ${drawable.intrinsicHeight}] " +
                    "decode cost: ${System.currentTimeMillis() - startTime}"
        )
        ThreadUtil.runOnMain {
            invokeWithDrawable(callback, drawable, bitmapSize)
        }
    }

    private fun decodeImage(
        bitmapSize: Size,
        decodeSize: Int,
        imgModel: File,
        callback: (drawable: Drawable?, size: Size?) -> Unit
    ) {
        // "高或宽超过良好长图定义(3:1)"
        val extremeRatio = isExtremeRatio(bitmapSize)
        // For example, 1000x4000 gives a ratio of 4, so only a center region is decoded instead of
        // downscaling the whole long image.
        if (extremeRatio) {
            decodeRegionAsync(bitmapSize, imgModel, callback)
            return
        }
        // Taken before queuing, so the logged cost includes the time spent waiting for a
        // background thread.
        val startTime = System.currentTimeMillis()
        ThreadUtil.runInBackground {
            decodeShortImage(callback, bitmapSize, startTime, imgModel, decodeSize)
        }

    }

    /**
     * 区域解码图片
     */
    private fun decodeRegion(
        decodeFile: File,
        callback: (drawable: Drawable?, size: Size?) -> Unit,
        bitmapSize: Size
    ) {
        // Runs on a background thread via decodeRegionAsync; this method owns the stream and
        // closes it on every exit path.
        val stream = FileInputStream(decodeFile)
        val startTime = System.currentTimeMillis()
        // newInstance can return null or throw. Either way the stream is closed and the caller
        // gets a null drawable with the size.
        val decoder = runCatching { BitmapRegionDecoder.newInstance(stream, true) }.getOrNull()
        if (decoder == null) {
            FileUtils.closeQuietly(stream)
            ThreadUtil.runOnMain {
                invokeWithNull(callback, bitmapSize)
            }
            return
        }
        // The decoded region is a screen-sized window centered in the image.
        val centerY = decoder.height / 2
        val centerX = decoder.width / 2

        val metrics = getApplication().resources.displayMetrics
        // Each edge is clamped to the image. For a 1000x5000 image on a 1080x2400 screen: top =
        // 2500-1200 = 1300, bottom = 3700, left = max(0, 500-540) = 0, right = min(1000, 1040) =
        // 1000, giving a 1000x2400 strip.
        val top = max(0, centerY - metrics.heightPixels / 2)
        val bottom = min(decoder.height, centerY + metrics.heightPixels / 2)
        val left = max(0, centerX - metrics.widthPixels / 2)
        val right = min(decoder.width, centerX + metrics.widthPixels / 2)
        val rect = Rect(left, top, right, bottom)
        val options = BitmapFactory.Options()
        // RGB_565 halves memory compared with ARGB_8888, at the cost of alpha, which the region
        // bitmap does not keep.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        try {
            // decodeRegion may return null without throwing; that value is passed on unchanged.
            val bitmap: Bitmap? = decoder.decodeRegion(rect, options)
            logDebug(this, TAG, "decode region cost:${System.currentTimeMillis() - startTime}")
            ThreadUtil.runOnMain {
                invokeWithBitmap(callback, bitmap, bitmapSize)
            }
        } catch (e: Exception) {
            logException(this, e)
            ThreadUtil.runOnMain {
                invokeWithNull(callback, bitmapSize)
            }
        } finally {
            // Wrapped so that a failure while recycling cannot skip closing the stream.
            runCatching {
                decoder.recycle()
            }
            FileUtils.closeQuietly(stream)
        }
    }

    private fun decodeRegionAsync(
        bitmapSize: Size,
        decodeFile: File,
        callback: (drawable: Drawable?, size: Size?) -> Unit
    ) {
        ThreadUtil.runInBackground {
            decodeRegion(decodeFile, callback, bitmapSize)
        }
    }

    /**
     * 高或宽超过良好长图定义(3:1)
     */
    fun isExtremeRatio(bitmapSize: Size): Boolean {
        // Uses float division, so a zero width gives Infinity (true), and a zero height gives rate
        // 0 with 1/rate Infinity (true). For 2000x500, rate is 0.25 and 1/rate is 4, so the result
        // is true.
        val rate = bitmapSize.height.toFloat() / bitmapSize.width
        return rate >= 3F || 1F / rate >= 3F
    }

    fun showPreview(
        imgList: List<String>,
        imgIndex: Int,
        imageView: ImageView,
        decodeSize: Int = 720,
        disableCollapseAnimation : Boolean = false,
        forceUseActivity : Boolean = false
    ) {

        // A view with no parent is skipped silently; the parent becomes the Glide target, so the
        // load follows that view's lifecycle.
        val parent = imageView.parent ?: return
        val imgLocal = imgList[imgIndex]
        loadImage(imgLocal, decodeSize, parent as View, DEFAULT_POSTFIX) { drawable, size ->
            if (imageView.isAttachedToWindow) {
                val boundsOnScreen = imageView.boundsOnScreen
                // Bounds are read at callback time, so they reflect the view's current position
                // rather than its position when the preview was requested.
                if (imageView is RichWidgetImageView) {
                    // 富文本控件中的图片，修正顶部位置
                    boundsOnScreen.top += MentionStyle.instance.imageVerticalPadding
                }
                // If decoding failed, the view's current drawable is shown instead; an unknown
                // size is sent as 0x0.
                EventBus.getDefault().post(
                    ImagePreviewRequest(
                        index = imgIndex,
                        imageList = imgList,
                        drawable = drawable ?: imageView.drawable,
                        srcRect = boundsOnScreen,
                        centerCrop = true,
                        sourceWidth = size?.width ?: 0,
                        sourceHeight = size?.height ?: 0,
                        disableCollapseAnimation = disableCollapseAnimation,
                        forcePreviewByActivity = forceUseActivity
                    )
                )
            }
        }
    }

    /**
     * The given view serves as both the Glide target and the source of the bounds. There is no
     * fallback drawable, so the request may carry null, and the two animation and activity flags
     * keep their defaults.
     */
    fun showPreviewFromView(
        imgList: List<String>,
        imgIndex: Int,
        parent : View,
        decodeSize: Int = 720
    ){
        val imgLocal = imgList[imgIndex]
        loadImage(imgLocal, decodeSize, parent, DEFAULT_POSTFIX) { drawable, size ->
            if (parent.isAttachedToWindow) {
                val boundsOnScreen = parent.boundsOnScreen
                EventBus.getDefault().post(
                    ImagePreviewRequest(
                        index = imgIndex,
                        imageList = imgList,
                        drawable = drawable,
                        srcRect = boundsOnScreen,
                        centerCrop = true,
                        sourceWidth = size?.width ?: 0,
                        sourceHeight = size?.height ?: 0
                    )
                )
            }
        }
    }


    /**
     * Exposes the raw pipeline with a caller-chosen postfix; the caller gets the drawable and size
     * directly instead of a posted request.
     */
    fun loadPreview(
        imgPath: String?,
        imgParent: View,
        decodeSize: Int,
        currentPostfix : String = ImageResizeFormat.RESIZE_FORMAT_WEBP_BIG.value,
        callback: (drawable: Drawable?, size: Size?) -> Unit
    ) {
        loadImage(imgPath, decodeSize, imgParent, currentPostfix, callback)
    }

}
