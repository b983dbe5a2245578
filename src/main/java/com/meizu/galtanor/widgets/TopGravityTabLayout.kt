/*
 * A TabLayout that gives each added tab view CENTER_HORIZONTAL gravity, keeps a fixed selected
 * scale of 1.125 and attaches a TopGravityTabListener to its own selection events. It reads three
 * booleans from the topGravityTabLayout styleable, each false by default.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.google.android.material.tabs.TabLayout
import app.ui.TopGravityTabListener
import com.cyderix.dreamcar.R.styleable as MemberLayoutStyleable

class TopGravityTabLayout(context: Context, attrs: AttributeSet?) :
    TabLayout(context, attrs) {
  val selectedScale: Float
  val isTabsFixed: Boolean
  val isTabsCentered: Boolean
  val isTabsEqualWidth: Boolean
  override fun addTab(
      tab: Tab,
      position: Int,
      setSelected: Boolean
  ) {
    super.addTab(tab, position, setSelected)
    tab.view.gravity = Gravity.CENTER_HORIZONTAL
  }

  init {
    selectedScale = 1.125f
    val themeManager = TopGravityTabListener(this)
    this.addOnTabSelectedListener(themeManager)
    val a = context.theme.obtainStyledAttributes(
        attrs,
        MemberLayoutStyleable.topGravityTabLayout,
        0,
        0
    )
    // The indices map as 0 equal width, 1 fixed and 2 centered; finally recycles the array even if
    // a read throws.
    try {
      isTabsFixed = a.getBoolean(1, false)
      isTabsCentered = a.getBoolean(2, false)
      isTabsEqualWidth = a.getBoolean(0, false)
    } finally {
      a.recycle()
    }
  }
}
