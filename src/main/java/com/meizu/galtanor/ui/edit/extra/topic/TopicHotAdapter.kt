package com.meizu.galtanor.ui.edit.extra.topic

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import store.item.model.ViewDataWrapper

class TopicHotAdapter : BaseProviderMultiAdapter<Any>() {
    override fun getItemType(data: List<Any>, position: Int): Int {
        // Every list element must be a ViewDataWrapper; any other type throws ClassCastException
        // here.
        val wrapper = data[position] as ViewDataWrapper
        // The wrapper's viewType picks which registered item provider renders the row.
        return wrapper.viewType
    }
}
