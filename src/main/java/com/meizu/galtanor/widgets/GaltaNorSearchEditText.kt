/*
 * An edit text that reports each key event it sees before the input method handles it to a
 * replaceable callback, then returns the default handling's result.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

class GaltaNorSearchEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    /**
     * Starts as a no-op, so nothing is reported until a caller assigns a listener.
     */
    var imeListener: (Int, KeyEvent?) -> Unit = { _, _ ->

    }


    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        imeListener(keyCode, event)
        return super.onKeyPreIme(keyCode, event)
    }


}
