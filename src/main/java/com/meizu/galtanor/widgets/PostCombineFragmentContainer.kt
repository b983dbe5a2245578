package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the post list fragments of a post collection below its header.
 */
class PostCombineFragmentContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
