/*
 * Wraps Glide behind single-call methods that each build one request for an ImageView and a model,
 * such as a URL string, a drawable resource id or a bitmap, and start it into that view. Most of
 * the methods use the shared placeholder drawable as both placeholder and error image and share
 * the 300 ms cross-fade built once in glideCrossFadeFactory. The URL variants append a size suffix
 * taken from ImageResizeFormat. loadWithRetry attaches an ImageLoadCallback, and when that
 * callback sees a resource that is not the first, it clears Glide's memory cache and calls
 * loadWithRetry again for the same view and path.
 */
package app.banner

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.image.ImageResizeFormat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.signature.ObjectKey
import com.cyderix.dreamcar.R
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * 图片加载器门面 —— 把 Glide 的实现细节封装起来。
 */
object ImageLoader {

    /** 以创建时的毫秒时间生成的签名 */
    private val cacheKeySignature = ObjectKey(System.currentTimeMillis())
    
    /** 统一的淡入过渡 */
    private val glideCrossFadeFactory = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()

    /**
     * 追加 WebP 尺寸后缀（gif 保持原样）。
     */
    fun toWebpUrl(source: String): String {
        // The check is only on the last three letters, so "a.gif" is returned unchanged, while
        // "a.jpg" gets the WebP suffix appended.
        return if (source.endsWith("gif")) {
            source
        } else {
            source + ImageResizeFormat.RESIZE_FORMAT_WEBP_BIG.value
        }
    }

    /** 通用原始图 */
    fun loadRaw(imageView: ImageView, imgPath: Any?) {
        // No placeholder, transition or transform is set. UserInfoBinder passes a null path here
        // when an icon is missing, so the view's previous request is replaced.
        Glide.with(imageView).load(imgPath).into(imageView)
    }

    /** 带占位图与淡入的加载 */
    fun loadAvatar(imageView: ImageView, imgPath: Any?) {
        Glide.with(imageView)
            .load(imgPath)
            .placeholder(R.drawable.icon_image_placehold)
            .error(R.drawable.icon_image_placehold)
            .transition(DrawableTransitionOptions.withCrossFade(glideCrossFadeFactory))
            .into(imageView)
    }

    /** 模糊图 */
    fun loadBlurred(
        imageView: ImageView,
        imgPath: Any?,
        radius: Int = 9,
        sampling: Int = 16,
        disableGif: Boolean = false,
    ) {
        // Blur is skipped only when both values are 0. If only one of them is 0,
        // BlurTransformation is still applied with that value.
        if (radius == 0 && sampling == 0) {
            Glide.with(imageView).load(imgPath)
                .transition(crossFadeTransition())
                .into(imageView)
        } else {
            if (disableGif) {
                // asBitmap decodes a GIF as a single still frame. This branch uses Glide's default
                // bitmap cross-fade, not the shared 300 ms factory.
                Glide.with(imageView).asBitmap().load(imgPath)
                    .transform(BlurTransformation(radius, sampling))
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(imageView)
            } else {
                Glide.with(imageView).load(imgPath)
                    .transform(BlurTransformation(radius, sampling))
                    .transition(crossFadeTransition())
                    .into(imageView)
            }
        }
    }

    /** 模糊图（不加 placeholder） */
    fun loadBlur(imageView: ImageView, imgPath: Any?, radius: Int = 16, sampling: Int = 4) {
        // The defaults differ from loadBlurred: radius 16 and sampling 4, against 9 and 16.
        Glide.with(imageView).load(imgPath)
            .transform(BlurTransformation(radius, sampling))
            .transition(crossFadeTransition())
            .into(imageView)
    }

    /** 带请求监听器 */
    fun loadWithCallback(
        imageView: ImageView,
        imgPath: Any?,
        sizeType: String? = null,
        callback: RequestListener<Drawable>? = null,
    ) {
        // When sizeType is given, it is appended to a String path, so "a.jpg" with "_s" loads
        // "a.jpg_s". With no sizeType, imgPath passes through unchanged whatever its type.
        val path = if (sizeType != null) (imgPath as? String) + sizeType else imgPath

        // A null callback adds no listener. The caller's listener sees the outcome of this request
        // only.
        Glide.with(imageView).load(path)
            .placeholder(R.drawable.icon_image_placehold)
            .error(R.drawable.icon_image_placehold)
            .listener(callback)
            .into(imageView)
    }

