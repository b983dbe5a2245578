/*
 * Base provider for article block rows whose margins depend on their neighbours. Subclasses call
 * applyItemSpacing while binding. It finds the row's position and passes the current, previous and
 * next EditorBlock to LineMarginCalculator.
 */
package app.article.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import editor.model.EditorBlock
import store.item.model.ViewDataWrapper

abstract class ArticleItemAdapter : BaseItemProvider<ViewDataWrapper>() {
    // 根据前后相邻条目的状态设置当前条目的间距
    fun applyItemSpacing(item: ViewDataWrapper, helper: BaseViewHolder, target: View) {
        val quickAdapter = getAdapter()
        val data = quickAdapter?.data
        // If the holder has no position yet, the row is searched for in the list. indexOf gives -1
        // when the item is absent, which equals NO_POSITION, so spacing is skipped.
        val currentPosition = helper.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }
            ?: data?.indexOf(item)
            ?: RecyclerView.NO_POSITION
        if (currentPosition == RecyclerView.NO_POSITION) return

        // A neighbour outside the list, or one that is not an EditorBlock, is passed as null.
        val previousType = data?.getOrNull(currentPosition - 1)?.data as? EditorBlock
        val nextType = data?.getOrNull(currentPosition + 1)?.data as? EditorBlock
        LineMarginCalculator.applyItemMargin(target, item.data as EditorBlock, previousType, nextType)
    }
}
