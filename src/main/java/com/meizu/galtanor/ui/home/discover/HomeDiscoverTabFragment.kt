/*
 * Gives each discover page the shared data view model and a top inset that keeps its content clear
 * of the status bar and the tab bar drawn over it.
 */
package com.meizu.galtanor.ui.home.discover

import android.view.View
import androidx.fragment.app.activityViewModels
import com.meizu.galtanor.ui.common.viewmodel.HomeTabDataViewModel
import com.meizu.galtanor.ui.list.PostListSupportFragment
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import app.util.StatusBarHelper

/**
 * Base of the discover pager's pages: they share the presenters held by the activity's
 * [HomeTabDataViewModel], so a page rebuilt by the pager keeps the data already loaded.
 */
abstract class HomeDiscoverTabFragment : PostListSupportFragment() {

    /**
     * Scoped to the activity, so all discover pages get the same instance.
     */
    protected val tabDataViewModel: HomeTabDataViewModel by activityViewModels()

    /**
     * Called when the page becomes the selected one (and on resume); the app runs in night mode,
     * so the discover top bar always takes the white tab style.
     */
    open fun refreshTabState() {
        tabDataViewModel.notifyTabModeChanged(true)
    }

    /**
     * Leaves room above the list for the status bar and the discover tab bar drawn over it.
     */
    fun applyTopPaddingDefault() {
        // Example: a 24 px status bar plus a 48 px tab bar gives 72 px of top padding, and turning
        // clipToPadding off lets the list scroll beneath both bars.
        val top = StatusBarHelper.getStatusBarHeight(requireContext()) + dimenPx(R.dimen.home_top_tab_bar_height)
        // Does nothing when the list binding is absent.
        binding?.recyclerView?.let {
            it.setPadding(it.paddingLeft, top, it.paddingRight, it.paddingBottom)
            it.clipToPadding = false
        }
    }

    /**
     * The same room above a page that draws its own root instead of the shared list.
     */
    fun applyTopPadding(view: View?) {
        val top = StatusBarHelper.getStatusBarHeight(requireContext()) + dimenPx(R.dimen.home_top_tab_bar_height)
        // Keeps the padding on the other three sides and does nothing for a null view.
        view?.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
    }
}
