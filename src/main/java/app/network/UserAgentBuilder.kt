/*
 * Assembles the user-agent text that names the app session, version, channel and device for
 * requests. buildUserAgent reads the session, version and client key from ApiClient.appContext. It
 * adds a FlymePreApp segment only when ClipboardHelper's navigator reports Flyme. It ends with
 * DeviceBrand and DeviceModel taken from Build.
 */
package app.network

import android.content.Context
import android.os.Build
import app.util2.ClipboardHelper

object UserAgentBuilder {

    /**
     * 构建一个标准的UA
     *
     * @return 有规则的ua字符串
     */
    fun buildUserAgent(context: Context): StringBuilder {
        val apiClient: ApiClient = ApiClient
        var sessionId = apiClient.appContext?.sessionId
        // A null session is written as empty, so tags such as MzbbsApp/ still appear with nothing
        // after the slash.
        if (sessionId == null) {
            sessionId = ""
        }
        val builder = StringBuilder()
        builder.append(MZBBS_APP_TAG).append(SLASH).append(sessionId)
        builder.append(MZM_APP_TAG).append(SLASH).append(sessionId)
        if (ClipboardHelper.permissionNavigator.isFlyme(context)) {
            builder.append(SPACE)
            builder.append(FLYME_PRE_APP_TAG).append(SLASH).append(sessionId)
        }
        builder.append(space).append(APP_VERSION_CODE_KEY).append(SLASH).append(apiClient.appContext?.appVersion)
        // A missing client key becomes empty text, so the MzChannel/ tag is always present.
        builder.append(" MzChannel").append(SLASH).append(apiClient.appContext?.clientKey ?: "").append(space).append(DEVICE_BRAND_KEY)
            .append(SLASH)
            .append(deviceBrand).append(space).append(DEVICE_MODEL_KEY)
            .append(SLASH).append(deviceModel)
        // The builder is returned unconverted, so callers can append more before calling toString.
        return builder
    }

    /**
     * Read from Build on each access rather than stored.
     */
    val deviceBrand: String
        get() = Build.BRAND

    val deviceModel: String
        get() = Build.MODEL

    const val MZM_APP_TAG = "MzmApp"

    const val MZBBS_APP_TAG = "MzbbsApp"

    const val FLYME_PRE_APP_TAG = "FlymePreApp"

    const val APP_VERSION_CODE_KEY = "AppVersionCode"

    const val DEVICE_BRAND_KEY = "DeviceBrand"

    const val DEVICE_MODEL_KEY = "DeviceModel"

    const val SLASH = "/"

    const val SPACE = " "

    val space: String
        get() = SPACE
}
