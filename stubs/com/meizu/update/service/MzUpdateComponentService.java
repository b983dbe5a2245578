// Stand-in for the vendor app-update SDK's MzUpdateComponentService: downloads the new package from
// UpdateInfo.mUpdateUrl into the app's cache on a worker thread, hands it to the system installer,
// and reports each step to the registered update preferences (zf.UpdateManager).
package com.meizu.update.service;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meizu.update.UpdateInfo;
import com.meizu.update.iresponse.MzUpdateResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import xf.UpdateCache;
import zf.UpdateManager;

public class MzUpdateComponentService {
    private static volatile Thread downloadThread;

    public static void requestDownload(Context context, UpdateInfo updateInfo, MzUpdateResponse response) {
        startDownload(context.getApplicationContext(), updateInfo, response);
    }

    public static void requestSilentDownload(Context context, UpdateInfo updateInfo, MzUpdateResponse response) {
        startDownload(context.getApplicationContext(), updateInfo, response);
    }

    /** Resumes (or starts again) the download of updateInfo. */
    public static void Q(Context context, UpdateInfo updateInfo, MzUpdateResponse response) {
        startDownload(context.getApplicationContext(), updateInfo, response);
    }

    /** Opens the download page of the new version. */
    public static PendingIntent x(Context context, UpdateInfo updateInfo) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateInfo.mUpdateUrl));
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void stopService(Context context) {
        Thread thread = downloadThread;
        if (thread != null) {
            thread.interrupt();
        }
        downloadThread = null;
    }

    public static void requestInstall(Context context, UpdateInfo updateInfo, String apkPath, MzUpdateResponse response) {
        UpdateManager.notifyState(context, 8, false);
        int result;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            result = 1;
            UpdateManager.notifyState(context, 10, false);
        } catch (ActivityNotFoundException | SecurityException e) {
            result = 3;
            UpdateManager.notifyState(context, 9, false);
        }
        if (response != null) {
            response.onInstallResult(result, new Bundle());
        }
    }

    private static void startDownload(final Context context, final UpdateInfo updateInfo, final MzUpdateResponse response) {
        stopService(context);
        UpdateCache.setLastDownloadUrl(context, updateInfo.mUpdateUrl);
        UpdateManager.notifyState(context, 4, false);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                File target = UpdateCache.fileFor(context, updateInfo.mUpdateUrl);
                boolean ok = download(updateInfo.mUpdateUrl, target);
                if (Thread.currentThread().isInterrupted()) {
                    return;
                }
                UpdateManager.notifyState(context, ok ? 5 : 6, false);
                if (response != null) {
                    Bundle bundle = new Bundle();
                    if (ok) {
                        bundle.putString("apk_path", target.getAbsolutePath());
                    }
                    response.onDownloadResult(ok ? 0 : 2, bundle);
                }
            }
        }, "mz-update-download");
        downloadThread = thread;
        thread.start();
    }

    private static boolean download(String url, File target) {
        HttpURLConnection connection = null;
        File part = new File(target.getPath() + ".part");
        try {
            target.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (Thread.currentThread().isInterrupted()) {
                        return false;
                    }
                    out.write(buffer, 0, read);
                }
            }
            return part.renameTo(target);
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
