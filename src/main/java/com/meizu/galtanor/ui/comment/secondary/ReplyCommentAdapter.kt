/*
 * Registers two item providers on a multi-type list adapter and gives each row the provider that
 * matches the viewType stored in its ViewDataWrapper. The comment provider receives the shared
 * comment view model and only a weak reference to the lifecycle owner.
 */
package com.meizu.galtanor.ui.comment.secondary

import androidx.lifecycle.LifecycleOwner
import com.meizu.galtanor.ui.details.comment.CommentCommonViewModel
import com.meizu.galtanor.ui.model.ViewDataWrapperMultiAdapter
import comment.adapter.ReplyCommentProvider
import comment.adapter.ReplyTitleProvider
import store.item.model.ViewDataWrapper
import java.lang.ref.WeakReference

class ReplyCommentAdapter(
    commonViewModel: CommentCommonViewModel,
    val lifecycleOwner: LifecycleOwner,
) :
    ViewDataWrapperMultiAdapter() {
    init {
        addItemProvider(ReplyCommentProvider(commonViewModel, WeakReference(lifecycleOwner)))
        addItemProvider(ReplyTitleProvider())
    }

    override fun getItemType(data: List<ViewDataWrapper>, position: Int): Int {
        return data[position].viewType
    }
}
