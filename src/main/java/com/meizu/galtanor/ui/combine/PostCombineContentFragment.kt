/*
 * Shows one domain's feed page inside the combined post screen. Its data source comes from the
 * activity-scoped PostCombineContentViewModel, so these fragments share one view model. create
 * stores the domain as an argument, and createRepository reads it back on every call.
 */
package com.meizu.galtanor.ui.combine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.post.list.LoadMoreView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.meizu.galtanor.ui.combine.model.PostCombineContentViewModel
import com.meizu.galtanor.ui.list.PostListSupportFragment
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import app.paging.PageViews
import home.feed.HomeFeedView
import store.item.model.ViewDataWrapper

class PostCombineContentFragment : PostListSupportFragment() {

    companion object ContentFragmentFactory {
        fun create(domain: String) = PostCombineContentFragment().apply {
            arguments = Bundle().apply {
                putString("key_domain", domain)
            }
        }
    }

    val contentViewModel: PostCombineContentViewModel by activityViewModels()

    override fun onLazyLoad() {
        // If the source is already refreshing, only the loading state is shown and no second load
        // starts.
        if (!createRepository().isRefreshing()) {
            super.onLazyLoad()
        } else {
            binding?.tipsLayout?.showLoading()
        }
    }

    override fun setupAdapter(adapter: BaseProviderMultiAdapter<ViewDataWrapper>) {
        super.setupAdapter(adapter)
        adapter.loadMoreModule.loadMoreView = LoadMoreView(false).apply {
            setFooterHeight(dimenPx(R.dimen.convert_480px))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PageViews {
        return super.createBinding(inflater, container).apply {
            tipsLayout?.setLayoutType(3)
        }
    }

    override fun createRepository(): HomeFeedView {
        // Throws if the fragment was built without create, because the domain argument is then
        // missing.
        return contentViewModel.sourceFor(arguments?.getString("key_domain")!!)
    }
}
