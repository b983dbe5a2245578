/*
 * Shows a tip dialog with a title, a message that may carry tappable links, and either a
 * cancel/confirm pair or one single confirm button, and reports taps to a ConfirmListener. init
 * binds the views and, once they are laid out, caps the info area at about two fifths of the
 * screen height. Callers set text, visibility, background, outside-tap behaviour and the listener
 * through the setters before showing it.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util2.setGone
import app.util2.setVisible
import com.meizu.galtanor.widgets.BoldTextView
import com.cyderix.dreamcar.R

class TipsDialog : Dialog, View.OnClickListener {
    private lateinit var containerLayout: LinearLayout
    private lateinit var titleView: BoldTextView
    private lateinit var messageView: TextView
    private lateinit var cancelView: BoldTextView
    private lateinit var confirmView: BoldTextView
    private lateinit var confirm2View: BoldTextView
    private lateinit var infoLayout: LinearLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var buttonLayout: LinearLayout
    private var context: Context? = null
    private var cancelable = true
    private var listener: ConfirmListener? = null

    /**
     * Uses the CustomDialog theme; both constructors store the context.
     */
    constructor(context: Context) : this(context, R.style.CustomDialog) {
        this.context = context
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.context = context
        init(context)
    }

    private fun init(context: Context) {
        setContentView(R.layout.dialog_tips)
        containerLayout = findViewById<LinearLayout>(R.id.ll_container)!!
        titleView = findViewById<BoldTextView>(R.id.tv_title)!!
        messageView = findViewById<TextView>(R.id.tv_message)!!
        cancelView = findViewById<BoldTextView>(R.id.tv_cancel)!!
        confirmView = findViewById<BoldTextView>(R.id.tv_confirm)!!
        confirm2View = findViewById<BoldTextView>(R.id.tv_confirm2)!!
        infoLayout = findViewById<LinearLayout>(R.id.lin_queity_info)!!
        recyclerView = findViewById<RecyclerView>(R.id.recycler)!!
        buttonLayout = findViewById<LinearLayout>(R.id.lin_btn)!!

        cancelView.setOnClickListener(this)
        confirmView.setOnClickListener(this)
        confirm2View.setOnClickListener(this)
        // Taps that reach containerLayout dismiss the dialog only while cancelable is true.
        containerLayout.setOnClickListener { dismissOnClick(it) }

        val outMetrics: DisplayMetrics = DisplayMetrics()
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(outMetrics)
        val screenHeight = outMetrics.heightPixels
        // The info area may take up to about two fifths of the screen height
        var viewHeight = screenHeight
        // For a 2400-pixel screen, 2400 / 5 * 3 = 1440, so the cap is 960, and the division
        // truncates before the multiply.
        viewHeight -= screenHeight / 5 * 3

        val finalViewHeight = viewHeight

        // Posted so it runs after layout, when infoLayout.height is measured rather than zero.
        infoLayout.post { limitHeight(finalViewHeight) }
    }

    private fun dismissOnClick(view: View) {
        if (cancelable) {
            dismiss()
        }
    }

    private fun limitHeight(height: Int) {
        val params = infoLayout.layoutParams
        // Pins the height to the smaller of the measured height and the cap, for example min(600,
        // 960) = 600, so content added afterwards does not make it taller.
        params.height = Math.min(infoLayout.height, height)
        infoLayout.layoutParams = params
    }

    fun setSingleConfirm(text: String) {
        // buttonLayout goes to setGone and confirm2View to setVisible, and taps on confirm2View
        // are reported as onConfirm, the same as taps on confirmView.
        setGone(buttonLayout)
        setVisible(confirm2View)
        confirm2View.text = text
    }

    fun setButtonTexts(cancel: String?, confirm: String?) {
        // Null is accepted, and the TextView then shows empty text.
        cancelView.text = cancel
        confirmView.text = confirm
    }

    fun setMessageLinks(message: CharSequence) {
        // LinkMovementMethod makes the ClickableSpan parts of the message react to taps, and the
        // transparent highlight color hides the tint shown on a tap. context!! relies on the
        // constructor having stored the context.
        messageView.movementMethod = LinkMovementMethod.getInstance()
        messageView.highlightColor = ContextCompat.getColor(context!!, R.color.transparent)
        messageView.text = message
    }

    fun setTitle(title: String?, visible: Int) {
        titleView.text = title
        titleView.visibility = visible
    }

    fun setMessageVisibility(visible: Int) {
        messageView.visibility = visible
    }

    fun setMessage(message:String) {
        messageView.text = message
    }

    /**
     * Views are compared by identity, and both confirm buttons map to onConfirm. No branch
     * dismisses the dialog, so the listener decides that.
     */
    override fun onClick(view: View) {
        if (view === cancelView) {
            listener?.cancel()
        } else if (view === confirmView) {
            listener?.onConfirm()
        } else if (view === confirm2View) {
            listener?.onConfirm()
        }
    }

    fun setBackgroundColor(@ColorInt color: Int) {
        // Expects a packed ARGB color value, not a resource id.
        containerLayout.setBackgroundColor(color)
    }

    fun setOutsideCancelable(cancel: Boolean) {
        // Affects only the outside-tap handler on containerLayout, and leaves Dialog's own
        // back-key cancel setting untouched.
        this.cancelable = cancel
    }

    fun setListener(itemOnClick: ConfirmListener) {
        this.listener = itemOnClick
    }

    interface ConfirmListener {
        fun cancel()
        fun onConfirm()
    }
}
