// Stand-in for Tencent MMKV (com.tencent.mmkv.MMKV): its native library does not load on the JVM,
// so the called members are kept in SharedPreferences instead (Parcelables as marshalled bytes).
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return prefs.edit().remove(key).commit()
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            val bytes = parcel.marshall()
            return prefs.edit().putString(key, Base64.encodeToString(bytes, Base64.NO_WRAP)).commit()
        } finally {
            parcel.recycle()
        }
    }

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun decodeInt(key: String): Int = prefs.getInt(key, 0)

    /**
     * Values are kept in SharedPreferences, so reading a key as another type than it was written
     * with, such as decodeLong on a key stored by encode(key, Int), throws ClassCastException in
     * this stub; MMKV itself keeps no type with a value and does not throw.
     */
    fun decodeLong(key: String): Long = prefs.getLong(key, 0L)

    fun decodeLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun <T : Parcelable> decodeParcelable(key: String, clz: Class<T>): T? {
        val text = prefs.getString(key, null) ?: return null
        val bytes = Base64.decode(text, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            return clz.cast(parcel.readParcelable<T>(clz.classLoader))
        } finally {
            parcel.recycle()
        }
    }

    fun containsKey(key: String): Boolean = prefs.contains(key)

    fun remove(key: String): MMKV {
        prefs.edit().remove(key).commit()
        return this
    }

    fun clearAll() {
        prefs.edit().clear().commit()
    }

    companion object {
        private var appContext: Context? = null
        private var defaultInstance: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            appContext = context.applicationContext ?: context
            defaultInstance = null
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            defaultInstance?.let { return it }
            val context = appContext ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE)).also { defaultInstance = it }
        }
    }
}
