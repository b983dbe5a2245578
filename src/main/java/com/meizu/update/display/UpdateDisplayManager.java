/*
 * Asks the user to download an update and carries a confirmed update from download into install.
 * The positive button calls startUpdate, which shows a progress dialog unless in silent mode and
 * requests a normal or silent download from MzUpdateComponentService. The result comes back
 * through responseListener, is posted to a main-looper Handler and reaches handleDownloadResult.
 * On success that method builds an InstallDisplayManager for the saved APK with the same listener
 * and silent mode, so install results reach the listener through that object. Cancelling the
 * progress dialog sets cancelled and stops the service, and any later result then only reports 1.
 */
package com.meizu.update.display;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;

import com.meizu.update.UpdateInfo;
import com.meizu.update.iresponse.IMzUpdateResponse;
import com.meizu.update.iresponse.MzUpdateResponse;
import com.meizu.update.service.MzUpdateComponentService;

import fg.UpdateNotifier;

import jg.AnalyticsTracker;

import kg.DialogUtils;
import kg.PackageUtils;

import zf.StringRes2;
import zf.UpdateListener;

public class UpdateDisplayManager extends BaseDisplayManager {

    public Handler handler;
    /**
     * Set only by the progress dialog's cancel listener and never reset; once true,
     * handleDownloadResult reports result 1 whatever the download status.
     */
    public boolean cancelled;
    public UpdateListener listener;
    /**
     * Separate from the base class silentMode: the constructor passes its argument to
     * initSilentMode, so this field stays false until setSilent is called. It feeds the analytics
     * events and the pending-notification check.
     */
    public boolean silent;
    public ProgressDialog progressDialog;

