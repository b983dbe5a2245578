/*
 * Supplies the pages of a ViewPager image banner from a list of PostMedia and reuses page views
 * through a private pool. destroyItem detaches a page and puts it in the pool. instantiateItem
 * takes a pooled view first, inflates a new one only when the pool is empty, and then binds the
 * image for that position. Clicking an image opens a preview of every current image URL, starting
 * at that page.
 */
package com.meizu.galtanor.ui.details.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.banner.ImageLoader
import app.editor.render.PostMedia
import app.util2.setThrottledClickListener
import com.cyderix.dreamcar.R
import app.image.ImageResizeFormat
import imagepreview.ImagePreviewLauncher

class PostDetailImageBannerPagerAdapter : PagerAdapter() {
    /**
     * Read when an image is clicked, so the preview shows the list as it is at that moment, not as
     * it was at bind time.
     */
    val images = mutableListOf<PostMedia>()

    // 视图回收池
    private val recycledViews = mutableListOf<View>()

    fun setItems(items: List<PostMedia>) {
        images.clear()
        images.addAll(items)
        // Because getItemPosition returns POSITION_NONE, this makes the ViewPager destroy and
        // recreate every page, so the pool fills and is drawn from again.
        notifyDataSetChanged()
    }

    fun bindImage(
        root: View,
        data: PostMedia,
        position: Int
    ) {
        // If the layout has no iv_image, the safe call skips binding and the page stays blank.
        root.findViewById<ImageView>(R.id.iv_image)?.apply {

            ImageLoader.loadWithCallback(this, data.mediaUrl,ImageResizeFormat.RESIZE_FORMAT_WEBP_BIG.value)
            this.setThrottledClickListener {
                // The position is fixed at bind time, so a recycled view gets a fresh listener
                // each time it is bound again.
                ImagePreviewLauncher.showPreview(images.map { it.mediaUrl }, position, this)
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)

        // 视图回收到池中
        recycledViews.add(obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = if (recycledViews.isNotEmpty()) {
            // 优先从回收池获取视图
            recycledViews.removeFirst()
        } else {
            // 创建新视图
            LayoutInflater.from(container.context)
                .inflate(R.layout.galtanor_item_dynamic_banner_image, container, false)
        }

        // 绑定数据
        bindImage(view, images[position], position)
        container.addView(view)
        return view
    }

    override fun getCount(): Int = images.size

    /**
     * POSITION_NONE marks every page as changed, so notifyDataSetChanged always rebuilds all
     * pages.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun isViewFromObject(view: View, obj: Any): Boolean = (view == obj)
}
