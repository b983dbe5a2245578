// Stand-in for an internal of the vendor app-update SDK (obfuscated package zf): its string
// resource ids, pointed at the app's strings.
package zf;

import com.cyderix.dreamcar.R;

public final class StringRes2 {
    public static final int h = R.string.mzuc_install_title;
    public static final int j = R.string.mzuc_downloading;
    public static final int k = R.string.mzuc_update_title;
    public static final int m = R.string.mzuc_manual_install_fail;
    public static final int o = R.string.mzuc_install_now;
    public static final int p = R.string.mzuc_install_later;
    public static final int q = R.string.mzuc_manual_installing;
    public static final int r = R.string.mzuc_manual_checking_update;
    public static final int s = R.string.mzuc_manual_current_version;
    public static final int t = R.string.mzuc_manual_download_fail;
    public static final int u = R.string.mzuc_manual_download_pause;
    public static final int v = R.string.mzuc_manual_downloading_new_version;
    public static final int w = R.string.mzuc_manual_found_new_version;
    public static final int x = R.string.mzuc_manual_install_fail;
    public static final int y = R.string.mzuc_manual_install_new_version;
    public static final int z = R.string.mzuc_manual_installing;
    public static final int A = R.string.mzuc_manual_latest_version;
    public static final int B = R.string.mzuc_manual_update_title;
    public static final int C = R.string.mzuc_update_size;
    public static final int D = R.string.mzuc_download_later;
    public static final int J = R.string.mzuc_download_now;
    public static final int K = R.string.mzuc_update_now_size;

    private StringRes2() {
    }
}
