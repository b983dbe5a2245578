/*
 * A dialog that shows one equity entry. The first init block inflates the layout, the view
 * properties then look up their views in it, and bind fills them from an EquityCenterBean. bind
 * picks the status badge and the validity text from the bean's status and dates. Tapping the close
 * icon or the item area dismisses the dialog.
 */
package app.equity.dialog

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.banner.ImageLoader
import app.banner.CarOrderUtils
import app.util2.setGone
import app.util2.setVisible
import com.meizu.myplusbase.net.bean.EquityCenterBean
import com.cyderix.dreamcar.R

class EquityCenterDialog(context: Context, theme: Int) : Dialog(context, theme), View.OnClickListener {
    var mContext: Context? = null

    /**
     * Must stay above the view properties, since initializers run in declaration order; without
     * the content view set first, findViewById returns null and each !! throws.
     */
    init {
        setContentView(R.layout.dialog_equity_center)
    }

    val itemLayout: LinearLayout = findViewById<LinearLayout>(R.id.lin_layout_item)!!
    val logoView: ImageView = findViewById<ImageView>(R.id.img_url)!!
    val nameView: TextView = findViewById<TextView>(R.id.tv_name)!!
    val statusView: TextView = findViewById<TextView>(R.id.tv_status)!!
    val contentView: TextView = findViewById<TextView>(R.id.tv_content)!!
    val timeView: TextView = findViewById<TextView>(R.id.tv_term_validity)!!// 有效期
    val closeView: ImageView = findViewById<ImageView>(R.id.img_close)!!

    /**
     * Applies the CustomDialog style and is the only path that sets mContext; the two-argument
     * constructor leaves it null.
     */
    constructor(context: Context) : this(context, R.style.CustomDialog) {
        this.mContext = context
    }

    init {
        closeView.setOnClickListener(this)
        // Tapping anywhere on the item area dismisses the dialog too, not only the close icon.
        itemLayout.setOnClickListener {
            dismiss()
        }

        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)

        val height = dm.heightPixels / 5


    }

    /**
     * A null info leaves every view as it was; context is used only to resolve the white text
     * colour.
     */
    fun bind(context: Context, info: EquityCenterBean?) {
        info?.let {
            val url = it.imgUrl
            if (url.isNullOrEmpty()) {
                logoView.setGone()
            } else {
                logoView.setVisible()
                ImageLoader.loadWithCallback(logoView, it.imgUrl)
            }

            nameView.text = it.equityName
            statusView.text = it.statusDesc
            // 待发货，未生效
            if (it.status == "ungrant") {
                statusView.setVisible()
                statusView.setBackgroundResource(R.drawable.icon_pending_shipment)
                statusView.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else if (it.status == "effect") {
                // 已发货，已生效
                statusView.setVisible()
                statusView.setBackgroundResource(R.drawable.icon_already_shipped)
                statusView.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else if (it.status == "overdue")  {
                // 已过期
                statusView.setVisible()
                statusView.setBackgroundResource(R.drawable.icon_expired)
                statusView.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else if (it.status == "used") {
                // 已使用
                statusView.setVisible()
                statusView.setBackgroundResource(R.drawable.icon_already)
                statusView.setTextColor(ContextCompat.getColor(context, R.color.white))
            } else {
                statusView.setGone()
            }

            if (it.description.isNullOrEmpty()) {
                contentView.text = ""
            } else {
                contentView.text = it.description
            }

            // 有效期
            if (it.effectiveBegin.isNullOrEmpty()
                || it.effectiveDate.isNullOrEmpty()) {
                // If either date is missing, the entry is shown as permanently valid, whatever its
                // status.
                timeView.setVisible()
                timeView.text = "有效期：永久有效"
            } else {
                timeView.setVisible()

                // Both dates are parsed as ISO-8601 with milliseconds and a zone offset, then
                // formatted for display.
                val beginTime = CarOrderUtils.parseDateToMillis(
                    it.effectiveBegin,
                    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                )
                val endTime = CarOrderUtils.parseDateToMillis(
                    it.effectiveDate,
                    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                )
                val beginTimeStr =
                    CarOrderUtils.formatChineseDate(beginTime)
                val endTimeStr = CarOrderUtils.formatChineseDate(endTime)
                // Precedence: an end date containing "9999" anywhere in its raw text shows
                // permanent validity, even when overdue. Otherwise an overdue entry hides the
                // line, and every other status shows begin and end separated by tabs.
                if (it.effectiveDate!!.contains("9999")) {
                    timeView.text = "有效期：永久有效"
                } else if (it.status == "overdue") {
                    timeView.setGone()
                } else {
                    timeView.text = "有效期：${beginTimeStr}\t-\t${endTimeStr}"
                }
            }

        }
    }

    /**
     * Only the close icon routes here; the item area has its own listener.
     */
    override fun onClick(v: View?) {
        when (v) {
            closeView -> this.dismiss()
        }
    }


}
