/*
 * Feeds both @-user lists: each ViewDataWrapper row goes by its viewType to the title provider or
 * the user provider registered below, and load-more paging is on.
 */
package com.meizu.galtanor.ui.edit.extra.user

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import store.item.model.ViewDataWrapper
import provider.UserItemProvider
import provider.UserTitleProvider

class AtUserAdapter : BaseProviderMultiAdapter<ViewDataWrapper>(), LoadMoreModule {
    init {
        addItemProvider(UserTitleProvider())
        addItemProvider(UserItemProvider())
    }

    override fun getItemType(data: List<ViewDataWrapper>, position: Int): Int {
        return data[position].viewType
    }
}
