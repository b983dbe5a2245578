/*
 * Pager adapter that shows ad banners as full-screen-width images and reuses their page views.
 * instantiateItem takes a view from the pool that destroyItem fills, or inflates the banner layout
 * when the pool is empty, then sizes and binds it. setRatio should be called before pages are
 * created, because the ratio is only read during binding.
 */
package com.meizu.galtanor.ui.store.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.meizu.myplusbase.net.bean.GiftAdContent
import com.cyderix.dreamcar.R
import events.OpenUrlEvent
import ij.c_2
import app.banner.ImageLoader
import app.util2.ScreenUtils

class StoreHomeBannerPagerAdapter(private val context: Context) : PagerAdapter() {

    val banners = mutableListOf<GiftAdContent>()
    private val recycledViews = mutableListOf<View>()
    /**
     * Width-to-height ratio. The banner height is screen width / ratio, so 1080 px at ratio 2
     * gives 540 px, and the default of 1 gives a square.
     */
    private var ratio = 1f

    companion object {
        private fun onBannerClick(banner: GiftAdContent, v: View) {
            val link = banner.link
            // A banner without a link does nothing when clicked.
            if (link != null) {
                c_2.c().l(OpenUrlEvent(link))
            }
        }
    }

    fun setData(data: List<GiftAdContent>) {
        // Clearing first makes setData replace the list rather than append to it.
        this.banners.clear()
        this.banners.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return banners.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(item: Any): Int {
        // POSITION_NONE makes the pager treat every existing page as gone on notifyDataSetChanged,
        // so all pages are rebuilt from the new list.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        // Views released by destroyItem are reused before any new layout is inflated.
        val view =
            if (recycledViews.isNotEmpty()) recycledViews.removeFirst()
            else
                LayoutInflater.from(container.context)
                    .inflate(R.layout.galtanor_item_store_banner, container, false)
        view.tag = position
        bindBanner(view, banners[position], position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
        recycledViews.add(view)
    }

    private fun bindBanner(root: View, data: GiftAdContent, position: Int) {
        val layoutParams = root.layoutParams
        layoutParams.width = ScreenUtils.getScreenWidth(root.context)
        layoutParams.height = (ScreenUtils.getScreenWidth(root.context) / ratio).toInt()
        root.layoutParams = layoutParams
        // The layout root must be an ImageView. The third argument joins the address and the
        // ratio, for example "url_2.0".
        ImageLoader.load(root as ImageView?, data.resourceAddress, data.resourceAddress + "_" + ratio)
        // The listener is set again on every bind, so a reused view always opens its current
        // banner.
        root.setOnClickListener { v -> onBannerClick(data, v) }
    }

    fun setRatio(ratio: Float) {
        this.ratio = ratio
    }
}
