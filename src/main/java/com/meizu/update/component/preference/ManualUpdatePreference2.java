/*
 * Shows an update state as the summary text and widget icon of a settings preference. The
 * StatefulPreference callbacks store an integer state and post work to a Handler, so setSummary
 * runs in posting order on the looper of the thread that created the preference. updateSummary
 * maps each state to a string resource and fills in the app label or a version name from an
 * UpdateInfo fetched from UpdateInfoProvider. The updatePending flag carries over between calls:
 * state 11 sets it, and while it is set states 1 and 3 keep the summary already shown.
 */
package com.meizu.update.component.preference;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.meizu.update.UpdateInfo;

import java.lang.ref.WeakReference;

import kg.PackageUtils;

import xf.UpdateInfoProvider;

import zf.IdRes;
import zf.LayoutRes2;
import zf.StatefulPreference;
import zf.StringRes2;

public class ManualUpdatePreference2 extends Preference implements StatefulPreference {

    public WeakReference<Activity> activityRef = null;
    /**
     * Created without a Looper argument, so it binds to the looper of the thread constructing the
     * preference; every summary update is posted through it.
     */
    public Handler handler = new Handler();
    public UpdateInfo updateInfo;
    public int state = 0;
    /**
     * Set by state 11 and cleared by states 2, 5, 6 and 7; while true, states 1 and 3 leave the
     * version summary written by state 11 in place.
     */
    public boolean updatePending = false;

    public ManualUpdatePreference2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // onBindViewHolder looks up IdRes.b in this widget layout and skips the icon step when
        // that view is absent.
        setWidgetLayoutResource(LayoutRes2.c);
        setTitle(StringRes2.B);
    }

    @Override
    public void onStateChanged(int state, boolean success) {
        this.state = state;
        postOnHandler(new Runnable() {
            public void run() {
                // Uses the state current at run time, not the one passed in
                updateSummary(ManualUpdatePreference2.this.state, success);
            }
        });
    }

    @Override
    public void onStatusChanged(int status) {
        // In state 4 the summary is rebuilt by summaryRefresher; in any other state the status
        // value is ignored.
        if (this.state == 4) {
            postOnHandler(summaryRefresher);
        }
    }

    /**
     * A null context, or a state with no case such as 12, leaves the summary unchanged; success
     * matters only for states 2, 6 and 9.
     */
    public final void updateSummary(int state, boolean success) {
        final Context context = getContext();
        if (context == null) {
            return;
        }

        switch (state) {
            case 0: {
                setSummary(String.format(context.getString(StringRes2.s), PackageUtils.getAppLabel(context, context.getPackageName())));
                break;
            }
            case 1: {
                if (!updatePending) {
                    setSummary(context.getString(StringRes2.r));
                }
                break;
            }
            case 3: {
                if (!updatePending) {
                    setSummary(context.getString(StringRes2.w));
                }
                break;
            }
            case 2: {
                if (success) {
                    setSummary(String.format(context.getString(StringRes2.s), PackageUtils.getAppLabel(context, context.getPackageName())));
                } else {
                    setSummary(context.getString(StringRes2.A));
                }
                updatePending = false;
                break;
            }
            case 7: {
                updatePending = false;
                setSummary(context.getString(StringRes2.w));
                break;
            }
            case 4: {
                // The field caches the first non-null fetch; while the provider returns null the
                // version is formatted as an empty string and the fetch is repeated on the next
                // call.
                if (updateInfo == null) {
                    updateInfo = UpdateInfoProvider.getCurrentUpdateInfo(context);
                }
                setSummary(String.format(context.getString(StringRes2.v),
                        ((updateInfo == null) ? "" : updateInfo.mVersionName)));
                break;
            }
            case 5: {
                updatePending = false;
                setSummary(context.getResources().getString(StringRes2.y));
                break;
            }
            case 8: {
                setSummary(context.getResources().getString(StringRes2.z));
                break;
            }
            case 6: {
                updatePending = false;
                if (success) {
                    setSummary(context.getString(StringRes2.w));
                } else {
                    setSummary(context.getResources().getString(StringRes2.t));
                }
                break;
            }
            case 10: {
                setSummary(context.getString(StringRes2.y));
                break;
            }
            case 9: {
                if (success) {
                    setSummary(context.getString(StringRes2.y));
                } else {
                    setSummary(context.getResources().getString(StringRes2.x));
                }
                break;
            }
            case 11: {
                updatePending = true;
                // This local shadows the field, so state 11 fetches fresh info each time and never
                // fills the cache that state 4 and summaryRefresher read.
                UpdateInfo updateInfo = UpdateInfoProvider.getCurrentUpdateInfo(context);
                setSummary(String.format(context.getResources().getString(StringRes2.u), updateInfo.mVersionName));
                break;
            }
        }
    }

    public Runnable summaryRefresher = new Runnable() {
        public void run() {
            if (getContext() == null) {
                return;
            }
            if (updateInfo == null) {
                updateInfo = UpdateInfoProvider.getCurrentUpdateInfo(getContext());
            }
            setSummary(String.format(getContext().getString(StringRes2.v), ((updateInfo == null) ? "" : updateInfo.mVersionName)));
        }
    };


    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        if (holder != null) {
            ImageView iconView = (ImageView) holder.findViewById(IdRes.b);
            if (iconView != null) {
                // Visibility follows the state stored at bind time: states 3, 5, 6, 7 and 10 show
                // the icon, and all others, including 0 and 4, hide it.
                if (state == 3 ||
                        state == 5 ||
                        state == 10 ||
                        state == 6 ||
                        state == 7) {
                    iconView.setVisibility(View.VISIBLE);
                } else {
                    iconView.setVisibility(View.GONE);
                }
            }
        }
        super.onBindViewHolder(holder);
    }

    public final void postOnHandler(Runnable r) {
        handler.post(r);
    }
}
