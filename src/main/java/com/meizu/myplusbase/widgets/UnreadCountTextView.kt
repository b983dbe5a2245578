package com.meizu.myplusbase.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view for an unread-count badge.
 */
class UnreadCountTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** The context the badge sizes are computed with. */
    fun contextOf(): Context? = context
}
