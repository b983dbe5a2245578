/*
 * Vertical linear layout that sets its own orientation in code, so layouts that use it need not
 * declare one.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of a collection cover item: the pressable cover above its texts.
 */
class PostCombinePressZoomLayout1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }
}
