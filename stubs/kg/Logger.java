// Stand-in for an internal of the vendor app-update SDK (obfuscated package kg): its log line.
package kg;

import android.util.Log;

public class Logger {
    public static void log(String msg) {
        Log.d("MzUpdate", msg);
    }
}