    public UpdateDisplayManager(Context context, UpdateListener listener, UpdateInfo updateInfo, boolean silent) {
        super(context, updateInfo);
        initSilentMode(silent);
        this.listener = listener;
        if (this.listener != null) {
            handler = new Handler(context.getMainLooper());
            progressDialog = DialogUtils.createProgressDialog(context);
            progressDialog.setMessage(context.getString(StringRes2.j));
            // This progress dialog is left cancelable, unlike the install one, and its cancel
            // listener is the only place that sets cancelled.
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    cancelled = true;
                    // 埋点 取消下载
                    AnalyticsTracker.getInstance(UpdateDisplayManager.this.context).track(AnalyticsTracker.AnalyticsEvent.Download_Del, UpdateDisplayManager.this.updateInfo.mVersionName);
                    stopUpdateService();
                }
            });
        }
    }

    @Override
    public DialogInfo buildDialogInfo() {
        String title;
        if (!TextUtils.isEmpty(getTitle())) {
            title = getTitle();
        } else {
            title = String.format(context.getString(StringRes2.k), updateInfo.mVersionName);
        }
        // The default content is the version description, a newline, then StringRes2.C formatted
        // with mSize; a non-empty custom message replaces all of it.
        String content = updateInfo.mVersionDesc + "\n" + String.format(context.getString(StringRes2.C), updateInfo.mSize);
        if (!TextUtils.isEmpty(getMessage())) {
            content = getMessage();
        }
        String updateText;
        String laterText = context.getResources().getString(StringRes2.D);
        // Tablets get a button label without the size; other devices format StringRes2.K with
        // mSize.
        if (PackageUtils.isTablet(context)) {
            updateText = context.getResources().getString(StringRes2.J);
        } else {
            updateText = String.format(context.getResources().getString(StringRes2.K),
                    updateInfo.mSize);
        }
        AnalyticsTracker.getInstance(context).track(AnalyticsTracker.AnalyticsEvent.UpdateDisplay_Alert, updateInfo.mVersionName, PackageUtils.getAppLabel(context, context.getPackageName()), silent);
        return new DialogInfo(title, null, content, updateText, laterText, null, new DialogInfo.ButtonListener() {
            @Override
            public void onButton(DialogInfo.ButtonListener.ButtonType type) {
                switch (type) {
                    case POSITIVE:
                        // 点击“确定”
                        // 埋点：确定升级
                        AnalyticsTracker.getInstance(context).track(AnalyticsTracker.AnalyticsEvent.UpdateAlert_Yes, updateInfo.mVersionName, PackageUtils.getAppLabel(context, context.getPackageName()), silent);
                        startUpdate();
                        break;
                    case NEGATIVE:
                        // 点击“取消”
                        // 埋点：取消升级
                        AnalyticsTracker.getInstance(context).track(AnalyticsTracker.AnalyticsEvent.UpdateAlert_No, updateInfo.mVersionName, PackageUtils.getAppLabel(context, context.getPackageName()), silent);
                        // Example: with silent false the notification is shown; with silent true
                        // it is shown only when silentMode is also true.
                        if (!silent || silentMode) {
                            UpdateNotifier.showPendingNotification(context, updateInfo.mVersionName);
                        }
                        // The negative button reports result 1, the same code as a canceled dialog
                        // and as a download finished after cancelling.
                        notifyAccepted();
                        break;
                    case CANCELED:
                        // 点击外部也为取消
                        // 埋点：取消升级
                        AnalyticsTracker.getInstance(context).track(AnalyticsTracker.AnalyticsEvent.UpdateAlert_No, updateInfo.mVersionName, PackageUtils.getAppLabel(context, context.getPackageName()), silent);
                        // Dismissing the dialog reports 1 but, unlike the negative button, never
                        // posts the pending notification.
                        notifyAccepted();
                        break;
                }
            }
        });
    }

    /**
     * Unlike dismissProgressDialog there is no try/catch here, so an exception from show reaches
     * startUpdate before the download is requested.
     */
    public final void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.show();
        }
    }

    public final void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    public final void postRunnable(Runnable r) {
        handler.post(r);
    }

    public void notifyAccepted() {
        if (listener != null) {
            listener.onResult(1, updateInfo);
        }
    }

    public final void notifyDeferred() {
        if (listener != null) {
            listener.onResult(2, updateInfo);
        }
    }

    /**
     * Runs on the handler's looper; the progress dialog is dismissed first for every status.
     */
    public final void handleDownloadResult(int status, Bundle savedBundle) {
        dismissProgressDialog();
        if (cancelled) { // 已经出现取消下载的弹窗，那么不管下载成功或者失败都不再安装
            notifyAccepted();
            return;
        }
        // Status 0 hands off to install, 1 reports 1 and 2 reports 2; any other status reports
        // nothing to the listener.
        switch (status) {
            case 0:
                // A null or empty apk_path makes the InstallDisplayManager constructor throw
                // IllegalArgumentException.
                String apkPath = savedBundle.getString("apk_path");

                InstallDisplayManager installManager = new InstallDisplayManager(context, listener, updateInfo, apkPath);
                // Passing silentMode on keeps the install step as quiet as the download, with no
                // progress dialog in silent mode.
                installManager.setSilentMode(silentMode);
                installManager.startInstall();
                break;

            case 1:
                notifyAccepted();
                break;

            case 2:
                notifyDeferred();
                break;
        }
    }

    public IMzUpdateResponse responseListener = new IMzUpdateResponse.Stub() {

        @Override
        public void onDownloadResult(final int resultCode, final Bundle savedBundle) throws RemoteException {
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    handleDownloadResult(resultCode, savedBundle);
                }
            });
        }

        // Install results are ignored here; the InstallDisplayManager created on success registers
        // its own response.
        @Override
        public void onInstallResult(final int resultCode, Bundle savedBundle) throws RemoteException {
            // do nothing
        }
    };

    /**
     * Without a listener the download is still requested, but with a null response and no handler
     * to post results to.
     */
    public void startUpdate() {
        MzUpdateResponse response = null;
        if (listener != null) {
            response = new MzUpdateResponse(responseListener);
        }
        if (!silentMode) {
            showProgressDialog();
        }
        if (silentMode) {
            MzUpdateComponentService.requestSilentDownload(context, updateInfo, response);
        } else {
            MzUpdateComponentService.requestDownload(context, updateInfo, response);
        }
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /**
     * Only called from the progress dialog's cancel listener, right after cancelled is set.
     */
    public final void stopUpdateService() {
        MzUpdateComponentService.stopService(context);
    }
}
