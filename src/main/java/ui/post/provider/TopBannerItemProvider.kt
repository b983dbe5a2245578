/*
 * Binds the top image banner for view type 250. The item's PostMedia list feeds three things: one
 * pager adapter shared by every bind of this provider, a dot indicator sized to the list, and an
 * aspect-ratio frame whose ratio comes from the first media item.
 */
package ui.post.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.baselibs.widgets.AspectRatioFrameLayout
import com.meizu.galtanor.ui.details.adapter.PostDetailImageBannerPagerAdapter
import com.meizu.myplusbase.utils.dp
import com.meizu.myplusbase.widgets.DotIndicator
import com.meizu.myplusbase.widgets.FixedRatioViewPager
import com.cyderix.dreamcar.R
import app.editor.render.PostMedia
import app.util2.ScreenUtils
import store.item.model.ViewDataWrapper

class TopBannerItemProvider : BaseItemProvider<ViewDataWrapper>() {

    private val bannerAdapter = PostDetailImageBannerPagerAdapter()

    override val layoutId: Int
        get() = R.layout.galtanor_item_dynamic_top_banner

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {

        // Unchecked cast: the data must be a list of PostMedia, and computeAspectRatio calls
        // first(), which throws on an empty list.
        val list = item.data as List<PostMedia>

        val viewPager = helper.getView<FixedRatioViewPager>(R.id.vp_banners)
        val indicator = helper.getView<DotIndicator>(R.id.indicator)
        val frameLayout = helper.getView<AspectRatioFrameLayout>(R.id.fl_aspect_ratio)
        val ratio = computeAspectRatio(item.data as List<PostMedia>)
        frameLayout.setAspectRatio(ratio)

        if (viewPager.adapter == null) {
            viewPager.adapter = bannerAdapter
        } else {
            viewPager.adapter = viewPager.adapter
        }
        indicator.attachToViewPager(viewPager, list.size)

        // The shared adapter receives the new items after the indicator is attached with the list
        // size.
        bannerAdapter.setItems(item.data as List<PostMedia>)
    }

    private fun computeAspectRatio(items: List<PostMedia>): Float {
        val first = items.first()

        // A zero width or height gives a square ratio of 1.
        if (first.width == 0 || first.height == 0) return 1f

        val screenWidth = ScreenUtils.getScreenWidth(context)
        // Ratios below maxRatio are raised to it. Example: a 1080 px screen at 500 dp = 1500 px
        // gives 0.72. A 3:4 image (0.75) keeps 0.75, while a 9:16 image (0.5625) becomes 0.72.
        val maxRatio = screenWidth / dp(500f)
        val ratio = first.width.toFloat() / first.height
        return if (ratio > maxRatio) ratio else maxRatio
    }

    override val itemViewType: Int
        get() = 250
}
