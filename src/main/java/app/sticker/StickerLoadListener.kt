/*
 * Single-method callback for a loaded sticker, usable as a Kotlin lambda.
 */
package app.sticker

import android.graphics.drawable.Drawable
import com.meizu.myplusbase.net.bean.OnlineStickerContent

fun interface StickerLoadListener {
    fun onStickerLoaded(sticker: OnlineStickerContent, drawable: Drawable)
}
