// Stand-in for an internal of the vendor app-update SDK (obfuscated package zf): a settings row that
// follows the update state (0 idle, 1 checking, 2 up to date or failed, 3 found, 4 downloading,
// 5 downloaded, 6 download failed, 8 installing, 9 install failed, 10 install started).
package zf;

public interface StatefulPreference {
    void onStateChanged(int state, boolean fromMobileNet);

    default void onDownloadProgress(int progress) {
    }

    default void onStatusChanged(int status) {
    }
}
