/*
 * Finds sticker tokens in text and places an image span over each one. A token that parses into a
 * remote URL gets a URL-loading StickerSpan. Any other token is looked up as a bundled asset and
 * gets a static span. Decoded asset bitmaps are kept in a process-wide concurrent cache, keyed by
 * token name.
 */
package app.sticker2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import androidx.annotation.WorkerThread
import app.util.getApplication
import app.util2.FileUtils
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

object StickerSpanRenderer {
    /**
     * Matches "{:" then at least one character that is not "}" (matched lazily), then ":}". For
     * example, "{:a_b_1:}" matches as a whole.
     */
    private val EMOJI_PATTERN = Pattern.compile("\\{:[^}]+?:\\}")

    private val bitmapCache = ConcurrentHashMap<String, Bitmap>()

    /**
     * 将文本中的表情符替换为对应的图片Span
     *
     * @param spannable 待处理的文本
     * @param displayScene 贴纸的显示场景
     */
    @WorkerThread
    fun applySpans(spannable: Spannable, displayScene: StickerDisplayScene) {
        val matcher = EMOJI_PATTERN.matcher(spannable.toString())
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val emojiName = matcher.group()
            // Removes the two-character delimiters at each end, so "{:a_b_1:}" gives "a_b_1".
            val tmpEmojiName = emojiName.substring(2, emojiName.length - 2)
            val tmpImageUrl = StickerTools.buildStickerUrl(tmpEmojiName)
            val imageSpan = if (tmpImageUrl != null) {
                StickerTools.buildImageRequest(tmpImageUrl, displayScene)
            } else {
                // A token that has neither a valid URL form nor a bundled asset is skipped, and
                // its text stays unchanged.
                val imageDrawable = loadDrawable(tmpEmojiName) ?: continue
                StickerTools.buildDrawableSpan(displayScene, imageDrawable)
            }

            // The span covers exactly the matched token, and EXCLUSIVE_EXCLUSIVE keeps it from
            // growing over text typed at either edge.
            spannable.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     *给定标识的资源加载图片
     *
     * @param identifier 标识
     * @return [Drawable]
     */
    fun loadDrawable(identifier: String): Drawable? {
        // Recycled cached bitmaps are not reused. They are decoded again below, and the new bitmap
        // replaces the cache entry.
        bitmapCache[identifier]?.also {
            if (!it.isRecycled) {
                return BitmapDrawable(getApplication().resources, it)
            }
        }

        val inputStream = getApplication().assets.let {
            try {
                // Bundled stickers live under assets/p as webp files; for example, identifier
                // "smile" opens "p/smile.webp". A missing file gives null instead of throwing.
                it.open("p/${identifier}.webp")
            } catch (e: Exception) {
                null
            }
        } ?: return null

        val options = BitmapFactory.Options()
        val bitmap = BitmapFactory.decodeStream(inputStream, null, options)
            ?: return null
        bitmapCache[identifier] = bitmap

        FileUtils.closeQuietly(inputStream)
        return BitmapDrawable(getApplication().resources, bitmap)
    }
}
