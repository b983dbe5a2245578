// Stand-in for the policy SDK's network check (com.meizu.flyme.policy.sdk.util.PolicySdkNetworkUtil).
package com.meizu.flyme.policy.sdk.util

import android.content.Context
import android.net.ConnectivityManager

object PolicySdkNetworkUtil {
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
