/*
 * Styles the Material tabs of an EquidistanceTabLayout as the selection changes. With a centered
 * indicator, the tab view scales up to the width scale over 200 ms on select and back to 1 on
 * unselect. The first TextView child of the tab gets a bold, medium or default typeface depending
 * on the layout's flags. Reselection does nothing.
 */
package app.ui

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.meizu.galtanor.widgets.EquidistanceTabLayout

class EquidistanceTabListener(val tabLayout: EquidistanceTabLayout) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tabLayout.isCenterIndicator()) {
            tab?.view?.animate()
                ?.scaleX(tabLayout.getWidthScale())
                ?.scaleY(tabLayout.getWidthScale())
                ?.setDuration(200)
                ?.start()
        }
        // Because forEach is inline, the return leaves onTabSelected itself, so later children are
        // never visited.
        tab?.view?.children?.forEach { view ->
            if (view is TextView) {
                if (tabLayout.isEquidistant()) {
                    view.typeface = Typeface.DEFAULT_BOLD
                }
                // only the first text child is styled
                return
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tabLayout.isCenterIndicator()) {
            tab?.view?.animate()
                ?.scaleX(1.0f)
                ?.scaleY(1.0f)
                ?.setDuration(200)
                ?.start()
        }
        tab?.view?.children?.forEach { view ->
            if (view is TextView) {
                if (tabLayout.isEvenSpacing()) {
                    // If creating the medium sans-serif typeface throws, the default is used;
                    // equidistant mode resets to the default only when even spacing is off.
                    view.typeface = try {
                        Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    } catch (e: Exception) {
                        Typeface.DEFAULT  // 降级方案
                    }
                }else if (tabLayout.isEquidistant()) {
                    view.typeface = Typeface.DEFAULT
                }
                // only the first text child is styled
                return
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

}
