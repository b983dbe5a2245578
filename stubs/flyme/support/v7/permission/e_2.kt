// Stand-in for the vendor permission-name helper (flyme.support.v7.permission, obfuscated e_2):
// b(context) gives the helper, d(context, permission) the permission's label from the system.
package flyme.support.v7.permission

import android.content.Context
import android.content.pm.PackageManager

class e_2 private constructor() {

    fun d(context: Context, permission: String): String = try {
        val info = context.packageManager.getPermissionInfo(permission, 0)
        info.loadLabel(context.packageManager).toString()
    } catch (e: PackageManager.NameNotFoundException) {
        permission.substringAfterLast('.')
    }

    companion object {
        private val helper = e_2()

        @JvmStatic
        fun b(context: Context): e_2 = helper
    }
}
