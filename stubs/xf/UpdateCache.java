// Stand-in for an internal of the vendor app-update SDK (obfuscated package xf): where downloaded
// packages are kept and which URL was downloaded last.
package xf;

import android.content.Context;

import java.io.File;

public class UpdateCache {
    private static final String PREFS = "mz_update_cache";

    public static String getLastDownloadUrl(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("last_url", "");
    }

    public static void setLastDownloadUrl(Context context, String url) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("last_url", url).apply();
    }

    public static File fileFor(Context context, String url) {
        return new File(new File(context.getCacheDir(), "update"), Integer.toHexString(String.valueOf(url).hashCode()) + ".apk");
    }

    public static boolean isDownloaded(Context context, String url) {
        return fileFor(context, url).exists();
    }

    public static void clear(Context context) {
        File[] files = new File(context.getCacheDir(), "update").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
