package richtext.span

import android.view.View

/**
 * Provides methods to add/remove views and refresh popwindow's layout.
 */
interface PopupController {
    /**
     * Lays the popup out again after its views change.
     */
    fun refresh()
    fun isShown(): Boolean
    fun setVisible2(visible: Boolean)
    fun addView(view: View)
    fun removeView(view: View)
}
