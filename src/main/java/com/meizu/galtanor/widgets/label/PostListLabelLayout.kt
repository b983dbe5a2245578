/*
 * Shows post-list labels through a LabelRenderer. setLabelList keeps tail labels, short locations
 * and topic items in their given order, drops circle items, and throws IllegalArgumentException
 * for any other type before the base layout is called.
 */
package com.meizu.galtanor.widgets.label

import android.content.Context
import android.util.AttributeSet
import app.label.LabelRenderer
import com.meizu.myplusbase.net.bean.CircleItemData
import com.meizu.myplusbase.net.bean.PostTailLabel
import com.meizu.myplusbase.net.bean.ShortLocation
import com.meizu.myplusbase.net.bean.TopicsItemData
import richtext.span.LabelLayout

class PostListLabelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LabelLayout(context, attrs) {
    init {
        setLabelAdapter(LabelRenderer())
    }

    override fun setLabelList(labels: List<Any>?) {
        // A null list hands an empty list to the base class; because the throw happens before
        // super.setLabelList, the base never receives a partly filtered list.
        val tempList = mutableListOf<Any>()
        labels?.forEach {
            when (it) {
                is PostTailLabel -> {
                    tempList.add(it)
                }
                is ShortLocation -> {
                    tempList.add(it)
                }
                is TopicsItemData -> {
                    tempList.add(it)
                }
                is CircleItemData -> {
                    // ignore it
                }
                else -> {
                    throw IllegalArgumentException("unknown data type:${it}")
                }
            }
        }
        super.setLabelList(tempList)
    }
}
