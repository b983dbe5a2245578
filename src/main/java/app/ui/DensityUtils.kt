/*
 * Holds one shared callback and shows the order card's two-button popup. A tap closes the popup
 * and then calls the callback registered last.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.cyderix.dreamcar.R

/**
 * dp conversion and the "more" popup of the order card (delete / modify configuration).
 */
object DensityUtils {

    interface Callback {
        /** The first popup button: delete the order. */
        fun onConfirm()

        /** The second popup button: modify the configuration. */
        fun reset()
    }

    /**
     * One callback serves every popup: the latest setCallback wins, and it is kept until replaced
     * or set to null.
     */
    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun dpToPx(context: Context, dp: Int): Int = com.meizu.myplusbase.utils.dp(context, dp)

    /**
     * Shows the popup below the anchor, shifted left by xoff dp from the right screen edge, like
     * the wishlist rows do.
     */
    fun showAnchoredPopup(context: Context, anchor: View?, xoff: Int) {
        if (anchor == null) return
        val popupView = LayoutInflater.from(context).inflate(R.layout.popup_menu, null)
        // The popup is focusable, so it takes key input and the back key closes it.
        val popupWindow = PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        popupView.findViewById<TextView>(R.id.btn_pop_1)?.setOnClickListener {
            popupWindow.dismiss()
            // The popup closes before the callback runs; with no callback set, a tap only closes
            // it.
            callback?.onConfirm()
        }
        popupView.findViewById<TextView>(R.id.btn_pop_2)?.setOnClickListener {
            popupWindow.dismiss()
            callback?.reset()
        }
        val width = context.resources.displayMetrics.widthPixels
        // The x offset is measured from the anchor's left edge. Example: a width of 1080 px and
        // xoff of 120 dp at density 3 give 1080 - 360 = 720 px to the right of that edge.
        popupWindow.showAsDropDown(anchor, width - dpToPx(context, xoff), 0)
    }
}
