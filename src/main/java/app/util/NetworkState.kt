/*
 * Reports whether the active network is connected, using the ConnectivityManager obtained from the
 * application context.
 */
package app.util

import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager

object NetworkState {
    val isNetworkAvailable: Boolean
        get() {
            getApplication().getSystemService(CONNECTIVITY_SERVICE).let {
                val cm = it as? ConnectivityManager
                cm?.let {
                    // A missing service yields false. If the query throws, the exception is
                    // swallowed and the result is true.
                    try {
                        val activeNetworkInfo = it.getActiveNetworkInfo() ?: return false
                        if (!activeNetworkInfo.isConnected) return false
                    } catch (ignore: Exception) {
                    }
                    return true
                }
                return false
            }
        }
}
