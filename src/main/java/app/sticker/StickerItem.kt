/*
 * Holds an optional online sticker, its drawable and a deleted flag.
 */
package app.sticker

import android.graphics.drawable.Drawable
import com.meizu.myplusbase.net.bean.OnlineStickerContent

class StickerItem(val sticker: OnlineStickerContent? = null, val drawable: Drawable? = null, val deleted: Boolean = false){
}
