/*
 * A settings row that reports update status and starts update checks. The constructor inflates a
 * title and summary layout. attachActivity registers the view with UpdateManager as a
 * StatefulPreference, so onStateChanged and onDownloadProgress calls post summary refreshes onto
 * the view's handler, and each refresh also updates a notify icon. A click starts
 * UpdateManager.checkUpdate with an UpdateCheckHandler, whose result goes to
 * MzUpdateComponentService, a confirmation dialog or UpdateManager.showUpdate. The fields state,
 * paused and updateInfo are shared by the callbacks, the click handler and the result handler, and
 * detachActivity unregisters the view.
 */
package com.meizu.galtanor.widgets;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.meizu.update.UpdateInfo;
import com.meizu.update.service.MzUpdateComponentService;
import com.cyderix.dreamcar.R;

import java.lang.ref.WeakReference;

import kg.PackageUtils;
import kg.Logger;

import xf.UpdateCache;
import xf.UpdateInfoProvider;

import zf.StatefulPreference;
import zf.UpdateManager;
import zf.UpdateResultListener;

public class SettingCheckUpdateView extends FrameLayout implements StatefulPreference {
    /**
     * Weak so the view does not keep the Activity alive. It is set only by attachActivity, and
     * while it is null or cleared a click can show the no-network dialog but never starts a check.
     */
    public WeakReference<Activity> activityRef = null;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the view, so every
     * posted summary change runs on that thread.
     */
    public Handler handler = new Handler();
    public AppCompatTextView titleView;
    public AppCompatTextView summaryView;
    /**
     * Last code passed to onStateChanged, written before the refresh is posted. onViewClicked,
     * onDownloadProgress and updateNotifyIcon read this field rather than any argument.
     */
    public int state = 0;
    /**
     * Set to true by state 11 and cleared by states 2, 5, 6 and 7. While it is true, states 1 and
     * 3 leave the summary unchanged, and UpdateCheckHandler may take its resume path.
     */
    public boolean paused = false;
    /**
     * Loaded lazily from UpdateInfoProvider only while it is null, then reused. This class never
     * clears it.
     */
    public UpdateInfo updateInfo;

