/*
 * Asks the user to install a downloaded APK and reports how the install ends. buildDialogInfo
 * returns the prompt, and its positive button calls startInstall, which shows a progress dialog
 * and hands the update and apkPath to MzUpdateComponentService. The service answers through
 * responseListener; the result is posted to a main-looper Handler and handled by handleResult,
 * which dismisses the progress dialog and either reports to the UpdateListener or offers a
 * follow-up dialog. The Handler, progress dialog and response exist only when a listener is given;
 * without one the install is still requested but no outcome is reported.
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
import com.meizu.update.install.InstallHelper;
import com.meizu.update.service.MzUpdateComponentService;

import jg.AnalyticsTracker;

import kg.DialogUtils;
import kg.PackageUtils;

import zf.StringRes2;
import zf.UpdateListener;

public class InstallDisplayManager extends BaseDisplayManager {

    public Handler handler;
    public UpdateListener listener;
    public String apkPath;
    public ProgressDialog progressDialog;

    public InstallDisplayManager(Context context, UpdateListener listener, UpdateInfo updateInfo, String apkPath) {
        super(context, updateInfo);
        // A null or empty path is rejected here, before any field is set.
        if (TextUtils.isEmpty(apkPath)) {
            throw new IllegalArgumentException("params cant be null!");
        }
        this.listener = listener;
        this.apkPath = apkPath;
        // handler is used only by postRunnable and showRetryDialog, which are reached only through
        // the response that startInstall registers when a listener exists, so without a listener
        // it can stay null.
        if (this.listener != null) {
            handler = new Handler(context.getMainLooper());
            progressDialog = DialogUtils.createProgressDialog(context);
            progressDialog.setMessage(context.getString(StringRes2.q));
            // Back cannot dismiss the progress dialog; it stays up until handleResult dismisses
            // it.
            progressDialog.setCancelable(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
        }
    }

    @Override
    public boolean isSilent() {
        return false;
    }

    @Override
    public DialogInfo buildDialogInfo() {
        String appName = PackageUtils.getAppName(context);
        String title;
        // With no custom title, StringRes2.h is formatted with the app name and then the version
        // name; with no custom message the content stays null.
        if (!TextUtils.isEmpty(getTitle())) {
            title = getTitle();
        } else {
            title = String.format(context.getString(StringRes2.h), appName, updateInfo.mVersionName);
        }
        String content;
        if (!TextUtils.isEmpty(getMessage())) {
            content = getMessage();
        } else {
            content = null;
        }
        String updateText = context.getString(StringRes2.o);
        String laterText = context.getString(StringRes2.p);
        // 埋点：下载完成
        AnalyticsTracker.getInstance(context).track(AnalyticsTracker.AnalyticsEvent.Download_Done, updateInfo.mVersionName);
        return new DialogInfo(title, null, content, updateText, laterText, null, new DialogInfo.ButtonListener() {
            @Override
            public void onButton(DialogInfo.ButtonListener.ButtonType type) {
                // The negative button and a canceled dialog both report result 1, the same code as
                // a cancelled install.
                switch (type) {
                    case POSITIVE:
                        // 埋点：确定安装
                        AnalyticsTracker.getInstance(context).track(AnalyticsTracker.AnalyticsEvent.Install_Yes, updateInfo.mVersionName);
                        startInstall();
                        break;
                    case NEGATIVE:
                        // 埋点：取消安装
                        AnalyticsTracker.getInstance(context).track(AnalyticsTracker.AnalyticsEvent.Install_No, updateInfo.mVersionName);
                        notifyCancelled();
                        break;
                    case CANCELED:
                        // 埋点：取消安装
                        AnalyticsTracker.getInstance(context).track(AnalyticsTracker.AnalyticsEvent.Install_No, updateInfo.mVersionName);
                        notifyCancelled();
                        break;
                }
            }
        });
    }

    public final void showProgressDialog() {
        // Any exception from show is swallowed, so startInstall still goes on to request the
        // install.
        try {
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception e) {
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

    public final void notifyCancelled() {
        if (listener != null) {
            listener.onResult(1, updateInfo);
        }
    }

    public final void notifyFailed() {
        if (listener != null) {
            listener.onResult(3, updateInfo);
        }
    }

    /**
     * The failure is recorded at once, and the confirm dialog appears 1000 ms later on the
     * handler; confirming or cancelling it both report result 1, not the failure code 3.
     */
    public final void showRetryDialog() {
        InstallHelper.recordFailure(context, apkPath, updateInfo);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showConfirmDialog(context, context.getString(StringRes2.m), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        notifyCancelled();
                    }
                }, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        notifyCancelled();
                    }
                });
            }
        }, 1000);
    }

    /**
     * Status 1 reports 1, status 2 reports 3, and status 3 records the failure and shows the
     * delayed dialog; any other status only dismisses the progress dialog and reports nothing.
     */
    public final void handleResult(int status) {
        dismissProgressDialog();

        switch (status) {
            case 1:
                notifyCancelled();
                break;
            case 2:
                notifyFailed();
                break;
            case 3:
                showRetryDialog();
                break;
        }
    }

    public void startInstall() {
        if (!silentMode) {
            showProgressDialog();
        }
        MzUpdateResponse response = null;
        if (listener != null) {
            response = new MzUpdateResponse(responseListener);
        }
        MzUpdateComponentService.requestInstall(context, updateInfo, apkPath, response);
    }

    /**
     * Binder callbacks may arrive off the main thread, so results are posted to the main-looper
     * handler before any dialog is touched.
     */
    public IMzUpdateResponse responseListener = new IMzUpdateResponse.Stub() {

        // Download results are ignored on this response.
        @Override
        public void onDownloadResult(int errorCode, Bundle savedBundle) throws RemoteException {
        }

        @Override
        public void onInstallResult(final int resultCode, Bundle savedBundle) throws RemoteException {
            postRunnable(new Runnable() {
                @Override
                public void run() {
                    handleResult(resultCode);
                }
            });
        }
    };
}
