// Stand-in for the vendor app-update SDK's InstallHelper: remembers a failed install so that the
// next attempt knows the package at apkPath did not install.
package com.meizu.update.install;

import android.content.Context;

import com.meizu.update.UpdateInfo;

public class InstallHelper {
    private static final String PREFS = "mz_update_install";

    public static void recordFailure(Context context, String apkPath, UpdateInfo updateInfo) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString("failed_apk", apkPath)
                .putString("failed_version", updateInfo == null ? null : updateInfo.mVersionName)
                .putInt("failed_count", context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt("failed_count", 0) + 1)
                .apply();
    }
}
