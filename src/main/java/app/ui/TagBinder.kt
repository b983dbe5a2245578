/*
 * Turns a list into child views through holders that subclasses create. bind clears the layout,
 * creates and binds one holder per item, and wires each child's tap to the current listener.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row (or column) of child views built from a list: one [ViewHolder] per item, rebuilt on each
 * [bind]; a tap on a child reports its item.
 */
abstract class TagBinder<T>(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var itemClickListener: ((T) -> Unit)? = null

    abstract fun createViewHolder(parent: LinearLayout): ViewHolder<T>

    fun setOnItemClickListener(listener: (T) -> Unit) {
        // The listener is read at tap time, so setting it after bind still takes effect.
        itemClickListener = listener
    }

    /**
     * Drops the children of an earlier bind, then adds one child per item in list order.
     */
    fun bind(items: List<T>) {
        // An empty list leaves no children.
        removeAllViews()
        items.forEach { item ->
            val holder = createViewHolder(this)
            val view = holder.getView()
            // Holders usually inflate straight into this parent; others are added here.
            if (view.parent == null) addView(view)
            holder.bind(item)
            view.setOnClickListener { itemClickListener?.invoke(item) }
        }
    }

    abstract class ViewHolder<T>(val parent: LinearLayout) {
        abstract fun getView(): View

        /**
         * Receives the list item itself; data is nullable here, but bind passes each list item as
         * it is.
         */
        abstract fun bind(data: T?)
    }
}
