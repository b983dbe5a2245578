/*
 * A modal dialog built in code rather than from a layout: a dark translucent panel with a spinner
 * above a white, centred message. The caller shows it, sets its text and spinner tint, and closes
 * it. Back presses and outside touches do not cancel it. The context must be non-null, because the
 * constructor call to Dialog unwraps it with !!.
 */
package richtext.span

import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Small modal dialog with a spinner and a message, shown while a page waits for work to finish.
 */
class LoadingDialog(context: Context?) : Dialog(context!!) {

    private val progressBar = ProgressBar(context)
    private val messageView = TextView(context).apply {
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
    }

    init {
        // Converts 16 dp to pixels; at density 3 this gives 48 px of padding on every side.
        val padding = (16 * context!!.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            // An ARGB colour: black with alpha 0x99, about 60 percent opaque.
            background = ColorDrawable(0x99000000.toInt())
            addView(progressBar)
            addView(messageView)
        }
        setContentView(content)
        setCancelable(false)
        // Clearing the window's own background leaves only the dark panel visible, without the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setMessage(message: CharSequence?) {
        messageView.text = message
    }

    /** Tints the spinner with a colour resource. */
    fun setColorRes(@ColorRes colorRes: Int) {
        // The colour resource is resolved through the dialog's context and applied as a tint to
        // the spinner's indeterminate drawable.
        progressBar.indeterminateTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    /**
     * Does the same as setColorRes.
     */
    fun setColor(@ColorRes colorRes: Int) = setColorRes(colorRes)

    fun close() {
        // Dismisses only while the dialog is showing, so a second call, or a call before show,
        // does nothing.
        if (isShowing) dismiss()
    }
}
