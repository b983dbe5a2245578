/*
 * A chip group that keeps one child view per entry in a label list, and hands view creation,
 * binding, recycling and selection to a TagAdapter picked by an XML attribute. setLabelData first
 * grows or shrinks the children to match the list size. bindLabels then pairs child i with label i
 * and routes its click to the registered callback. Removed children go back to the adapter through
 * onViewRemoved.
 */
package com.cyderix.dreamcar.store.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import app.tag.AdapterFactory
import app.tag.TagAdapter
import com.google.android.material.chip.ChipGroup
import com.cyderix.dreamcar.R.styleable as MemberLayoutStyleable

class StoreProductLabelGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ChipGroup(context, attrs) {

    private var labelData: List<Any>? = null
    private val adapter: TagAdapter<out Any?>
    private var clickCallback: ((Any) -> Unit)? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, MemberLayoutStyleable.StoreProductLabelGroup)
        val adapterId = typedArray.getInt(
            0,
            -1
        )
        // Attribute index 0 has no usable default, so inflating without it fails at once instead
        // of leaving the adapter unset.
        if (adapterId == -1) {
            throw IllegalArgumentException("You should setting attr -> app:label_adapter on xml")
        }
        adapter = AdapterFactory.create(adapterId)
        typedArray.recycle()
    }


    fun bindLabels() {
        val adapter = getAdapter()
        val childCount = childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            // Children past the end of the label list, or every child when the list is null, are
            // left unbound.
            val labelInfo = labelData?.getOrNull(i) ?: continue
            childAt.setOnClickListener { onLabelClicked(this, labelInfo, it) }
            adapter.bindView(childAt, labelInfo, i)
        }
    }

    override fun onViewRemoved(child: View) {
        super.onViewRemoved(child)
        adapter.recycleView(child)
    }

    fun setLabelData(data: List<Any>?) {
        labelData = data
        // With 5 children and 3 labels this gives 2, so the first two children are removed. With 2
        // children and 5 labels it gives -3, so three views are created. Either way, bindLabels
        // then rebinds every child to its label by index.
        val difference = childCount - (data?.size ?: 0)
        if (difference != 0) {
            if (difference > 0) {
                // child view减少
                if (data == null || data.isEmpty()) {
                    removeAllViews()
                } else {
                    removeViews(0, difference)
                }
            } else {
                // child view增加
                val adapter = getAdapter()
                for (i in 0 until -difference) {
                    addView(adapter.createView(context, data!![i]))
                }
            }
        }
        bindLabels()
    }


    fun getAdapter(): TagAdapter<Any> {
        return adapter as TagAdapter<Any>
    }

    private fun onLabelClicked(
        group: StoreProductLabelGroup,
        labelInfo: Any,
        view: View
    ) {
        this.clickCallback?.invoke(labelInfo)
    }

    fun setClickCallback(callback: (labelData: Any) -> Unit) {
        this.clickCallback = callback
    }

    fun setSelectLabel(position: Int) {
        getAdapter().setChildren(position, children.toList())
    }
}
