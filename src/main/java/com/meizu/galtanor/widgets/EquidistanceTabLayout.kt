/*
 * Tab bar that, after each normal measure pass, resizes every tab to the width of its label plus
 * its horizontal padding, and gives the inner tabs even padding taken from a configurable value.
 * Flags read from the styled attributes in init are exposed through getters. The layout passes
 * itself to an EquidistanceTabListener when it is constructed. Tab content is centred horizontally
 * as each tab is added.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.meizu.myplusbase.utils.dp as dpToPx

import app.ui.EquidistanceTabListener

import com.cyderix.dreamcar.R.styleable as MemberLayoutStyleable

class EquidistanceTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    private var equidistant = false
    private var evenSpacing = false
    private var tabPadding = 0
    private var centerIndicator = false
    /**
     * Fixed at 1.125f; nothing in this class assigns it again, so getWidthScale always returns
     * that value.
     */
    private var widthScale = 1.125f

    init {
        addOnTabSelectedListener(EquidistanceTabListener(this))
        // Attributes are read by index into the EquidistanceTabLayout styleable array: 1 feeds
        // equidistant, 3 evenSpacing, 0 centerIndicator and 2 tabPadding, which defaults to 16dp
        // converted to pixels.
        val ta = context.theme.obtainStyledAttributes(attrs, MemberLayoutStyleable.EquidistanceTabLayout, 0, 0)
        try {
            equidistant = ta.getBoolean(1, false)
            evenSpacing = ta.getBoolean(3, false)
            centerIndicator = ta.getBoolean(0, false)
            tabPadding = ta.getDimensionPixelSize(2, dpToPx(16))
        } finally {
            ta.recycle()
        }
    }

    fun getWidthScale(): Float {
        return widthScale
    }

    fun isEquidistant(): Boolean {
        return equidistant
    }

    fun isCenterIndicator(): Boolean {
        return centerIndicator
    }

    fun isEvenSpacing(): Boolean {
        return evenSpacing
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        tab.view.gravity = Gravity.CENTER_HORIZONTAL
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val tabCount = this.tabCount
        if (tabCount > 0) {
            for (i in 0 until tabCount) {
                val tab = getTabAt(i)
                if (tab != null) {
                    val tabView = tab.view
                    // Only inner tabs get half of tabPadding on each side, while the first and
                    // last keep their existing padding; with four tabs, for example, only indices
                    // 1 and 2 change.
                    if (i > 0 && i < tabCount - 1) {
                        tabView.setPadding(
                            tabPadding / 2,
                            tabView.paddingTop,
                            tabPadding / 2,
                            tabView.paddingBottom
                        )
                    }
                    val textView = tabView.findViewById<TextView>(android.R.id.text1)
                    if (textView != null) {
                        // Measure specs of 0 are UNSPECIFIED with size 0, so the label reports its
                        // natural unconstrained width.
                        textView.measure(0, 0)
                        val textSize = textView.measuredWidth
                        val layoutParams = tabView.layoutParams
                        // The width is the label width plus the current side padding, so a 100px
                        // label with 24px on each side gives 148px; assigning layoutParams back
                        // requests a new layout.
                        layoutParams.width = textSize + tabView.paddingLeft + tabView.paddingRight
                        tabView.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
