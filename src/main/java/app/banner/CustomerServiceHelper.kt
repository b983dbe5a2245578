package app.banner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.util2.PermissionNavigator
import com.cyderix.dreamcar.R

/**
 * The location check that store lookups make before locating, and the customer service hotline
 * that order pages dial.
 */
object CustomerServiceHelper {

    /** True when a location permission is granted, so the nearest stores can be looked up. */
    fun isServiceAvailable(context: Context?): Boolean {
        if (context == null) return false
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    fun isAvailable(context: Context?): Boolean = isServiceAvailable(context)

    /** Opens the dialer with the customer service hotline. */
    fun callService(context: Context) {
        PermissionNavigator.callPhone(context, context.getString(R.string.customer_service_phone))
    }

    fun start(context: Context) = callService(context)

    fun open(context: Context) = callService(context)

    fun openService(context: Context) = callService(context)
}
