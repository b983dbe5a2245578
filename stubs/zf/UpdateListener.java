// Stand-in for an internal of the vendor app-update SDK (obfuscated package zf): the result of an
// update dialog flow (1 accepted or closed, 2 deferred, 3 failed).
package zf;

import com.meizu.update.UpdateInfo;

public interface UpdateListener {
    void onResult(int result, UpdateInfo updateInfo);
}
