/*
 * Builds selectable text labels for attribute options, reusing pooled TextViews that are no longer
 * attached to a parent.
 */
package app.tag

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.meizu.myplusbase.utils.dp as dpToPx
import com.cyderix.dreamcar.R
import store.detail.state.AttributeOption

class SpuLabelAdapter : TagAdapter<AttributeOption> {
    private val recycledViews = ArrayList<View>()
    override fun setChildren(index: Int, children: List<View>) {
        //ignore
    }

    override fun createView(
        context: Context,
        data: AttributeOption
    ): View {

        // Takes the oldest pooled view. If it still has a parent, it is dropped from the pool and
        // a new view is created instead.
        if (recycledViews.isNotEmpty()) {
            //拿出来
            val view = recycledViews.removeFirst()
            //如果可以复用
            if (view.parent == null) {
                return view
            }
        }
        return TextView(context).apply {
            textSize = 14f
            setTextColor(ResourcesCompat.getColorStateList(context.resources, R.color.store_selector_product_spu_label_text, null))
            setBackgroundResource(R.drawable.store_selector_product_spu_label_bg)
            val paddingH = dpToPx(context, 12)
            val paddingV = dpToPx(context, 6)
            setPadding(paddingH, paddingV, paddingH, paddingV)
            // Each new label enters the pool at once, so a later createView may hand it out again
            // once it is detached.
            recycledViews.add(this)
        }
    }

    override fun bindView(view: View, data: AttributeOption, index: Int) {
        view as TextView
        view.text = data.attrName
        // The selected state drives the selector text color and background set when the view was
        // created.
        view.isSelected = data.isSelected
    }

    override fun recycleView(view: View) {
        //回收重复使用
        recycledViews.add(view)
    }
}
