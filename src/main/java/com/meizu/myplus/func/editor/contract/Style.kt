/*
 * Turns pixel width and height strings into an Android Size when both parse as numbers.
 */
package com.meizu.myplus.func.editor.contract

import android.util.Size
import com.google.gson.annotations.SerializedName

class Style(@SerializedName("w") val width: String?, @SerializedName("h") val height: String?) {

    fun tryConvertSize(): Size? {
        val w = width?.replace("px", "")?.toFloatOrNull()
        val h = height?.replace("px", "")?.toFloatOrNull()
        // "120.7px" gives 120, since toInt truncates; a null or unparsable side gives null.
        return if (w != null && h != null) Size(w.toInt(), h.toInt()) else null
    }
}
