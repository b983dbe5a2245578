/*
 * Builds sticker spans and URLs, and loads the online sticker catalogue. Both span builders use
 * the same geometry from a StickerDisplayScene. getStickerCategories fetches the symbol lists
 * through ApiClient and converts each symbol with buildStickerUrl on a background thread. It keeps
 * the first non-empty result in memory and serves it on later calls.
 */
package app.sticker2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.ApiClient
import app.span.StaticImageSpan
import app.span.StickerSpan
import app.util.enqueueForResult
import app.util.getApplication
import app.util2.ThreadUtil
import app.util2.logError
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.meizu.myplusbase.net.bean.OnlineStickerContent
import com.meizu.myplusbase.net.bean.OnlineStickersBean
import com.meizu.myplusbase.net.bean.OnlineStickersCategory
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StatefulResource

object StickerTools {
    /**
     * Bounds form a square of boundsSize at the origin. The Rect used as the margin holds left,
     * top, right and bottom spacing. This span loads its image from imageUrl and takes the scene's
     * GIF setting.
     */
    fun buildImageRequest(imageUrl: String, scene: StickerDisplayScene): StickerSpan {
        val size = scene.boundsSize
        val bounds = Rect(0, 0, size, size)
        val padding = Rect(
            scene.horizonMargin,
            scene.topMargin,
            scene.horizonMargin,
            scene.bottomMargin
        )
        return StickerSpan(
            alignment = 2,
            loadUrl = imageUrl,
            imgBounds = bounds,
            drawableMargin = padding,
            disableGif = scene.disableGif
        )
    }

    /**
     * Has the same bounds and margin as buildImageRequest, but draws an already loaded drawable,
     * so there is no URL or GIF setting.
     */
    fun buildDrawableSpan(scene: StickerDisplayScene, imageDrawable: Drawable): StaticImageSpan {
        val size = scene.boundsSize
        val bounds = Rect(0, 0, size, size)
        val padding = Rect(
            scene.horizonMargin,
            scene.topMargin,
            scene.horizonMargin,
            scene.bottomMargin
        )
        return StaticImageSpan(
            alignment = 2,
            drawable = imageDrawable,
            imgBounds = bounds,
            drawableMargin = padding,
        )
    }

    /**
     *拼接贴纸url
     *
     * 解析的结果规则为[前缀，文件名称，动静status]，
     *    - `status: 1`表示动图
     *    - 其他值表示静态图
     *
     * @param tmpEmojiName 表情的URL符
     * @return 拼接好的表情图片URL，不符合规则时为null
     */
    fun buildStickerUrl(tmpEmojiName: String?): String? {
        if (tmpEmojiName == null) {
            return null
        }

        // Removing the delimiters again means both raw tokens and names that are already stripped
        // are accepted.
        val formattedEmojiNames = tmpEmojiName.removePrefix("{:").removeSuffix(":}")
        val emojiNames = formattedEmojiNames.split("_")
        // The name must split on "_" into exactly three parts: prefix, file name and status. For
        // example, "a_b" or "a_b_c_d" gives null.
        if (emojiNames.size != 3) {
            logError("GaltaNorStickerTools", "下发表情不符合规则:$tmpEmojiName")
            return null
        }

        // The base URL comes from the galtanor.stickerUrl system property when it is set, with a
        // built-in default otherwise. For example, "pack_smile_1" gives base + "pack/smile.gif",
        // and "pack_smile_0" gives base + "pack/smile.png".
        return StringBuilder(System.getProperty("galtanor.stickerUrl") ?: "https://assets.example/emoticon/").run {
            append(emojiNames[0])
            append("/")
            append(emojiNames[1])
            append(".")
            if (emojiNames[2] == "1") {
                append("gif")
            } else {
                append("png")
            }
            this
        }.toString()
    }

    fun loadImageInto(context: Context, imageUrl: String, callback: (Drawable) -> Unit) {
        // Decodes in RGB_565 and passes the result to callback as a BitmapDrawable through
        // StickerDrawableTarget.
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .format(DecodeFormat.PREFER_RGB_565)
            .into(StickerDrawableTarget(callback))
    }

    /**
     * Filled only by postCategories, and only with a non-empty list. While it is null, every call
     * starts a new request.
     */
    private var categories: List<OnlineStickersCategory>? = null

    @MainThread
    fun getStickerCategories(): LiveData<StatefulResource<List<OnlineStickersCategory>>> {
        // Each call returns a new LiveData, so callers must observe the value that this call
        // returns.
        val result = MutableLiveData<StatefulResource<List<OnlineStickersCategory>>>()
        if (categories != null) {
            result.value = StatefulResource(true, categories)
            return result
        }

        // Observers first see the loading state. Next comes a failure carrying the response's
        // code, message and throwable, or the success result.
        result.value = StatefulResource(loading = true)
        ApiClient.forumService
            .getOnlineStickers()
            .enqueueForResult {
                if (!it.success) {
                    result.value = StatefulResource(false, code = it.code, message = it.message, throwable = it.throwable)
                } else {
                    // Parsing runs off the calling thread. postCategories therefore uses postValue
                    // instead of setting value.
                    ThreadUtil.runInBackground {
                        postCategories(it, result)
                    }
                }
            }

        return result
    }

    fun copyDrawable(drawable: Drawable?): Drawable? {
        // Returns null when the drawable has no constant state. mutate() gives the copy its own
        // state, so changing it does not affect other drawables made from the same source.
        return drawable?.constantState?.newDrawable()?.mutate()
    }

    private class StickerDrawableTarget(val callback: (Drawable) -> Unit) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback(BitmapDrawable(getApplication().resources, resource))
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    /**
     * Builds categories from the response. Symbols that fail buildStickerUrl are dropped, and a
     * category with no valid symbols is dropped as well. The result counts as a success even when
     * the list ends up empty.
     */
    private fun postCategories(
        resource: Resource<List<OnlineStickersBean>>,
        liveData: MutableLiveData<StatefulResource<List<OnlineStickersCategory>>>
    ) {
        val cats = mutableListOf<OnlineStickersCategory>()
        resource.data?.forEach {
            val contents = mutableListOf<OnlineStickerContent>()
            it.symbols?.forEach { symbol ->
                val url = buildStickerUrl(symbol)
                if (url != null) {
                    contents += OnlineStickerContent(
                        symbol = symbol,
                        image = url,
                        isGif = url.endsWith("gif"),
                    )
                }
            }

            if (contents.isNotEmpty()) {
                cats += OnlineStickersCategory(
                    icon = it.icon,
                    contents = contents
                )
            }
        }

        // An empty result is not cached, so the next call fetches again.
        if (cats.isNotEmpty()) {
            categories = cats
        }

        liveData.postValue(StatefulResource(true, cats))
    }
}