    /**
     * Posted on each progress callback while state is 4. It rebuilds the downloading text, and the
     * version name falls back to an empty string if no info can be loaded.
     */
    public Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            if (getContext() == null) return;
            if (updateInfo == null) {
                updateInfo = UpdateInfoProvider.getUpdateInfo(getContext());
            }
            setSummary(String.format(getContext().getString(R.string.mzuc_manual_downloading_new_version), updateInfo == null ? "" : updateInfo.mVersionName));
        }
    };

    /**
     * setWidgetLayoutResource must run first, because setTitle writes to the titleView it assigns.
     */
    public SettingCheckUpdateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWidgetLayoutResource(R.layout.setting_item_check_update);
        setTitle(R.string.mzuc_manual_update_title);
    }
    /**
     * Static with a weak reference, so a check that is still pending does not hold the view in
     * memory.
     */
    public static class UpdateCheckHandler implements UpdateResultListener {
        public WeakReference<SettingCheckUpdateView> viewRef = null;

        public UpdateCheckHandler(SettingCheckUpdateView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onCheckResult(int retcode, final UpdateInfo updateInfo) {
            if (viewRef == null || viewRef.get() == null) return;

            if (retcode == 0) {
                if (updateInfo.mExistsUpdate) {
                    if (viewRef.get() != null && viewRef.get().handler != null) {
                        String lastDownloadUrl = UpdateCache.getLastDownloadUrl(viewRef.get().getContext());
                        // For example, if paused is true and both URLs match, the download goes
                        // straight to the service on Wi-Fi or when the file is already downloaded,
                        // and otherwise a confirmation dialog is posted. If the URL differs, both
                        // URLs are logged and the update screen is shown.
                        if (lastDownloadUrl.equals(updateInfo.mUpdateUrl) && viewRef.get().paused) {
                            boolean fileReady = UpdateCache.isDownloaded(viewRef.get().getContext(), updateInfo.mUpdateUrl);
                            if (PackageUtils.isWifiConnected(viewRef.get().getContext()) || fileReady) {
                                MzUpdateComponentService.Q(viewRef.get().getContext(), updateInfo, null);
                            } else {
                                viewRef.get().handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showUpgradeDialog(updateInfo);
                                    }
                                });
                            }
                        } else {
                            if (viewRef.get().paused) {
                                Logger.log("last download url : " + lastDownloadUrl);
                                Logger.log("new url :" + updateInfo.mUpdateUrl);
                            }
                            viewRef.get().handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // The view may have been collected between posting and
                                    // running, and showUpdate needs an Activity, so the context is
                                    // checked again here.
                                    if (viewRef != null && viewRef.get() != null && viewRef.get().getContext() instanceof Activity) {
                                        UpdateManager.showUpdate((Activity) viewRef.get().getContext(), updateInfo);
                                    }
                                }
                            });
                        }
                    }
                } else {
                    if (viewRef != null && viewRef.get() != null) {
                        // Clears the cache that supplies the last download URL compared above.
                        UpdateCache.clear(viewRef.get().getContext());
                    }
                }
            }
        }

        /**
         * Builds the confirmation dialog, with the theme chosen by
         * PackageUtils.useCustomDialogTheme. It dereferences viewRef without a check, so it must
         * run while the view is still reachable.
         */
        public final void showUpgradeDialog(final UpdateInfo updateInfo) {
            flyme.support.v7.app.c_2.a_2 builder;
            if (!PackageUtils.useCustomDialogTheme()) {
                builder= new flyme.support.v7.app.c_2.a_2(viewRef.get().getContext(), R.style.Theme_Flyme_AppCompat_Light_Dialog_Alert);
            } else {
                builder= new flyme.support.v7.app.c_2.a_2(viewRef.get().getContext(),R.style.AlertDialogTheme);
                builder.i(0xFFFFFFFF, 3);
            }

            builder.r(R.string.mzuc_notification_before_upgrade)
                    .k(R.string.mzuc_download_later, null)
                    .p(R.string.mzuc_download_now,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    MzUpdateComponentService.Q(viewRef.get().getContext(), updateInfo, null);
                                }
                            });
            builder.c().show();
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
     */
    public static void openSystemSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * With no network, a dialog offering system settings is shown, but execution continues. If an
     * Activity is attached, state 4 sends the service's PendingIntent, states 1 and 8 do nothing,
     * and any other state starts a check.
     */
    private void onViewClicked(View view) {
        if (!PackageUtils.isNetworkAvailable(getContext())) {
            flyme.support.v7.app.c_2.a_2 builder;
            if (!PackageUtils.useCustomDialogTheme()) {
                builder = new flyme.support.v7.app.c_2.a_2(getContext());
            } else {
                builder = new flyme.support.v7.app.c_2.a_2(getContext(),R.style.AlertDialogTheme);
                builder.i(0xFFFFFFFF, 3);
            }

            builder.r(R.string.mz_wif_setting_dialog_message)
                    .k(android.R.string.cancel, null)
                    .p(R.string.setup_network,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    openSystemSettings(getContext());
                                }
                            });
            builder.c().show();
        }

        if ((activityRef != null) && (activityRef.get() != null)) {
            // Start a check unless checking, downloading or installing is in progress
            if ((state != 1) && (state != 4) && (state != 8)) {
                UpdateManager.checkUpdate(activityRef.get().getApplicationContext(),
                        new UpdateCheckHandler(this));
            } else if (state == 4) {
                if (updateInfo == null) {
                    updateInfo = UpdateInfoProvider.getUpdateInfo(getContext());
                }
                if (updateInfo != null) {
                    try {
                        MzUpdateComponentService.x(getContext(), updateInfo).send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Each summary change also re-evaluates the notify icon from the current state field.
     */
    private void setSummary(String summary) {
        summaryView.setText(summary);
        updateNotifyIcon();
    }

    private void setTitle(int title) {
        titleView.setText(title);
    }

    /**
     * Inflates into this FrameLayout itself and caches both text views. It must run before
     * setTitle or setSummary.
     */
    private void setWidgetLayoutResource(int resId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(resId, this);
        titleView = (AppCompatTextView) findViewById(R.id.tv_title_check_update);
        summaryView = (AppCompatTextView) findViewById(R.id.tv_summary_check_update);
    }

    @Override
    public void onStateChanged(final int state, final boolean fromMobileNet) {
        this.state = state;
        postToHandler(new Runnable() {
            @Override
            public void run() {
                updateSummary(SettingCheckUpdateView.this.state, fromMobileNet);
            }
        });
    }

    @Override
    public void onDownloadProgress(int progress) {
        if (state == 4) {
            postToHandler(updateRunnable);
        }
    }

    /**
     * A null activity is logged and ignored. The click listener and the UpdateManager registration
     * are set only here, so the row reacts to nothing until this call.
     */
    public void attachActivity(Activity activity) {
        if (activity == null) {
            Log.e("SettingCheckUpdateView", "Activity can't be null!!!");
            return;
        }
        activityRef = new WeakReference<>(activity);
        setOnClickListener(this::onViewClicked);
        UpdateManager.register(getContext(), this);
    }

    /**
     * Unregisters from UpdateManager and drops the Activity reference, so later clicks no longer
     * start checks.
     */
    public void detachActivity() {
        UpdateManager.unregister(getContext(), this);
        if (activityRef.get() != null) {
            activityRef.clear();
        }
    }

    public final void postToHandler(Runnable r) {
        handler.post(r);
    }

    // Shows the summary text for a state code reported by the update component
    public final void updateSummary(int state, boolean fromMobile) {
        if (getContext()==null){
            return;
        }
        // Codes with no case leave the summary unchanged. fromMobile switches states 2, 6 and 9 to
        // other texts. For example, state 6 with fromMobile true shows the found-new-version text
        // instead of the failure text.
        switch (state) {
            case 0:
                setSummary(String.format(getContext().getString(
                        R.string.mzuc_manual_current_version),
                        PackageUtils.getVersionName(getContext(), getContext().getPackageName())));
                break;
            case 1:
                if (!paused) {
                    setSummary(getContext().getString(R.string.mzuc_manual_checking_update));
                }
                break;
            case 2:
                if (fromMobile) {
                    setSummary(String.format(getContext().getString(
                            R.string.mzuc_manual_current_version),
                            PackageUtils.getVersionName(getContext(), getContext().getPackageName())));
                } else {
                    setSummary(
                            getContext().getString(R.string.mzuc_manual_latest_version));
                }
                paused = false;
                break;
            case 3:
                if (!paused) {
                    setSummary(getContext().getString(R.string.mzuc_manual_found_new_version));
                }
                break;
            case 4:
                if (updateInfo == null) {
                    updateInfo = UpdateInfoProvider.getUpdateInfo(getContext());
                }
                setSummary(String.format(getContext().getString(
                        R.string.mzuc_manual_downloading_new_version),
                        updateInfo == null ? "" : updateInfo.mVersionName));
                break;
            // Reads fresh info from the provider rather than the cached updateInfo field.
            case 11: {
                paused = true;
                // An empty version name is shown if no update info has been stored yet.
                UpdateInfo pausedInfo = UpdateInfoProvider.getUpdateInfo(getContext());
                setSummary(String.format(getContext().getResources().getString(R.string.mzuc_manual_download_pause),
                        pausedInfo == null ? "" : pausedInfo.mVersionName));
                break;
            }
            case 5:
                paused = false;
                setSummary(getContext().getResources().getString(R.string.mzuc_manual_install_new_version));
                break;
            case 6:
                paused = false;
                if (!fromMobile) {
                    setSummary(getContext().getResources().getString(R.string.mzuc_manual_download_fail));
                } else {
                    setSummary(getContext().getString(R.string.mzuc_manual_found_new_version));
                }
                break;
            case 8:
                setSummary(getContext().getResources().getString(R.string.mzuc_manual_installing));
                break;
            case 9:
                if (fromMobile) {
                    setSummary(getContext().getString(R.string.mzuc_manual_install_new_version));
                } else {
                    setSummary(getContext().getResources().getString(R.string.mzuc_manual_install_fail));
                }
                break;
            case 10:
                setSummary(getContext().getString(R.string.mzuc_manual_install_new_version));
                break;
            case 7:
                paused = false;
                setSummary(getContext().getString(R.string.mzuc_manual_found_new_version));
                break;
        }
    }

    /**
     * The icon is visible only for states 3, 5, 6, 7 and 10, read from the field. If the layout
     * has no such view, nothing happens.
     */
    public void updateNotifyIcon() {
        ImageView imageView = findViewById(R.id.iv_check_update_notify);
        if (imageView != null) {
            if (state == 3 ||
                    state == 5 ||
                    state == 7 ||
                    state == 10 ||
                    state == 6) {
                imageView.setVisibility(VISIBLE);
            } else {
                imageView.setVisibility(GONE);
            }
        }

    }
}
