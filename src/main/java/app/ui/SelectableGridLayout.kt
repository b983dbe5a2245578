/*
 * A base GridLayout that holds an optional click callback for items of type T;
 * setOnItemClickListener only stores it for subclasses to call.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.GridLayout

abstract class SelectableGridLayout<T> @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) : GridLayout(context, attrs) {

    var itemClickListener: ((T) -> Unit)? = null

    fun setOnItemClickListener(listener: (T) -> Unit) {
        itemClickListener = listener
    }
}
