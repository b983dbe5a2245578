/*
 * A paging banner adapter: each page is an inflated image view that shows one banner and posts its
 * jump target on the event bus when tapped. updateBanners replaces the list, and getCount then
 * reports either the real size or a very large count that makes paging feel endless.
 * instantiateItem maps each page position back onto the list by modulo and binds it. destroyItem
 * hands the view back to a pool that instantiateItem draws from before it inflates a new one.
 */
package com.cyderix.dreamcar.store.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.meizu.myplusbase.net.bean.BannerSourceBean
import com.meizu.myplusbase.utils.loadImage
import com.cyderix.dreamcar.R
import app.event2.ServerPathEvent
import org.greenrobot.eventbus.EventBus

class StoreHomeBannerAdpater : PagerAdapter() {
    private val banners = mutableListOf<BannerSourceBean>()
    /**
     * Pages removed in destroyItem are kept here and reused first-in-first-out by instantiateItem,
     * so inflation happens only when the pool is empty.
     */
    private val recycledViews = mutableListOf<View>()

    private fun onBannerClick(data: BannerSourceBean, view: View) {
        // A banner with no jumpUrl still gets a click listener, but tapping it posts nothing.
        val jumpUrl = data.jumpUrl ?: return
        EventBus.getDefault().post(ServerPathEvent(jumpUrl, data.jumpType))
    }

    fun updateBanners(items: List<BannerSourceBean>) {
        banners.clear()
        banners.addAll(items)
        // Without this the pager keeps its cached count and pages, which may point past the end of
        // the new list.
        notifyDataSetChanged()
    }

    fun bindBanner(root: View, data: BannerSourceBean) {
        // The layout must contain iv_image, or the non-null assertion throws while the page is
        // being built.
        val imageView = root.findViewById<ImageView>(R.id.iv_image)!!

        imageView.loadImage(data.imageUrl, R.drawable.icon_image_placehold)

        // The listener is replaced on every bind, so a recycled view never keeps the previous
        // banner's click target.
        imageView.setOnClickListener { v ->
            onBannerClick(data, v)
        }
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page key returned by instantiateItem is the view itself, so identity matching is
        // enough.
        return view == `object`
    }

    /**
     * With zero banners this returns 0, so instantiateItem is not asked for a page and
     * position % banners.size is never taken with an empty list.
     */
    override fun getCount(): Int {
        // 特殊情况处理：如果只有一张图片，只返回1
        if (banners.size <= 1) return banners.size

        // The large count lets the user keep paging in either direction, and positions wrap back
        // onto the real list.
        return Integer.MAX_VALUE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View =
            if (recycledViews.isNotEmpty()) {
                recycledViews.removeFirst()
            } else {
                val context = container.context
                LayoutInflater.from(context).inflate(R.layout.store_item_home_banner_img_item, container, false)
            }

        // For example, with 3 banners, position 7 gives 7 % 3 = 1, the second banner.
        val bannerPosition = position % banners.size
        val bannerData = banners[bannerPosition]
        bindBanner(view, bannerData)
        // The view must be attached before it is returned, because destroyItem later removes it
        // from this same container.
        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val insect = `object` as View
        container.removeView(insect)
        recycledViews.add(insect)
    }
}
