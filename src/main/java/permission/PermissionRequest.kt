/*
 * Splits requested permissions into two ordered sets and hands both, together with the host, to
 * PermissionBuilder. Ordinary runtime permissions go into denied, and those listed by
 * PermissionGroupMaps as special go into managed. Background location and notifications move
 * between the sets depending on the device SDK and target SDK.
 */
package permission

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import permission.group.PermissionGroupMaps
import permission.request.PermissionBuilder

class PermissionRequest {

    var activity: FragmentActivity? = null

    var fragment: Fragment? = null

    constructor(activity: FragmentActivity) {
        this.activity = activity
    }

    constructor(fragment: Fragment) {
        this.fragment = fragment
    }

    fun buildRequest(permissions: List<String>): PermissionBuilder {
        // LinkedHashSet keeps the request order and drops duplicates.
        val denied: MutableSet<String> = LinkedHashSet()
        val managed: MutableSet<String> = LinkedHashSet()
        val sdkInt = Build.VERSION.SDK_INT
        // The activity wins when set; otherwise the fragment must be attached, or requireContext
        // throws.
        val targetVersion = if (activity != null) activity!!.applicationInfo.targetSdkVersion
                else fragment!!.requireContext().applicationInfo.targetSdkVersion
        for (permission in permissions) {
            if (PermissionGroupMaps.getSpecialPermissions().contains(permission)) {
                // 特殊权限
                managed.add(permission)
            } else {
                denied.add(permission)
            }
        }
        if (managed.contains(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            // && binds tighter than ||, so Q always qualifies, while R qualifies only when the
            // target is below R.
            if (sdkInt == Build.VERSION_CODES.Q || sdkInt == Build.VERSION_CODES.R && targetVersion < Build.VERSION_CODES.R) {
                // Android 10，或 Android 11 且 targetSdk < 30 时，后台定位权限按普通权限处理
                managed.remove(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                denied.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        // Notifications stay special unless both the device and the target SDK are at least 33.
        if (managed.contains(Manifest.permission.POST_NOTIFICATIONS) && sdkInt >= Build.VERSION_CODES.TIRAMISU && targetVersion >= Build.VERSION_CODES.TIRAMISU) {
            managed.remove(Manifest.permission.POST_NOTIFICATIONS)
            denied.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        return PermissionBuilder(activity, fragment, denied, managed)
    }
}
