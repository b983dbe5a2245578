/*
 * Inflates a layout resource for a parent ViewGroup without attaching it, both as an extension
 * function and through an object.
 */
package app.viewutil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(@LayoutRes layoutResId: Int): View {
    // The parent supplies only layout params; the caller adds the view.
    return LayoutInflater.from(context).inflate(layoutResId, this, false)
}

/**
 * inflate under the object name some callers use.
 */
object ViewUtils {
    /**
     * Throws IllegalArgumentException when parent is null.
     */
    fun inflate(parent: ViewGroup?, @LayoutRes layoutResId: Int): View = requireNotNull(parent).inflate(layoutResId)
}
