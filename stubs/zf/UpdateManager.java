// Stand-in for an internal of the vendor app-update SDK (obfuscated package zf): asks the backend
// (GET <base url>/update/check?packageName=&versionCode=) whether a newer version exists, shows the
// update dialog, and tells the registered settings rows what state the update is in.
package zf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meizu.update.UpdateInfo;
import com.meizu.update.display.UpdateDisplayManager;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.network.ApiClient;
import xf.UpdateInfoProvider;

public class UpdateManager {
    private static final List<StatefulPreference> preferences = new CopyOnWriteArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void register(Context context, StatefulPreference preference) {
        preferences.add(preference);
        preference.onStateChanged(0, false);
    }

    public static void unregister(Context context, StatefulPreference preference) {
        preferences.remove(preference);
    }

    public static void notifyState(Context context, final int state, final boolean fromMobileNet) {
        for (StatefulPreference preference : preferences) {
            preference.onStateChanged(state, fromMobileNet);
        }
    }

    public static void checkUpdate(final Context context, final UpdateResultListener listener) {
        notifyState(context, 1, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final UpdateInfo info = new UpdateInfo();
                int code;
                try {
                    JsonObject data = requestCheck(context);
                    info.mExistsUpdate = data != null && data.has("existsUpdate") && data.get("existsUpdate").getAsBoolean();
                    if (info.mExistsUpdate) {
                        info.mVersionName = text(data, "versionName");
                        info.mVersionDesc = text(data, "versionDesc");
                        info.mSize = text(data, "size");
                        info.mUpdateUrl = text(data, "updateUrl");
                    }
                    code = data == null ? 1 : 0;
                } catch (Exception e) {
                    code = 1;
                }
                if (code == 0) {
                    UpdateInfoProvider.setUpdateInfo(context, info);
                }
                final int result = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyState(context, result == 0 && info.mExistsUpdate ? 3 : 2, false);
                        if (listener != null) {
                            listener.onCheckResult(result, info);
                        }
                    }
                });
            }
        }, "mz-update-check").start();
    }

    public static void showUpdate(Activity activity, UpdateInfo updateInfo) {
        if (activity == null || activity.isFinishing() || updateInfo == null || !updateInfo.mExistsUpdate) {
            return;
        }
        new UpdateDisplayManager(activity, new UpdateListener() {
            @Override
            public void onResult(int result, UpdateInfo info) {
            }
        }, updateInfo, false).display();
    }

    private static JsonObject requestCheck(Context context) throws Exception {
        long versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception ignored) {
        }
        String url = ApiClient.INSTANCE.getBaseUrl() + "/update/check?packageName="
                + URLEncoder.encode(context.getPackageName(), "UTF-8") + "&versionCode=" + versionCode;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            JsonObject body = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (body.get("code").getAsInt() != 200) {
                return null;
            }
            JsonElement data = body.get("data");
            return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
        } finally {
            connection.disconnect();
        }
    }

    private static String text(JsonObject data, String name) {
        JsonElement value = data.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
