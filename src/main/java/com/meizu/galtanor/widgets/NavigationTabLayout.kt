/*
 * A tab layout whose tabs switch between a bold typeface when selected and a medium typeface when
 * unselected, with a 200 ms scale animation. When it is bound to a ViewPager, it swaps the pager's
 * private scroller for a ViewPagerHelper with a decelerating interpolator. Each added tab's view
 * is centered horizontally and allowed to draw outside its bounds.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import com.meizu.myplusbase.widgets.tablayout.GoogleTabLayout
import kotlin.LazyThreadSafetyMode.NONE
import app.banner.ViewPagerHelper
import app.util2.ViewUtil

class NavigationTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GoogleTabLayout(context, attrs) {

    /**
     * At 1f, selected and unselected tabs animate to the same scale, so only the typeface change
     * is visible.
     */
    private val tabScale = 1f
    /**
     * The medium typeface is loaded once, the first time a tab is unselected.
     */
    private val mediumTypefaceLazy = lazy(NONE) {
        ViewUtil.getMediumTypeface()
    }
    private val mediumTypeface: Typeface
        get() = mediumTypefaceLazy.value

    init {
        addOnTabChangeListener(object : GoogleTabLayout.OnTabChangeListener {
            override fun onTabUnselected(tab: GoogleTabLayout.Tab?) {
                tab?.tabView?.titleView?.typeface = mediumTypeface
                tab?.tabView?.animate()?.scaleX(1f)?.scaleY(1f)?.setDuration(200)?.start()
            }

            override fun onTabSelected(tab: GoogleTabLayout.Tab?, byClick: Boolean) {
                tab?.tabView?.titleView?.typeface = Typeface.DEFAULT_BOLD
                tab?.tabView?.animate()?.scaleX(tabScale)?.scaleY(tabScale)?.setDuration(200)
                    ?.start()
            }

            override fun onTabReselected(tab: GoogleTabLayout.Tab?) {
            }
        })
    }

    /**
     * The scroller is replaced after the superclass has finished setting up with the pager.
     */
    override fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        super.setupWithViewPager(viewPager, autoRefresh)
        // 通过反射替换 ViewPager 的 Scroller
        try {
            // If the field cannot be found or set, the catch only prints the error and the pager
            // keeps its default scroller.
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            val helper = ViewPagerHelper(context, DecelerateInterpolator())
            // A null viewPager makes this instance-field set throw, and that failure is caught
            // below as well.
            mScroller.set(viewPager, helper)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turning clipChildren off lets a tab's content draw beyond the tab view when it is scaled up.
     */
    override fun addTab(tab: GoogleTabLayout.Tab, position: Int, setSelected: Boolean) {
        super.addTab(tab, position, setSelected)
        tab.tabView.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            clipChildren = false
        }

    }
}
