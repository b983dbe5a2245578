/*
 * Builds the rows for a product spec selection list and works out which rows to refresh after a
 * selection changes. toItemList makes one row per attribute category, then a single bottom row
 * that wraps the whole state. buildSpuChangeAction later searches that same list by category id to
 * build a partial-refresh notification.
 */
package com.cyderix.dreamcar.store.spu

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import base.AdapterNotifier
import base.ConfirmState
import store.detail.state.AttributeCategory
import store.detail.state.StoreProductState
import store.item.model.ViewDataWrapper

class StoreProductPackageSelectViewModel(application: Application) :
    AndroidViewModel(application) {

    fun buildSpuChangeAction(
        items: List<ViewDataWrapper>,
        selectionChanged: ConfirmState.SelectionChanged
    ): AdapterNotifier {
        val changePositions = mutableListOf<Int>()

        // 1. 找到 category 所在 position
        val categoryIndex = items.indexOfFirst {
            val category = it.data as? AttributeCategory
            category?.categoryId == selectionChanged.category.categoryId
        }

        if (categoryIndex >= 0) {
            changePositions.add(categoryIndex)
        }

        // 2. 自动追加所有规格按钮 position
        changePositions.addAll(selectionChanged.changeStocks)

        // Positions are not deduplicated: a category at 2 with changeStocks [3, 4] gives [2, 3,
        // 4], sent together with the fixed payload string.
        return AdapterNotifier.ItemsChanged(
            indexes = changePositions,
            payload = "detail_spu_change"
        )
    }

    fun toItemList(uiState: StoreProductState): List<ViewDataWrapper> {
        // 1100: 规格分类项, 1101: 底部项
        val attrData = uiState.categories.map {
            ViewDataWrapper.wrap(
                it,
                1100
            )
        }

        return attrData + ViewDataWrapper.wrap(uiState, 1101)
    }
}
