package app.tag

import android.content.Context
import android.view.View

/**
 * 适配器
 */
interface TagAdapter<T> {

    /**
     * Returns a view for possible reuse by createView.
     */
    fun recycleView(view: View)

    /**
     * Receives the child views for a given index.
     */
    fun setChildren(index: Int, children: List<View>)

    /**
     * 创建View
     */
    fun createView(context: Context, data: T): View

    /**
     * 绑定View
     * @param view 将要绑定的View
     * @param data 绑定的数据
     */
    fun bindView(view:View, data: T, index: Int)
}
