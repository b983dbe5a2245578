/*
 * Builds its content on the first setup call. Every later setup call only copies message into the
 * text view. show runs setup first, so the message is in place when the dialog appears.
 */
package logout

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The account pages' waiting dialog: a spinner with a message, in the given theme. The message is
 * shown once setup or refreshMessage has run.
 */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    /**
     * Read only when setup runs. After changing it while the dialog is showing, call
     * refreshMessage.
     */
    var message: CharSequence? = null
    private var messageView: TextView? = null

    /** Builds the dialog's view; later calls only refresh the message. */
    fun setup() {
        // A null view means the layout was never built. This check keeps setContentView from
        // running twice.
        if (messageView == null) {
            // 16 dp in pixels: with density 2 this is 32.
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            val text = TextView(context).apply { gravity = Gravity.CENTER }
            setContentView(LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                setPadding(padding, padding, padding, padding)
                addView(ProgressBar(context))
                addView(text)
            })
            messageView = text
        }
        // A null message leaves the text empty.
        messageView?.text = message
    }

    fun refreshMessage() = setup()

    override fun show() {
        setup()
        super.show()
    }
}
