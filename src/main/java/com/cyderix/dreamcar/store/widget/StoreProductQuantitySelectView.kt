/*
 * Draws a horizontal quantity stepper built from code, with no layout file. Taps and the Done key
 * are reported through callback. The owner decides the new quantity and sends it back with
 * setQuantityState, which stores the enabled flags and limit reported by later taps.
 */
package com.cyderix.dreamcar.store.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.meizu.myplusbase.utils.dp

/**
 * Quantity stepper: a minus button, the typed quantity and a plus button. It only reports taps and
 * input through [callback]; the owner sets the shown state with [setQuantityState].
 */
class StoreProductQuantitySelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The view never changes the quantity itself. It only reports what the user did.
     */
    interface QuantityCallback {
        fun onQuantityInput(number: Int)

        /**
         * enable tells whether the button was enabled when tapped; limitQuantity is the maximum.
         */
        fun onQuantityChange(increase: Boolean, enable: Boolean, limitQuantity: Int)
    }

    var callback: QuantityCallback? = null

    /**
     * Defaults are false and 0, so a tap before the first setQuantityState reports a disabled
     * button with limit 0.
     */
    private var decreaseEnabled = false
    private var increaseEnabled = false
    private var limitQuantity = 0

    private val tvDecrease = TextView(context).apply {
        text = "-"
        gravity = Gravity.CENTER
        textSize = 18f
    }
    /**
     * Number input accepts digits only.
     */
    private val etQuantity = EditText(context).apply {
        gravity = Gravity.CENTER
        inputType = InputType.TYPE_CLASS_NUMBER
        imeOptions = EditorInfo.IME_ACTION_DONE
        minWidth = dp(context, 48)
        isSingleLine = true
    }
    private val tvIncrease = TextView(context).apply {
        text = "+"
        gravity = Gravity.CENTER
        textSize = 18f
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = dp(context, 32)
        addView(tvDecrease, LayoutParams(size, size))
        addView(etQuantity, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(tvIncrease, LayoutParams(size, size))
        // Taps are reported even on a disabled button. The flag lets the owner decide how to
        // respond.
        tvDecrease.setOnClickListener { callback?.onQuantityChange(false, decreaseEnabled, limitQuantity) }
        tvIncrease.setOnClickListener { callback?.onQuantityChange(true, increaseEnabled, limitQuantity) }
        // Only the Done action is handled. Empty text or digits too large for Int give null and
        // report nothing, while "12" reports 12.
        etQuantity.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                etQuantity.text.toString().toIntOrNull()?.let { callback?.onQuantityInput(it) }
            }
            // Returning false lets the default Done handling carry on.
            false
        }
    }

    /**
     * Disabled buttons are shown at 0.3 alpha.
     */
    fun setQuantityState(decreaseEnabled: Boolean, increaseEnabled: Boolean, quantity: Int, limitQuantity: Int) {
        this.decreaseEnabled = decreaseEnabled
        this.increaseEnabled = increaseEnabled
        this.limitQuantity = limitQuantity
        tvDecrease.alpha = if (decreaseEnabled) 1f else 0.3f
        tvIncrease.alpha = if (increaseEnabled) 1f else 0.3f
        val text = quantity.toString()
        // The text is rewritten only when it differs, so sending quantity 3 while "3" is shown
        // leaves the cursor and the typing alone.
        if (etQuantity.text.toString() != text) etQuantity.setText(text)
    }
}
