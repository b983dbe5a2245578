// Stand-in for an internal of the vendor app-update SDK (obfuscated package kg): the progress and
// confirm dialogs of the update flow.
package kg;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {

    public static ProgressDialog createProgressDialog(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        return dialog;
    }

    public static AlertDialog showConfirmDialog(Context context, String message,
                                                DialogInterface.OnClickListener onConfirm,
                                                DialogInterface.OnCancelListener onCancel) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setOnCancelListener(onCancel)
                .create();
        dialog.show();
        return dialog;
    }
}
