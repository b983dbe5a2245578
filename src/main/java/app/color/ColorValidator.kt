package app.color

import android.graphics.Color

/**
 * Checks color texts sent by the server before they are parsed for display.
 */
class ColorValidator private constructor() {

    /**
     * True when Color.parseColor accepts the text, e.g. "#RRGGBB" or "#AARRGGBB".
     */
    fun isValid(color: String?): Boolean {
        if (color.isNullOrEmpty()) return false
        return try {
            Color.parseColor(color)
            true
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    companion object {
        val instance: ColorValidator by lazy { ColorValidator() }
    }
}
