/*
 * Supplies preview pages to a ViewPager. Views of destroyed pages are recycled, and each bound
 * view's AdaptedGestureImage is recorded by position so that loadImage(pos) can start that page's
 * load later. Only the first bind of firstIndex shows firstDrawable and loads its URL, or shows a
 * progress state if there is no drawable; bindView starts no load for any other page. Each image
 * reports readiness to PageReadyListener with its position. setItems replaces the list, and clear
 * drops the listener and cached views.
 */
package com.meizu.galtanor.ui.common.preview

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.util2.logDebug
import com.meizu.galtanor.widgets.AdaptedGestureImage
import com.cyderix.dreamcar.R

class ImagePreviewPagerAdapter(
    private val firstIndex: Int,
    private val firstDrawable: Drawable?,
    private val parentWidth: Int,
    private val parentHeight: Int
) : PagerAdapter() {
    private val imageList = mutableListOf<String>()
    /**
     * Filled by destroyItem and drained by instantiateItem, which reuses these views before
     * inflating a new one.
     */
    private val recycledViews = mutableListOf<View>()
    /**
     * Written on every bind, so loadImage can reach a page's view by position.
     */
    private val imageViews = mutableMapOf<Int, AdaptedGestureImage>()
    private var pageReadyListener: PageReadyListener? = null
    /**
     * Makes firstDrawable a one-time use: a later rebind of firstIndex skips that block.
     */
    private var firstLoaded = false

    override fun getCount(): Int {
        return imageList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Each page is keyed by its own view, because instantiateItem returns the view itself.
        return view == obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        container.removeView(view)
        recycledViews.add(view)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val obj = if (recycledViews.isNotEmpty()) {
            // removeFirst reuses the oldest destroyed view first.
            recycledViews.removeFirst()
        } else {
            LayoutInflater.from(container.context)
                .inflate(R.layout.galtanor_item_image_preview_image, container, false)
        }
        bindView(obj, imageList[position], position)
        container.addView(obj)
        return obj
    }

    fun bindView(view: View, url: String, pos: Int) {
        val imageView = view.findViewById<AdaptedGestureImage>(R.id.adapted_image)!!
            .apply {
                setFallbackSize(parentWidth, parentHeight)
                // The lambda captures pos, so the listener receives the position this view was
                // last bound to.
                setImageReadyCallback { pageReadyListener?.onPageReady(pos) }
            }
        // 只有第一次显示起始位置时使用传入的图片，没有图片则显示加载状态
        if (!firstLoaded && pos == firstIndex) {
            firstLoaded = true
            firstDrawable?.let {
                imageView.showDrawable(it)
                imageView.loadImage(url)
            } ?: imageView.setProgressState(true)
        }
        imageViews[pos] = imageView
    }

    fun setItems(list: List<String>) {
        imageList.clear()
        imageList.addAll(list)
        // PagerAdapter requires this call after the count changes.
        notifyDataSetChanged()
    }

    fun setPageReadyListener(callback: PageReadyListener?) {
        pageReadyListener = callback
    }

    fun loadImage(pos: Int) {
        // Returns quietly when pos is outside the list or no view has been bound there yet.
        val url = imageList.getOrNull(pos) ?: return
        val image = imageViews[pos] ?: return
        logDebug("AdaptedGesture", "load image on position:$pos")
        image.loadImage(url)
    }

    fun clear() {
        // imageList is kept, so getCount still reports the old size after clear.
        pageReadyListener = null
        imageViews.clear()
        recycledViews.clear()
    }

    interface PageReadyListener {
        fun onPageReady(index: Int)
    }
}
