/*
 * Picks each row's layout by returning the wrapper's viewType, which selects the matching
 * registered item provider.
 */
package com.meizu.galtanor.ui.edit.extra.topic

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import store.item.model.ViewDataWrapper

class TopicHotAdapter : BaseProviderMultiAdapter<ViewDataWrapper>() {
    override fun getItemType(data: List<ViewDataWrapper>, position: Int): Int {
        val wrapper = data[position]
        return wrapper.viewType
    }
}
