/*
 * Shares bitmaps and web links to WeChat through its open SDK. shareImage encodes a bitmap to PNG
 * and sends it on the calling thread, either inline or through a cache file exposed as a content
 * URI. shareWebpageAsync runs shareWebpage on a background thread, which builds a 150x150 PNG
 * thumbnail and posts the send to the main thread. Both entry points first check that WeChat is
 * installed, show a toast if it is not, and return the created IWXAPI or null on failure.
 */
package app.share3;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util2.ThreadUtil;

import com.cyderix.dreamcar.R;

// 微信分享工具类
public final class WeChatShare {

    /**
     * Returns null for a null or missing file. Otherwise it maps the file to a content URI under
     * the app's FileProvider authority and grants WeChat read access, so WeChat can open a file in
     * the app's private cache.
     */
    public static String grantFileUri(Context context, File imageFile) {
        if (imageFile == null || !imageFile.exists()) {
            return null;
        }

        Uri contentUri = FileProvider.getUriForFile(
                context,
                app.util2.FileUtils.INSTANCE.getFileProviderAuthority(context),
                imageFile
        );

        // 授予微信读取该文件的权限
        context.grantUriPermission(
                "com.tencent.mm",
                contentUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
        );

        return contentUri.toString();
    }

    public static byte[] compressBitmap(Bitmap bitmap, Bitmap.CompressFormat format, boolean recycle) {
        if (bitmap == null || bitmap.isRecycled() || format == null) {
            return null;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(format, 100, byteArrayOutputStream);
        // Recycling comes after compression because a recycled bitmap can no longer be compressed.
        // When recycle is true, callers must not use the bitmap again.
        if (recycle) {
            bitmap.recycle();
        }
        byte[] bArr = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (Exception unused) {
        }
        return bArr;
    }

    public static String writeTempImage(Context context, byte[] imgData) {
        try {
            // Each call writes a new timestamped cache file. The result is the granted content URI
            // string, not a file path, or null if writing fails.
            File outputFile = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
            FileOutputStream outputStream = new FileOutputStream(outputFile);
            outputStream.write(imgData);
            outputStream.close();
            return grantFileUri(context, outputFile);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void sendRequest(IWXAPI api, SendMessageToWX.Req req) {
        api.sendReq(req);
    }

    public static void showToast(Context context, int messageResId) {
        if (context == null) {
            return;
        }
        Toast.makeText(context, messageResId, Toast.LENGTH_SHORT).show();
    }

    public static byte[] toPngBytes(Bitmap bitmap, boolean recycle) {
        return compressBitmap(bitmap, Bitmap.CompressFormat.PNG, recycle);
    }

    public static void shareWebpage(String webPageUrl, String title, String description, Bitmap bitmap, boolean recycle, WxScene scene, IWXAPI api) {
        WXWebpageObject webPageObject = new WXWebpageObject();
        webPageObject.webpageUrl = webPageUrl;
        WXMediaMessage mediaMessage = new WXMediaMessage(webPageObject);
        mediaMessage.title = title;
        mediaMessage.description = description;
        // The thumbnail must be extracted before the optional recycle below, because the source
        // bitmap is unusable once it is recycled.
        Bitmap thumbBitmap = ThumbnailUtils.extractThumbnail(bitmap, 150, 150);
        if (recycle) {
            bitmap.recycle();
        }
        mediaMessage.thumbData = toPngBytes(thumbBitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = mediaMessage;
        req.scene = getSceneCode(scene);
        // Only the SDK call is posted to the main thread. The scaling and PNG encoding above run
        // on the caller's thread, which is the background thread when this is reached through
        // shareWebpageAsync.
        ThreadUtil.INSTANCE.runOnMain(() -> sendRequest(api, req));
    }

    public static IWXAPI createApi(Context context) {
        Context appContext = getAppContext(context);
        return appContext == null ? null : WXAPIFactory.createWXAPI(appContext, "YOUR_WECHAT_APP_ID", true);
    }

    /**
     * Everything here runs on the calling thread. When recycle is true, the bitmap is recycled
     * during encoding even if a later step fails.
     */
    public static IWXAPI shareImage(Context context, Bitmap bitmap, WxScene scene, boolean recycle) {
        if (context == null || bitmap == null) {
            return null;
        }
        if (!isWeChatInstalled(context)) {
            showToast(context, R.string.wechat_not_installed);
            return null;
        }
        IWXAPI api = createApi(context);
        if (api == null) {
            return null;
        }
        WXImageObject imageObject = new WXImageObject();
        byte[] imgData = toPngBytes(bitmap, recycle);
        if (imgData == null) {
            return null;
        }
        // 超过 512KB 的图片改为通过文件路径分享
        if (imgData.length > 512 * 1024) {
            // Payloads over 524,288 bytes go through a cache file instead of the message body. For
            // example, a 600,000-byte PNG is written to disk and only its URI is attached, while a
            // 300,000-byte one is sent inline.
            String imagePath = writeTempImage(context, imgData);
            if (imagePath == null) {
                return null;
            }
            imageObject.setImagePath(imagePath);
        } else {
            imageObject.imageData = imgData;
        }
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = mediaMessage;
        req.scene = getSceneCode(scene);
        api.sendReq(req);
        return api;
    }

    /**
     * Appends the current time in milliseconds, so "img" becomes "img" followed by digits. A null
     * type gives the digits alone.
     */
    public static String buildTransaction(String transactionType) {
        return transactionType == null ? String.valueOf(System.currentTimeMillis()) :
                transactionType + System.currentTimeMillis();
    }

    /**
     * The checks and API creation run on the caller's thread, so failures return null at once. The
     * thumb must stay unrecycled until the background task reads it.
     */
    public static IWXAPI shareWebpageAsync(Context context, Bitmap thumb, boolean recycle,
                                           String webPageUrl, String title, String description, WxScene scene) {
        if (context == null || thumb == null || thumb.isRecycled()) {
            return null;
        } else if (!isWeChatInstalled(context)) {
            showToast(context, R.string.wechat_not_installed);
            return null;
        } else {
            IWXAPI api = createApi(context);
            if (api == null) {
                return null;
            }
            // The share is still pending when the api is returned.
            ThreadUtil.INSTANCE.runInBackgroundDelayed(() -> {
                shareWebpage(webPageUrl, title, description, thumb, recycle, scene, api);
            }, 0L);
            return api;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null || 1 > packageName.length()) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return false;
        }
        // Any failure of this lookup, not only a missing package, counts as not installed.
        try {
            packageManager.getPackageInfo(packageName, 256);
            return true;
        } catch (Throwable unused) {
            return false;
        }
    }

    public static Context getAppContext(Context context) {
        if (context == null) return null;
        return context.getApplicationContext();
    }

    /**
     * A null scene falls back to the chat session, giving code 0. SCENETIMELINE gives 1 and
     * SCENEFAVORITE gives 2.
     */
    public static int getSceneCode(WxScene scene) {
        if (scene == null) {
            scene = WxScene.SCENESESSION;
        }
        return scene.getValue();
    }

    public static boolean isWeChatInstalled(Context context) {
        return isPackageInstalled(context, "com.tencent.mm");
    }
}
