/*
 * Builds a dialog that shows a title, a list of EquityInfoBean items and cancel/confirm buttons,
 * and passes button taps to a ConfirmListener. init runs from the constructor, binds the views
 * from the layout and, after the first layout pass, caps the info area's height relative to the
 * screen. Callers fill the dialog through setTitle, setButtonTexts and setEquityList, and register
 * the listener with setListener, before showing it.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.ui.buying.CarBuyingActivity
import com.meizu.myplusbase.net.bean.EquityInfoBean
import com.cyderix.dreamcar.R

class EquityDialog : Dialog, View.OnClickListener {

    private lateinit var rootLayout: LinearLayout
    private lateinit var containerLayout: LinearLayout
    private lateinit var titleView: TextView
    private lateinit var cancelView: TextView
    private lateinit var confirmView: TextView
    private lateinit var infoLayout: LinearLayout
    private lateinit var recyclerView: RecyclerView
    /**
     * Set only by the one-argument constructor, and setEquityList hands it to LinearLayoutManager.
     */
    private var context: Context? = null
    private var cancelable = true
    private var listener: ConfirmListener? = null

    constructor(context: Context) : this(context, R.style.CustomDialog) {
        this.context = context
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        init(context)
    }

    private fun init(context: Context) {
        setContentView(R.layout.dialog_equity_custom2)
        rootLayout = findViewById<LinearLayout>(R.id.lin_layout)!!
        containerLayout = findViewById<LinearLayout>(R.id.ll_container)!!
        titleView = findViewById<TextView>(R.id.tv_title)!!
        cancelView = findViewById<TextView>(R.id.tv_cancel)!!
        confirmView = findViewById<TextView>(R.id.tv_confirm)!!
        infoLayout = findViewById<LinearLayout>(R.id.lin_queity_info)!!
        recyclerView = findViewById<RecyclerView>(R.id.recycler)!!

        cancelView.setOnClickListener(this)
        confirmView.setOnClickListener(this)
        // Taps handled by the root layout dismiss the dialog only while cancelable is true.
        rootLayout.setOnClickListener { dismissOnClick(it) }

        val outMetrics: DisplayMetrics = DisplayMetrics()
        val wm: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(outMetrics)
        val screenHeight = outMetrics.heightPixels
        // The info area may take up to about three fifths of the screen height
        var viewHeight = screenHeight
        // Integer division runs first: for a 2400-pixel screen, 2400 / 5 * 2 = 960, leaving 1440
        // as the cap.
        viewHeight -= screenHeight / 5 * 2

        val finalViewHeight = viewHeight

        // Posting defers the call until after layout, when infoLayout.height holds the measured
        // value instead of zero.
        infoLayout.post { limitHeight(finalViewHeight) }
    }

    private fun dismissOnClick(view: View) {
        if (cancelable) {
            dismiss()
        }
    }

    private fun limitHeight(height: Int) {
        val params = infoLayout.layoutParams
        // Pins a fixed pixel height at the smaller of the measured height and the cap, for example
        // min(1800, 1440) = 1440.
        params.height = Math.min(infoLayout.height, height)
        infoLayout.layoutParams = params
    }

    fun setButtonTexts(cancel: String, confirm: String) {
        cancelView.text = cancel
        confirmView.text = confirm
    }

    fun setEquityList(
        mList: ArrayList<EquityInfoBean.EquityResponseListItem>
    ) {
        val adapter: BaseQuickAdapter<EquityInfoBean.EquityResponseListItem, BaseViewHolder> =
            CarBuyingActivity.EquityInfoAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        // A new adapter is built on every call and replaces any earlier one, and setList supplies
        // its rows.
        adapter.setList(mList)
        recyclerView.adapter = adapter
    }

    fun setTitle(title: String, visible: Int) {
        titleView.text = title
        // visible takes a View visibility constant such as View.VISIBLE or View.GONE.
        titleView.visibility = visible
    }

    override fun onClick(view: View) {
        // Views are matched by identity, and with no listener set a tap does nothing. No branch
        // dismisses the dialog, so the listener must close it if needed.
        if (view === cancelView) {
            listener?.cancel()
        } else if (view === confirmView) {
            listener?.onConfirm()
        }
    }

    interface ConfirmListener {
        fun cancel()
        fun onConfirm()
    }

    fun setListener(itemOnClick: ConfirmListener) {
        this.listener = itemOnClick
    }
}
