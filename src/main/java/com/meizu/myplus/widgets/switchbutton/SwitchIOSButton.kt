/*
 * Wraps SwitchCompat so callers get checked-state changes through a small interface that also
 * hands them the button.
 */
package com.meizu.myplus.widgets.switchbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * On/off switch used by the edit forms; besides the platform listener it reports changes through
 * [SwitchListener], which receives the new state first.
 */
class SwitchIOSButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    interface SwitchListener {
        fun onCheckedChanged(isOpen: Boolean, button: SwitchIOSButton)
    }

    /**
     * Adapts the listener onto the single platform OnCheckedChangeListener, so it replaces any
     * platform listener set earlier; null clears it.
     */
    fun setOnCheckedChangeListener(listener: SwitchListener?) {
        if (listener == null) {
            // The cast selects the platform overload; without it the call would resolve to this
            // method again.
            setOnCheckedChangeListener(null as OnCheckedChangeListener?)
        } else {
            setOnCheckedChangeListener(OnCheckedChangeListener { _, checked ->
                listener.onCheckedChanged(checked, this)
            })
        }
    }
}
