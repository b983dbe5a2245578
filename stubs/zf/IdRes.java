// Stand-in for an internal of the vendor app-update SDK (obfuscated package zf): its view id of the
// "new version" dot, pointed at the app's update row.
package zf;

import com.cyderix.dreamcar.R;

public final class IdRes {
    public static final int b = R.id.iv_check_update_notify;

    private IdRes() {
    }
}
