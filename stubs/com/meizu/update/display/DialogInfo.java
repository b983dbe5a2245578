// Stand-in for the vendor app-update SDK's DialogInfo: the texts and button callback of an update
// dialog built by a display manager.
package com.meizu.update.display;

public class DialogInfo {
    public final String title;
    public final String summary;
    public final String message;
    public final String positiveText;
    public final String negativeText;
    public final String neutralText;
    public final ButtonListener listener;

    public DialogInfo(String title, String summary, String message, String positiveText, String negativeText,
                      String neutralText, ButtonListener listener) {
        this.title = title;
        this.summary = summary;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.neutralText = neutralText;
        this.listener = listener;
    }

    public interface ButtonListener {
        enum ButtonType {
            POSITIVE, NEGATIVE, CANCELED
        }

        void onButton(ButtonType type);
    }
}
