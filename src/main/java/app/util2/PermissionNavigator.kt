/*
 * Starts system activities with intents built from the app's package name or from a phone number;
 * isFlyme checks only the build display string.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * Opens system pages for the user: the app's permission settings and the dialer.
 */
object PermissionNavigator {

    /**
     * True on a Flyme system, which reports itself in Build.DISPLAY.
     */
    fun isFlyme(context: Context): Boolean = Build.DISPLAY?.contains("Flyme", ignoreCase = true) == true

    /**
     * Opens the app's details page in the system settings, where its permissions are granted.
     */
    fun openPermissionSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK; without
        // it the platform throws.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    fun callPhone(context: Context, phone: String?) {
        // A null or empty number opens nothing.
        if (phone.isNullOrEmpty()) return
        // ACTION_DIAL only fills in the dialer, so it needs no call permission.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
