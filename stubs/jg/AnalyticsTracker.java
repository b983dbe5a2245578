// Stand-in for an internal of the vendor app-update SDK (obfuscated package jg): the SDK's usage
// events; here they are only written to the log.
package jg;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

public class AnalyticsTracker {
    private static AnalyticsTracker instance;

    public enum AnalyticsEvent {
        UpdateDisplay_Alert, UpdateAlert_Yes, UpdateAlert_No, Download_Del, Download_Done, Install_Yes, Install_No
    }

    public static synchronized AnalyticsTracker getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    public void track(AnalyticsEvent event, Object... values) {
        Log.d("MzUpdate", event.name() + " " + Arrays.toString(values));
    }
}
