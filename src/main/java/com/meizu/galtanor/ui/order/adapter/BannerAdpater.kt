package com.meizu.galtanor.ui.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.meizu.myplusbase.net.bean.EquityListBean
import com.meizu.myplusbase.utils.loadImage
import com.cyderix.dreamcar.R

/**
 * Pager adapter for the equity banner, looping pages when more than one item is set.
 */
class BannerAdpater() : PagerAdapter() {
    private val equityList = mutableListOf<EquityListBean>()
    private val recycledViews = mutableListOf<View>()

    fun setItems(items: List<EquityListBean>) {
        this.equityList.clear()
        this.equityList.addAll( items)
        notifyDataSetChanged()
    }

    private fun bindImage(view:View, data: EquityListBean) {
        val imageView: ImageView = view.findViewById<ImageView>(R.id.iv_image)!!
        // Only the first image is shown; a null vehicle info or a null or empty image list leaves
        // the URL null and the placeholder is used.
        val imageUrl = data.vehicleInfo?.showImage?.firstOrNull()
        imageView.loadImage(imageUrl, R.drawable.icon_image_placehold)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view  = obj as View
        container.removeView(view);
        // Keeps the detached view so instantiateItem can reuse it.
        recycledViews.add(obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Views handed back by destroyItem are reused in place of inflating a new one for each
        // page.
        val view = if (recycledViews.isNotEmpty()) {
            recycledViews.removeFirst()
        } else {
            LayoutInflater.from(container.context)
                .inflate(R.layout.item_banner_img, container,false)
        }
        // Pager positions run far past the list size, so the modulo maps them back; with five
        // items, position 12 shows item 2. An empty list reports no pages, so this is not reached
        // without items.
        val realPosition = position % equityList.size
        bindImage(view, equityList[realPosition])
        container.addView(view)
        return view
    }

    // A single item is shown once; more items loop endlessly
    override fun getCount(): Int {
        return if (equityList.size<=1) equityList.size else Integer.MAX_VALUE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view==obj
    }
}
