/*
 * Keeps the page's HomeFeedView; events reads repository.getState() on each access, so repository
 * must be set first.
 */
package com.meizu.galtanor.ui.common.page

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import home.feed.HomeFeedView
import paging.PagingState

class PageSupportViewModel(application: Application) : AndroidViewModel(application) {

    lateinit var repository: HomeFeedView

    val events: LiveData<PagingState>
        get() = repository.getState()
}
