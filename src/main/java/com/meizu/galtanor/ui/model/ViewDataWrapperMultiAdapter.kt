package com.meizu.galtanor.ui.model

import android.animation.Animator
import androidx.annotation.MainThread
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import store.item.model.ViewDataWrapper

open class ViewDataWrapperMultiAdapter : BaseProviderMultiAdapter<ViewDataWrapper>(),
    LoadMoreModule {
    // Returning true for a position skips its item animation
    private var animationFilter: ((pos: Int) -> Boolean)? = null

    @MainThread
    fun replaceItems(list: List<ViewDataWrapper>) {
        // The pages' hosts append later pages to this same list and only notify the insert; a
        // refreshed first page refills that list, which setNewInstance would not notify.
        if (list === data) notifyDataSetChanged() else setNewInstance(list as MutableList<ViewDataWrapper>)
    }

    companion object {
        private val cachedItems = mutableListOf<ViewDataWrapper>()
    }

    /**
     * Runs the item animation unless animationFilter returns true for this index; with no filter
     * set, every item animates.
     */
    override fun startAnim(anim: Animator, index: Int) {
        if (animationFilter?.invoke(index) != true) {
            super.startAnim(anim, index)
        }
    }

    /**
     * The view type comes straight from each wrapper's viewType field at that position.
     */
    override fun getItemType(data: List<ViewDataWrapper>, position: Int): Int {
        return data[position].viewType
    }
}
