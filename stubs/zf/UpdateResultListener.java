// Stand-in for an internal of the vendor app-update SDK (obfuscated package zf): the answer of an
// update check (code 0 when the check succeeded).
package zf;

import com.meizu.update.UpdateInfo;

public interface UpdateResultListener {
    void onCheckResult(int code, UpdateInfo updateInfo);
}
