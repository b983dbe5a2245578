/*
 * Robolectric tests that render DotIndicator into a bitmap and count the dots it paints. A
 * ViewPager gets a stub adapter and the indicator is attached to it. The tests then check that the
 * dot count follows adapter swaps and data-set changes, and that a selected page draws nothing
 * when the count is zero.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The dots under a picture pager (the post detail's image banner): one per page, following the pager. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DotIndicatorTest {

    /**
     * The page count is a var so a test can change it and then call notifyDataSetChanged. Each
     * page is a plain View that also serves as its own key, which is why isViewFromObject compares
     * by identity.
     */
    private class Pages(var pages: Int) : PagerAdapter() {
        override fun getCount() = pages
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun instantiateItem(container: ViewGroup, position: Int): Any = View(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    /** The dots that [indicator] draws: the separate marks along its middle row. */
    private fun dotsDrawn(indicator: DotIndicator): Int {
        // The width is fixed at 1080 and the height is left unspecified so the indicator picks its
        // own height. Measure and layout must run before draw.
        indicator.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        indicator.layout(0, 0, indicator.measuredWidth, indicator.measuredHeight)
        val bitmap = Bitmap.createBitmap(indicator.measuredWidth, indicator.measuredHeight, Bitmap.Config.ARGB_8888)
        indicator.draw(Canvas(bitmap))
        val row = (0 until bitmap.width).map { Color.alpha(bitmap.getPixel(it, bitmap.height / 2)) > 0 }
        // This counts runs of drawn pixels by each pixel whose left neighbour is clear. For
        // example, the row ..XX...XX. gives 2.
        return row.indices.count { row[it] && (it == 0 || !row[it - 1]) }
    }

    @Test
    fun dotsFollowThePagersNewAdapterAndItsPages() {
        val pager = ViewPager(context).apply { adapter = Pages(2) }
        val indicator = DotIndicator(context).apply { attachToViewPager(pager, 2) }
        assertEquals(2, dotsDrawn(indicator))

        val pages = Pages(4)
        // The indicator must pick up the new adapter without being attached again.
        pager.adapter = pages
        assertEquals(4, dotsDrawn(indicator))
        pages.pages = 5
        pages.notifyDataSetChanged()
        assertEquals(5, dotsDrawn(indicator))
    }

    @Test
    fun aPageChosenWhenThereAreNoDotsDrawsNone() {
        val pager = ViewPager(context).apply { adapter = Pages(2) }
        val indicator = DotIndicator(context).apply { attachToViewPager(pager, 0) }
        // Selecting page 1 must not make a dot appear when the count is 0.
        pager.currentItem = 1
        assertEquals(0, dotsDrawn(indicator))
    }
}
