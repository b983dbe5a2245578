package com.meizu.galtanor.ui.home.discover

import androidx.fragment.app.activityViewModels
import com.meizu.galtanor.ui.common.viewmodel.HomeTabDataViewModel
import com.meizu.galtanor.ui.list.PostListSupportFragment

/**
 * Base of the discover pager's pages: they share the presenters held by the activity's
 * [HomeTabDataViewModel], so a page rebuilt by the pager keeps the data already loaded.
 */
abstract class HomeDiscoverTabFragment : PostListSupportFragment() {

    protected val viewModel5: HomeTabDataViewModel by activityViewModels()

    /**
     * Called when the page becomes the selected one (and on resume); the app runs in night mode,
     * so the discover top bar always takes the white tab style.
     */
    open fun refreshTabState() {
        viewModel5.notifyTabModeChanged(true)
    }
}
