// Stand-in for the policy SDK's tools (com.meizu.flyme.policy.sdk.util.PolicySdkToolsUtils):
// the language tag the policy texts are asked for, e.g. "zh_CN".
package com.meizu.flyme.policy.sdk.util

import java.util.Locale

object PolicySdkToolsUtils {
    @JvmStatic
    fun getLanguage(): String {
        val locale = Locale.getDefault()
        return locale.language + "_" + locale.country
    }
}
