/*
 * Binds a feed's banner row by feeding a PostAdItem's content list into the row's ViewPager.
 */
package app.post.list

import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyderix.dreamcar.R
import com.meizu.galtanor.ui.list.adapter.PostListAdBannerPagerAdapter
import com.meizu.myplusbase.net.bean.PostAdItem
import store.item.model.ViewDataWrapper

/**
 * The image carousel placed in a feed; [mixAdType] selects the page layout with title and author.
 */
class AdBannerProvider(private val mixAdType: Boolean) : BaseItemProvider<ViewDataWrapper>() {

    /**
     * The adapter routes rows whose item type equals this value to this provider, so it must
     * differ from the other providers' types.
     */
    override val itemViewType: Int
        get() = 357

    override val layoutId: Int
        get() = R.layout.galtanor_item_post_list_ad_img_banner

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val ad = item.data as PostAdItem
        val pager = helper.getView<ViewPager>(R.id.vp_images)
        // A recycled row reuses the pager's existing adapter and only swaps its items; a new
        // adapter is created only for a pager that has none.
        val adapter = (pager.adapter as? PostListAdBannerPagerAdapter)
            ?: PostListAdBannerPagerAdapter(mixAdType, ad.type).also { pager.adapter = it }
        // A null content list shows no pages.
        adapter.setItems(ad.adContentList.orEmpty())
    }
}
