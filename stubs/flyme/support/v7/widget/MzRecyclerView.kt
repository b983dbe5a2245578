// Stand-in for the vendor RecyclerView (flyme.support.v7.widget.MzRecyclerView): the plain
// AndroidX RecyclerView with the vendor's nested Adapter base.
package flyme.support.v7.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

open class MzRecyclerView : RecyclerView {
    constructor(context: Context?) : super(context!!)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()
}
