/*
 * Holds the home screen's presenters for the lifetime of the view model, along with a lazily built
 * view preload pool and two optional UI callbacks that are fired through the notify methods.
 */
package com.meizu.galtanor.ui.common.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import home.feed.CircleFeedPresenter
import home.feed.HomeFollowsPresenter
import home.feed.HomeRecommendPresenter
import home.square.HomeSquarePresenter
import calsatra.ViewPreloadPool
import search.SearchDataPresenter

class HomeTabDataViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Only this presenter gets viewModelScope, so its coroutines are cancelled when the view model
     * is cleared.
     */
    val repository = HomeRecommendPresenter(viewModelScope)
    val bannerData = CircleFeedPresenter()
    val tabData = HomeFollowsPresenter()
    val feedData = HomeSquarePresenter()
    val searchData = SearchDataPresenter()

    /**
     * Built on the first read of sharedState, not together with the view model.
     */
    private val sharedStateLazy = lazy { ViewPreloadPool() }
    val sharedState: ViewPreloadPool
        get() = sharedStateLazy.value

    /**
     * Calls onDestroy on all five presenters and leaves the preload pool alone.
     */
    fun resetAll() {
        tabData.onDestroy()
        repository.onDestroy()
        feedData.onDestroy()
        bannerData.onDestroy()
        searchData.onDestroy()
    }

    private var bgAlphaChange: ((Float) -> Unit)? = null
    private var tabModeChange: ((Boolean) -> Unit)? = null

    /**
     * Each call replaces both callbacks. Passing null turns one off, and the matching notify
     * method then does nothing.
     */
    fun setCallbacks(
        onFadeProgress: ((Float) -> Unit)?,
        onTabModeChanged: ((Boolean) -> Unit)?
    ) {
        this.bgAlphaChange = onFadeProgress
        this.tabModeChange = onTabModeChanged
    }

    fun notifyBgAlphaChanged(alpha: Float) {
        bgAlphaChange?.invoke(alpha)
    }

    fun notifyTabModeChanged(isTransparent: Boolean) {
        tabModeChange?.invoke(isTransparent)
    }
}
