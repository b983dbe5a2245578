/*
 * Styles the tabs of a TopGravityTabLayout on selection changes. With equal-width tabs, the tab
 * view scales to selectedScale over 200 ms, and back to 1 when unselected. With fixed tabs, the
 * first TextView turns bold on select and back to the default on unselect. Reselection does
 * nothing.
 */
package app.ui

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout
import com.meizu.galtanor.widgets.TopGravityTabLayout

class TopGravityTabListener(val tabLayout: TopGravityTabLayout) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tabLayout.isTabsEqualWidth) {
            tab?.view?.animate()
                ?.scaleX(tabLayout.selectedScale)
                ?.scaleY(tabLayout.selectedScale)
                ?.setDuration(200)
                ?.start()
        }
        // Because forEach is inline, the return exits onTabSelected itself, so later children are
        // never visited.
        tab?.view?.children?.forEach { view ->
            if (view is TextView) {
                if (tabLayout.isTabsFixed) {
                    view.typeface = Typeface.DEFAULT_BOLD
                }
                // only the first text child is styled
                return
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (tabLayout.isTabsEqualWidth) {
            tab?.view?.animate()
                ?.scaleX(1.0f)
                ?.scaleY(1.0f)
                ?.setDuration(200)
                ?.start()
        }
        tab?.view?.children?.forEach { view ->
            if (view is TextView) {
                if (tabLayout.isTabsCentered) {
                    // On unselect, centered tabs take precedence over fixed ones: they get medium
                    // sans-serif, or the default typeface if creating it throws.
                    view.typeface = try {
                        Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    } catch (e: Exception) {
                        Typeface.DEFAULT  // 降级方案
                    }
                } else if (tabLayout.isTabsFixed) {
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
