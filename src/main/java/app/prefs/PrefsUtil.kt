/*
 * Wraps a single private SharedPreferences file named after the package plus a suffix, with
 * writers that store a user id int or a string, or clear every entry, each applied asynchronously.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * 通过SharePreferences持久化的数据
 */
object PrefsUtil {
    /**
     * 持久化保存userId
     */
    fun saveUserId(context: Context, userId: Int) {
        getPrefs(context).edit().putInt("key_user_id", userId).apply()
    }

    fun saveString(context: Context, key: String, value: String) {
        getPrefs(context).edit().putString(key, value).apply()
    }

    fun clearAll(context: Context) {
        getPrefs(context).edit().clear().apply()
    }

    fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences(
            context.packageName + "_preferences", Context.MODE_PRIVATE
        )
    }
}
