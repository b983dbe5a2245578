/*
 * Every public factory passes its arguments to build in a fixed order: title, message, content,
 * then cancel and ok button text and listeners. build inflates one layout, hides empty parts and
 * shows the dialog before returning it. The caller keeps the returned dialog to dismiss it later.
 */
package logout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.cyderix.dreamcar.R
import dialog.AppAlertDialog

/**
 * The account pages' dialogs: a title, a message or a view, and up to two buttons (ids
 * bt_dialog_cancel and bt_dialog_ok). Each is shown when made; the buttons do not close it on
 * their own, their listeners do.
 */
object DialogFactory {

    /**
     * A dialog holding a custom view with no message, for example a form.
     */
    fun create(
        context: Context,
        title: String?,
        content: View?,
        cancelText: String?,
        okText: String?,
        onCancel: View.OnClickListener?,
        onOk: View.OnClickListener?,
    ): AppAlertDialog = build(context, title, null, content, cancelText, okText, onCancel, onOk)

    /**
     * Same as create, but all arguments except the title are required.
     */
    fun createAgreementDialog(
        context: Context,
        title: String,
        content: View,
        negative: String,
        positive: String,
        onNegative: View.OnClickListener,
        onPositive: View.OnClickListener,
    ): AppAlertDialog = build(context, title, null, content, negative, positive, onNegative, onPositive)

    /**
     * A two-button dialog with a text message and no custom view.
     */
    fun createUnbindDialog(
        context: Context,
        title: String?,
        message: String?,
        negative: String,
        positive: String,
        onNegative: View.OnClickListener,
        onPositive: View.OnClickListener,
    ): AppAlertDialog = build(context, title, message, null, negative, positive, onNegative, onPositive)

    /**
     * The arguments are swapped: the second text and onSecond go on the cancel button, and the
     * first text and onFirst go on the ok button.
     */
    fun createChoiceDialog(
        context: Context,
        title: String?,
        message: String?,
        firstText: String,
        secondText: String,
        onFirst: View.OnClickListener,
        onSecond: View.OnClickListener,
    ): AppAlertDialog = build(context, title, message, null, secondText, firstText, onSecond, onFirst)

    /**
     * Like createUnbindDialog, but any button may be null.
     */
    fun createAlertDialog(
        context: Context,
        title: String?,
        message: String?,
        cancelText: String?,
        okText: String?,
        onCancel: View.OnClickListener?,
        onOk: View.OnClickListener?,
    ): AppAlertDialog = build(context, title, message, null, cancelText, okText, onCancel, onOk)

    private fun build(
        context: Context,
        title: String?,
        message: String?,
        content: View?,
        cancelText: String?,
        okText: String?,
        onCancel: View.OnClickListener?,
        onOk: View.OnClickListener?,
    ): AppAlertDialog {
        val root = LayoutInflater.from(context).inflate(R.layout.dialog_account_alert, null)
        // The !! calls throw if the layout lacks one of the ids.
        root.findViewById<TextView>(R.id.tv_dialog_title)!!.apply {
            text = title
            // A null or empty title hides its view, which removes the gap it would leave.
            visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        root.findViewById<TextView>(R.id.tv_dialog_message)!!.apply {
            text = message
            visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // addView throws if the content view already has a parent, so a view can be put into only
        // one dialog.
        if (content != null) root.findViewById<FrameLayout>(R.id.fl_dialog_content)!!.addView(content)
        root.findViewById<Button>(R.id.bt_dialog_cancel)!!.apply {
            text = cancelText
            // An empty text hides the button, so passing no text gives a one-button dialog.
            visibility = if (cancelText.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A null listener leaves the button doing nothing, and the dialog stays open.
            setOnClickListener(onCancel)
        }
        root.findViewById<Button>(R.id.bt_dialog_ok)!!.apply {
            text = okText
            visibility = if (okText.isNullOrEmpty()) View.GONE else View.VISIBLE
            setOnClickListener(onOk)
        }
        val dialog = AppAlertDialog(context, R.style.AlertDialogTheme)
        dialog.setView(root)
        // Shown here, so callers must not call show() again.
        dialog.show()
        return dialog
    }
}
