package app.text

import android.text.InputFilter
import android.widget.EditText

import app.util2.AppLogger as Logger

/** Reads the max length of the last LengthFilter via reflection, or -1 if none. */
fun EditText.getMaxLength(): Int {
    var len = -1
    // Every LengthFilter overwrites len, so the last one in the array wins.
    this.filters.forEach {
        if (it is InputFilter.LengthFilter) {
            val max: Any? = try {
                // The limit is read from the private mMax field through reflection.
                val field = it.javaClass.getDeclaredField("mMax")
                field.isAccessible = true
                field.get(it)
            } catch (e: Exception) {
                Logger.error("ReflectUtils", "getField error, " + e.message)
                null
            }
            // A failed or null read resets len to -1 for that filter.
            len = max as Int? ?: -1
        }
    }

    return len
}

/**
 * getMaxLength under the object name some callers use.
 */
object EditTextUtils {
    fun getMaxLength(editText: EditText): Int = editText.getMaxLength()
}
