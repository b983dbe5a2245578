/*
 * Shows a modal that displays ordering instructions and makes the user tick a checkbox before
 * agreeing; close and agree clicks go to a Listener, and a link opens the agreement online. The
 * constructor inflates the layout, binds its views and click handlers, and fills the message from
 * CarOrderUtils text. It also schedules a height cap so the content container takes at most three
 * quarters of the screen height. Neither the close nor the agree click dismisses the dialog
 * itself; only a tap on the outer area does.
 */
package app.equity.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.banner.CarOrderUtils
import app.policy.PolicyHelper
import app.util.ToastHelper
import com.meizu.galtanor.GaltaNorApp
import com.meizu.myplusbase.net.bean.IndexCode
import com.cyderix.dreamcar.R
import kotlin.math.min

class OrderingInfoDialog : Dialog, View.OnClickListener {
    @JvmField
    var context: Context? = null
    @JvmField
    var listener: Listener? = null
    private val linLayout: LinearLayout
    private val linOnClick: LinearLayout
    private val titleView: TextView
    private val closeView: ImageView
    private val containerLayout: LinearLayout

    private val messageView: TextView
    private val checkBox: CheckBox
    private val agreeView: TextView
    private val letterIntentView: TextView

    /**
     * Only this constructor sets the context field; a dialog built with an explicit theme keeps it
     * null, so the agreement link never opens.
     */
    constructor(context: Context) : this(context, R.style.CustomDialog) {
        this.context = context
    }

    constructor(context: Context, theme: Int) : super(context, theme) {
        setContentView(R.layout.dialog_orderinginfo_custom)

        // Each lookup uses !!, so a layout missing any of these ids throws during construction.
        linLayout = findViewById<LinearLayout>(R.id.lin_layout)!!
        linOnClick = findViewById<LinearLayout>(R.id.lin_onclick)!!
        titleView = findViewById<TextView>(R.id.tv_title)!!
        closeView = findViewById<ImageView>(R.id.img_close)!!
        containerLayout = findViewById<LinearLayout>(R.id.ll_container)!!
        messageView = findViewById<TextView>(R.id.tv_message)!!
        checkBox = findViewById<CheckBox>(R.id.check_box)!!
        agreeView = findViewById<TextView>(R.id.tv_agree)!!
        letterIntentView = findViewById<TextView>(R.id.tv_letter_intent)!!

        closeView.setOnClickListener(this)
        agreeView.setOnClickListener(this)
        letterIntentView.setOnClickListener(this)

        // The message is replaced only when a text entry exists for the code; otherwise the
        // layout's own text stays.
        val textListBean = CarOrderUtils.getTextInfoByCode(IndexCode.BIG_ORDER_INSTRUCTIONS.value)
        textListBean?.let {
            messageView.text = it.text
        }
        // This only restyles the agree button; onClick reads checkBox.isChecked again, so the
        // style does not gate the action.
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                agreeView.setTextColor(ContextCompat.getColor(context, R.color.white))
                agreeView.setBackgroundResource(R.drawable.shape_blue_radius_2)
            }else{
                agreeView.setTextColor(ContextCompat.getColor(context, R.color.white2))
                agreeView.setBackgroundResource(R.drawable.shape_grey_radius_2)
            }
        }
        // This dismisses directly and does not call listener.cancel().
        linOnClick.setOnClickListener { v -> //点击外部可dismiss
            dismissDialog(v)
        }

        val metrics = DisplayMetrics()
        val windowManager = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(metrics)
        // Integer division trims a quarter, e.g. 2400 px gives 2400 - 600 = 1800, and 2401 px
        // gives 2401 - 600 = 1801.
        val maxHeight = metrics.heightPixels - (metrics.heightPixels / 4)

        // Posting defers the cap until after layout, when containerLayout.height is measured; run
        // now, the height would still be 0.
        containerLayout.post(Runnable { limitContainerHeight(maxHeight) })
    }

    /**
     * Sets a fixed pixel height, so a shorter container keeps its measured height and will not
     * grow if its content grows later.
     */
    private fun limitContainerHeight(maxHeight: Int) {
        val lp = containerLayout.layoutParams
        lp.height = min(containerLayout.height, maxHeight)
        containerLayout.layoutParams = lp
    }

    fun updateTitle(title : String?,visibility: Int) {
        titleView.text = title
        titleView.visibility = visibility
    }

    /**
     * Close calls listener.cancel(); agree calls onConfirm() only when the box is ticked,
     * otherwise it shows a toast; the agreement link needs a network connection.
     */
    override fun onClick(v: View?) {
        if (v === closeView) {
            if (listener != null) {
                listener!!.cancel()
            }

        }else if(v == agreeView){
            if(!checkBox.isChecked){
                ToastHelper.postToast("请勾选汽车购买定金协议")
            }else{
                if (listener != null) {
                    listener!!.onConfirm()
                }
            }
        }else if(v == letterIntentView){
            if (!CarOrderUtils.isNetworkConnected(GaltaNorApp.instance)) {
                Toast.makeText(getContext(), R.string.network_error, Toast.LENGTH_SHORT).show()
            } else {
                context?.let{
                    PolicyHelper.showOnlinePolicy(it, "汽车购买定金协议", "vda")
                }
            }
        }
    }

    //点击其他区域，dialog消失
    private fun dismissDialog(view: View) {
        dismiss()
    }

    /**
     * Same effect as assigning the public listener field.
     */
    fun setListener(itemOnClick: Listener?) {
        listener = itemOnClick
    }

    interface Listener {
        fun onConfirm()
        fun cancel()
    }
}
