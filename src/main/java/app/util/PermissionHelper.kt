/*
 * Asks for runtime permissions and reports one combined answer. Every public overload ends in the
 * private request, which checks each permission with ContextCompat and answers at once when
 * nothing is missing. Otherwise it adds a RequestFragment to the given FragmentManager, holding
 * the missing names and a closure that merges the fragment's answer with the permissions already
 * granted. The fragment asks the system in onCreate, reports in onRequestPermissionsResult and
 * then removes itself.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Runtime permission requests with one callback: (allGranted, granted, denied). Permissions that
 * are already granted are not asked again; when all are granted the callback runs at once.
 */
object PermissionHelper {

    private const val FRAGMENT_TAG = "app.util.PermissionHelper"

    fun requestPermissions(
        activity: FragmentActivity,
        permissions: List<String>,
        callback: ((allGranted: Boolean, granted: List<String>, denied: List<String>) -> Unit)?
    ) = request(activity, activity.supportFragmentManager, permissions, callback)

    /**
     * requireContext throws when the fragment is not attached, so call this only while it is.
     */
    fun requestPermissions(
        fragment: Fragment,
        permissions: List<String>,
        callback: ((allGranted: Boolean, granted: List<String>, denied: List<String>) -> Unit)?
    ) = request(fragment.requireContext(), fragment.childFragmentManager, permissions, callback)

    fun requestPermission(
        activity: FragmentActivity,
        permission: String,
        callback: ((allGranted: Boolean, granted: List<String>, denied: List<String>) -> Unit)?
    ) = requestPermissions(activity, listOf(permission), callback)

    fun requestPermission(
        fragment: Fragment,
        permission: String,
        callback: ((allGranted: Boolean, granted: List<String>, denied: List<String>) -> Unit)?
    ) = requestPermissions(fragment, listOf(permission), callback)

    fun request(
        activity: FragmentActivity,
        permissions: List<String>,
        callback: ((allGranted: Boolean, granted: List<String>, denied: List<String>) -> Unit)?
    ) = requestPermissions(activity, permissions, callback)

    private fun request(
        context: Context,
        fragmentManager: FragmentManager,
        permissions: List<String>,
        callback: ((allGranted: Boolean, granted: List<String>, denied: List<String>) -> Unit)?
    ) {
        val granted = permissions.filter { isGranted(context, it) }
        // Removes every occurrence of each granted permission and keeps the caller's order.
        // Example: [CAMERA, RECORD_AUDIO] with CAMERA already granted leaves [RECORD_AUDIO].
        val missing = permissions - granted.toSet()
        if (missing.isEmpty()) {
            callback?.invoke(true, granted, emptyList())
            return
        }
        val fragment = RequestFragment()
        // The fragment's own denied list is ignored: anything asked for and not granted counts as
        // denied, including a permission with no result. Continuing the example, a refused
        // RECORD_AUDIO gives (false, [CAMERA], [RECORD_AUDIO]).
        fragment.onResult = { newlyGranted, _ ->
            val allGranted = granted + newlyGranted
            val denied = missing - newlyGranted.toSet()
            callback?.invoke(denied.isEmpty(), allGranted, denied)
        }
        fragment.pending = missing.toTypedArray()
        // commitAllowingStateLoss lets the request go through after the host has saved its state,
        // where a plain commit would throw.
        fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss()
    }

    private fun isGranted(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * A view-less fragment that asks once, reports the answer and removes itself.
     */
    class RequestFragment : Fragment() {
        /**
         * Both fields are set by request before the fragment is added, and neither is written to
         * any bundle.
         */
        internal var pending: Array<String> = emptyArray()
        internal var onResult: ((granted: List<String>, denied: List<String>) -> Unit)? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // Recreated after process death without a callback: nothing to report to.
            if (onResult == null || pending.isEmpty()) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            // The request code is not checked when the result arrives.
            @Suppress("DEPRECATION")
            requestPermissions(pending, 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            val granted = mutableListOf<String>()
            val denied = mutableListOf<String>()
            // A missing grant result, e.g. an interrupted request that returns empty arrays,
            // counts as denied.
            permissions.forEachIndexed { index, permission ->
                if (grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED) granted += permission
                else denied += permission
            }
            onResult?.invoke(granted, denied)
            // Cleared so that a second delivery cannot report twice.
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
