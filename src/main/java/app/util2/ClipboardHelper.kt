/*
 * Clipboard copying and installed-package checks, plus two properties that both expose the
 * PermissionNavigator object.
 */
package app.util2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager

object ClipboardHelper {

    val permissionNavigator: PermissionNavigator
        get() = PermissionNavigator

    /**
     * Both properties would compile to getPermissionNavigator, so this one is given another JVM
     * name.
     */
    @Suppress("PropertyName")
    @get:JvmName("getPermissionNavigatorAlt")
    val PermissionNavigator: PermissionNavigator
        get() = app.util2.PermissionNavigator

    /**
     * Puts text on the clipboard as plain text; callers tell the user.
     */
    fun copy(context: Context, text: String) {
        // Returns silently when the service is not a ClipboardManager.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }

    fun copyText(context: Context, text: String) = copy(context, text)

    fun copyToClipboard(context: Context, text: String) = copy(context, text)

    fun isPackageInstalled(context: Context, packageName: String): Boolean = try {
        // getPackageInfo throws NameNotFoundException for an absent package; on Android 11 and
        // later it also throws for a package this app is not allowed to see.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Whether the system account app is present, as MzAccountManager opens it by this package.
     */
    fun isMzAccountInstalled(context: Context): Boolean = isPackageInstalled(context, "com.meizu.account")
}
