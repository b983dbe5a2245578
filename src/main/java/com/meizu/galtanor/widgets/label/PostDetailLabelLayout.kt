/*
 * Shows post labels through a LabelRenderer, keeping only topic items. setLabelList filters the
 * given list in order before handing it to the base layout; tail labels, short locations and
 * circle items are dropped, and any other type throws IllegalArgumentException.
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

class PostDetailLabelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LabelLayout(context, attrs) {
    init {
        setLabelAdapter(LabelRenderer())
    }

    override fun setLabelList(labels: List<Any>?) {
        // A null list hands an empty list to the base class; an unknown item throws before
        // super.setLabelList is reached, so the base never receives a partly filtered list.
        val tempList = mutableListOf<Any>()
        labels?.forEach {
            when (it) {
                is TopicsItemData -> {
                    tempList.add(it)
                }
                is PostTailLabel, is ShortLocation -> {
                    // ignore it
                }
                is CircleItemData -> {
                    // ignore it
                }
                else -> {
                    throw IllegalArgumentException("unknown data type:$it")
                }
            }
        }
        super.setLabelList(tempList)
    }
}
