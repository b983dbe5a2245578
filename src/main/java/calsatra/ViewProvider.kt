/*
 * Contract for producing an item view from a context and a layout resource id.
 */
package calsatra

import android.content.Context
import android.view.View

interface ViewProvider {
    fun createView(context: Context, layoutId: Int): View
}
