/*
 * Moves focus on an EditText when an animation ends: focus is requested after a forward run and
 * cleared after a reversed run.
 */
package app.adapter.event

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.EditText

class EditTextFocusListener(private val editText: EditText) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        super.onAnimationEnd(animation, isReverse)
        if (isReverse) {
            editText.clearFocus()
        }else {
            editText.requestFocus()
        }
    }

}
