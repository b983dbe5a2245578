// Stand-in for an internal of the vendor app-update SDK (obfuscated package fg): the notification
// that a new version waits to be installed.
package fg;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class UpdateNotifier {
    private static final String CHANNEL = "mz_update";

    public static void showPendingNotification(Context context, String versionName) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Update", NotificationManager.IMPORTANCE_LOW));
        }
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        Notification notification = builder
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(versionName)
                .setAutoCancel(true)
                .build();
        manager.notify(CHANNEL.hashCode(), notification);
    }
}
