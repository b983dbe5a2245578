/*
 * Shows and hides the soft keyboard through InputMethodManager. focusAndShowKeyboard requests
 * focus and then shows the keyboard 150 ms later. postShowKeyboard first waits for one pass of the
 * view's message queue before doing the same.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {
    /** Callers reach the helper as KeyboardUtils.instance. */
    val instance: KeyboardUtils
        get() = this


    fun showKeyboard(activity: Activity, editText: EditText) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    fun showKeyboardNow(activity: Activity, editText: EditText) {
        showKeyboard(activity, editText)
    }

    /**
     * A height above 200 counts as open; exactly 200 counts as closed.
     */
    fun isKeyboardOpen(height: Int): Boolean {
        return height > 200
    }

    /**
     * HIDE_NOT_ALWAYS leaves a keyboard open if it was shown with SHOW_FORCED.
     */
    fun hideKeyboard(activity: Activity, targetView: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(targetView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * The same for callers that hold only a context, for each of the given views.
     */
    fun hideKeyboard(context: Context, vararg targetViews: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        targetViews.forEach {
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun focusAndShowKeyboard(editText: EditText, activity: Activity) {
        editText.requestFocus()
        // The show call runs 150 ms later on the view's handler, after the focus request.
        editText.postDelayed({ showKeyboardNow(activity, editText) }, 150)
    }

    inline fun postShowKeyboard(activity: Activity, editText: EditText) {
        editText.post {
            focusAndShowKeyboard(editText, activity)
        }
    }
}
