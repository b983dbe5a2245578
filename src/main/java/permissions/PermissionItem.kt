/*
 * Holds the texts of one permission row, which create reads from a string array resource and pairs
 * with the state text the caller passes.
 */
package permissions

import android.content.res.Resources
import androidx.annotation.ArrayRes

/**
 * One row of the app permission list: the title and message come from a string array
 * (title first, then message), the tips are the current allowed/not allowed state.
 */
class PermissionItem(
    private val title: String,
    private val message: String?,
    private val tips: String?
) {
    fun title(): String = title

    fun message(): String? = message

    fun tips(): String? = tips

    companion object {
        /**
         * Returns null when the array has no title, so the caller drops the row.
         */
        fun create(resources: Resources, @ArrayRes arrayRes: Int, state: String?): PermissionItem? {
            val texts = resources.getStringArray(arrayRes)
            val title = texts.getOrNull(0) ?: return null
            // A one-entry array still makes a row, with a null message. Entries after the second
            // are ignored.
            return PermissionItem(title, texts.getOrNull(1), state)
        }
    }
}
