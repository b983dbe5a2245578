// Stand-in for the vendor app-update SDK's BaseDisplayManager: shows the DialogInfo a subclass
// builds as an alert dialog and forwards the pressed button.
package com.meizu.update.display;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.meizu.update.UpdateInfo;

public abstract class BaseDisplayManager {
    public Context context;
    public UpdateInfo updateInfo;
    public boolean silentMode;
    private String title;
    private String message;

    public BaseDisplayManager(Context context, UpdateInfo updateInfo) {
        if (context == null || updateInfo == null) {
            throw new IllegalArgumentException("params cant be null!");
        }
        this.context = context;
        this.updateInfo = updateInfo;
    }

    public abstract DialogInfo buildDialogInfo();

    public void initSilentMode(boolean silent) {
        this.silentMode = silent;
    }

    public void setSilentMode(boolean silent) {
        this.silentMode = silent;
    }

    public boolean isSilent() {
        return silentMode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** Shows the dialog; the button pressed reaches the DialogInfo's listener. */
    public AlertDialog display() {
        final DialogInfo info = buildDialogInfo();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(info.title)
                .setMessage(info.message)
                .setPositiveButton(info.positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        info.listener.onButton(DialogInfo.ButtonListener.ButtonType.POSITIVE);
                    }
                })
                .setNegativeButton(info.negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        info.listener.onButton(DialogInfo.ButtonListener.ButtonType.NEGATIVE);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        info.listener.onButton(DialogInfo.ButtonListener.ButtonType.CANCELED);
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }
}