    /** 自适应 WebP 大小 */
    fun loadResized(imageView: ImageView, imgPath: String) {
        // GIF URLs keep their original form here. Every other URL gets the big WebP suffix.
        val resizedPath = toWebpUrl(imgPath)
        Glide.with(imageView).load(resizedPath)
            .placeholder(R.drawable.icon_image_placehold)
            .error(R.drawable.icon_image_placehold)
            .transition(DrawableTransitionOptions.withCrossFade(glideCrossFadeFactory))
            .into(imageView)
    }

    /** 拼接 RESIZE_FORMAT_WEBP_NORMAL */
    fun loadNormalSize(imageView: ImageView, imgPath: String?) {
        // The normal-size suffix is appended without the gif check that toWebpUrl makes.
        val resized = imgPath + ImageResizeFormat.RESIZE_FORMAT_WEBP_NORMAL.value
        Glide.with(imageView).load(resized)
            .placeholder(R.drawable.icon_image_placehold)
            .error(R.drawable.icon_image_placehold)
            .transition(DrawableTransitionOptions.withCrossFade(glideCrossFadeFactory))
            .into(imageView)
    }
    
    /** CenterCrop 居中裁剪 + 自定义占位图 */
    fun loadCropped(
        imageView: ImageView,
        imgPath: Any?,
        @DrawableRes placeholderRes: Int? = null,
    ) {
        // Both branches apply the same centerCrop options. They differ only in which placeholder
        // they use, and neither sets an error drawable.
        val tf = RequestOptions().centerCrop()
        if (placeholderRes == null) {
            Glide.with(imageView).load(imgPath)
                .placeholder(R.drawable.icon_image_placehold)
                .apply(tf)
                .into(imageView)
        } else {
            Glide.with(imageView).load(imgPath)
                .placeholder(placeholderRes)
                .apply(tf)
                .into(imageView)
        }
    }

    /** 带重试的加载 */
    fun loadWithRetry(
        imageView: ImageView,
        imgPath: Any?,
    ) {
        // The request is tied to the view's context rather than to the view itself.
        // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk for
        // later loads.
        Glide.with(imageView.context)
            .load(imgPath)
            .placeholder(R.drawable.icon_image_placehold)
            .error(R.drawable.icon_image_placehold)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .listener(ImageLoadCallback(imageView, imgPath))
            .into(imageView)
    }

    /** 无占位图 + crossfade */
    fun loadPlain(imageView: ImageView, imgPath: Any?) {
        Glide.with(imageView)
            .load(imgPath)
            .transition(DrawableTransitionOptions.withCrossFade(glideCrossFadeFactory))
            .into(imageView)
    }

    /** 最简 crossfade */
    fun loadSimple(imageView: ImageView, imgPath: Any?) {
        Glide.with(imageView)
            .load(imgPath)
            .transition(DrawableTransitionOptions.withCrossFade(glideCrossFadeFactory))
            .into(imageView)
    }

    /** 占位图 + crossfade；给了 cacheKey 时以它作签名，同一地址可按不同 key 分开缓存 */
    fun load(imageView: ImageView?, imgPath: Any?, cacheKey: String? = null) {
        // A null view returns without starting any request.
        imageView ?: return
        val request = Glide.with(imageView)
            .load(imgPath)
            .placeholder(R.drawable.icon_image_placehold)
            .error(R.drawable.icon_image_placehold)
            .transition(DrawableTransitionOptions.withCrossFade(glideCrossFadeFactory))
        // A signature makes Glide key its cache on the path plus the key. So the same URL loaded
        // with "v2" and then with "v3" is fetched and cached as two separate entries.
        if (cacheKey != null) {
            request.signature(ObjectKey(cacheKey)).into(imageView)
        } else {
            request.into(imageView)
        }
    }

    /** 直接显示已生成的位图（如二维码），不走磁盘缓存 */
    fun loadBitmap(imageView: ImageView, bitmap: Bitmap) {
        // The bitmap is already in memory, so writing it to the disk cache is disabled.
        Glide.with(imageView)
            .load(bitmap)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView)
    }

    /** CenterCrop + 圆角（像素） */
    fun loadRounded(imageView: ImageView, imgPath: Any?, radiusPx: Int) {
        // Transforms run in the order given. The image is center-cropped to the view's size first,
        // and then its corners are rounded by radiusPx pixels.
        Glide.with(imageView)
            .load(imgPath)
            .placeholder(R.drawable.icon_image_placehold)
            .error(R.drawable.icon_image_placehold)
            .transform(CenterCrop(), RoundedCorners(radiusPx))
            .into(imageView)
    }

    /** 统一的淡入过渡选项 */
    fun crossFadeTransition(): DrawableTransitionOptions {
        // Each call returns new options, but they all share the one cross-fade factory.
        return DrawableTransitionOptions.withCrossFade(glideCrossFadeFactory)
    }
}
