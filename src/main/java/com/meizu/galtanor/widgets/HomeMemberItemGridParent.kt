/*
 * Supplies HomeMemberButtonListItem as the item type of SelectableGridLayout and adds no behaviour
 * of its own.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet

import com.meizu.myplusbase.net.bean.HomeMemberButtonListItem

import app.ui.SelectableGridLayout

class HomeMemberItemGridParent(context: Context, attrs: AttributeSet?) :
    SelectableGridLayout<HomeMemberButtonListItem>(context, attrs)
