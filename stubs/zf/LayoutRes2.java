// Stand-in for an internal of the vendor app-update SDK (obfuscated package zf): its layout id of
// the update preference widget, pointed at the app's update row.
package zf;

import com.cyderix.dreamcar.R;

public final class LayoutRes2 {
    public static final int c = R.layout.setting_item_check_update;

    private LayoutRes2() {
    }
}
