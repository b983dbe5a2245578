/*
 * Opens the system chooser for one text; the app the user picks receives it as EXTRA_TEXT.
 */
package app.share3

import android.app.Activity
import android.content.Intent

/**
 * Shares plain text (a link with its title) through the system share sheet.
 */
object ShareTextHelper {

    fun shareText(activity: Activity, text: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, text)
        }
        // A null title leaves the chooser's default heading.
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
