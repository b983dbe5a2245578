// Stand-in for the vendor AppCompat alert dialog (flyme.support.v7.app, obfuscated c_2 with its
// builder a_2): a framework AlertDialog that keeps the builder's title, message and buttons.
package flyme.support.v7.app

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

open class c_2 @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    AlertDialog(context, themeResId) {

    /** Builder: r = message, k = negative button, p = positive button, i = button text colour, c = create. */
    class a_2 @JvmOverloads constructor(private val context: Context, private val themeResId: Int = 0) {
        private var title: CharSequence? = null
        private var message: CharSequence? = null
        private var positive: Pair<CharSequence, DialogInterface.OnClickListener?>? = null
        private var negative: Pair<CharSequence, DialogInterface.OnClickListener?>? = null
        private var buttonColor: Int? = null

        fun setTitle(text: CharSequence?): a_2 = apply { title = text }

        fun r(messageRes: Int): a_2 = apply { message = context.getText(messageRes) }

        fun k(textRes: Int, listener: DialogInterface.OnClickListener?): a_2 =
            apply { negative = context.getText(textRes) to listener }

        fun p(textRes: Int, listener: DialogInterface.OnClickListener?): a_2 =
            apply { positive = context.getText(textRes) to listener }

        fun i(color: Int, which: Int): a_2 = apply { buttonColor = color }

        fun c(): c_2 {
            val dialog = c_2(context, themeResId)
            title?.let { dialog.setTitle(it) }
            message?.let { dialog.setMessage(it) }
            positive?.let { (text, listener) -> dialog.setButton(BUTTON_POSITIVE, text, listener) }
            negative?.let { (text, listener) -> dialog.setButton(BUTTON_NEGATIVE, text, listener) }
            buttonColor?.let { color ->
                dialog.setOnShowListener {
                    dialog.getButton(BUTTON_POSITIVE)?.setTextColor(color)
                    dialog.getButton(BUTTON_NEGATIVE)?.setTextColor(color)
                }
            }
            return dialog
        }
    }
}
