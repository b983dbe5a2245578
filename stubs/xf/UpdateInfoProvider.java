// Stand-in for an internal of the vendor app-update SDK (obfuscated package xf): the last update
// info the check found, kept in shared preferences.
package xf;

import android.content.Context;
import android.content.SharedPreferences;

import com.meizu.update.UpdateInfo;

public class UpdateInfoProvider {
    private static final String PREFS = "mz_update_info";

    public static void setUpdateInfo(Context context, UpdateInfo info) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean("exists", info.mExistsUpdate)
                .putString("versionName", info.mVersionName)
                .putString("versionDesc", info.mVersionDesc)
                .putString("size", info.mSize)
                .putString("updateUrl", info.mUpdateUrl)
                .apply();
    }

    /** The stored info, or null when no check has found anything yet. */
    public static UpdateInfo getUpdateInfo(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains("exists")) {
            return null;
        }
        UpdateInfo info = new UpdateInfo();
        info.mExistsUpdate = prefs.getBoolean("exists", false);
        info.mVersionName = prefs.getString("versionName", null);
        info.mVersionDesc = prefs.getString("versionDesc", null);
        info.mSize = prefs.getString("size", null);
        info.mUpdateUrl = prefs.getString("updateUrl", null);
        return info;
    }

    public static UpdateInfo getCurrentUpdateInfo(Context context) {
        return getUpdateInfo(context);
    }
}
