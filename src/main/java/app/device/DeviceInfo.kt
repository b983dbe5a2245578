package app.device

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Device facts the account requests send along.
 */
object DeviceInfo {

    val brand: String
        @JvmName("brandValue") get() = Build.BRAND.orEmpty()

    fun brand(): String = brand

    fun getBrand(): String = brand

    /** The system build label, e.g. the ROM version string. */
    fun firmware(): String = Build.DISPLAY.orEmpty()

    fun getOsVersion(): String = Build.VERSION.RELEASE.orEmpty()

    /**
     * The advertising id needs a vendor id service that this build does not carry, so there is
     * none to send.
     */
    fun getOaid(context: Context): String = ""

    /**
     * The per-device id the system gives this app (ANDROID_ID).
     */
    @SuppressLint("HardwareIds")
    fun getEn(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
