/*
 * Pages a ViewPager through post ad banners. setItems replaces the ad list, and instantiateItem
 * takes a page from the pool that destroyItem fills or inflates a new one, then binds it. The
 * layout and the binder are chosen by mixAdType, which is fixed at construction, so any pooled
 * view matches the layout its binder expects. Each page's root view also serves as its key object.
 * A tap on a page with a link posts a sticky ServerPathEvent on the default EventBus.
 */
package com.meizu.galtanor.ui.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.banner.ImageLoader
import app.util2.setGone
import app.util2.setVisible
import com.meizu.myplusbase.net.bean.PostAdContent
import com.meizu.myplusbase.utils.loadImage
import com.meizu.myplusbase.utils.setTextSizeDimen
import com.cyderix.dreamcar.R
import app.event2.ServerPathEvent
import org.greenrobot.eventbus.EventBus

/**
 * adType is consulted only when binding mix pages.
 */
class PostListAdBannerPagerAdapter(
    private val mixAdType: Boolean,
    private val adType: Int
) : PagerAdapter() {
    private val items = mutableListOf<PostAdContent>()
    /**
     * Views detached by destroyItem wait here until instantiateItem takes them back, oldest first.
     */
    private val recycledViews = mutableListOf<View>()
    /**
     * The list is copied, so later changes to the caller's list have no effect. getItemPosition is
     * not overridden, so PagerAdapter's default POSITION_UNCHANGED applies: pages already attached
     * keep their old binding, and only pages instantiated later show the new list.
     */
    fun setItems(items: List<PostAdContent>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // The cast holds because instantiateItem returns the root View as the key.
        container.removeView(obj as View)
        recycledViews.add(obj)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val root =
            if (recycledViews.isNotEmpty()) {
                recycledViews.removeFirst()
            } else {
                if (mixAdType) {
                    LayoutInflater.from(container.context)
                        .inflate(R.layout.galtanor_item_post_list_banner_mix_item, container, false)
                } else {
                    LayoutInflater.from(container.context)
                        .inflate(R.layout.galtanor_item_post_list_banner_img_item, container, false)
                }
            }
        // The modulo maps the huge looping position back to a real ad, e.g. position 7 with 3 ads
        // shows item 1; an empty list reports no pages, so this is not reached without ads.
        val data = items[position % items.size]
        if (mixAdType) {
            bindMixItem(root, data)
        } else {
            bindImageItem(root, data)
        }
        // The page must be attached to the container before it is returned to the ViewPager.
        container.addView(root)
        return root
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Identity works because the key returned by instantiateItem is the page view itself.
        return view == obj
    }

    // A single ad is shown once; several ads loop endlessly.
    override fun getCount(): Int {
        if (items.size <= 1) {
            return items.size
        }
        return Int.MAX_VALUE
    }


    /**
     * Caches the mix layout's child views; bindMixItem stores it in the root's tag, so a pooled
     * mix page skips the findViewById calls.
     */
    class ViewHolder(root: View) {
        private val ivAvatar: ImageView = root.findViewById(R.id.iv_avatar)
        private val tvUserName: TextView = root.findViewById(R.id.tv_user_name)
        private val blurView: ImageView = root.findViewById(R.id.iv_image_blur)
        private val imageView: ImageView = root.findViewById(R.id.iv_image)
        private val tvTitle: TextView = root.findViewById(R.id.tv_title)
        private val timeView: TextView = root.findViewById(R.id.tv_time)

        fun getIvAvatar(): ImageView {
            return ivAvatar
        }

        fun getTvUserName(): TextView {
            return tvUserName
        }

        fun getBlurView(): ImageView {
            return blurView
        }

        fun getImageView(): ImageView {
            return imageView
        }

        fun getTvTitle(): TextView {
            return tvTitle
        }

        fun getTimeView(): TextView {
            return timeView
        }
    }

    /**
     * The image binder keeps no holder, so it looks up iv_image on every bind.
     */
    fun bindImageItem(root: View, data: PostAdContent) {
        val imageView = root.findViewById<ImageView>(R.id.iv_image)
        imageView.loadImage(data.resourceAddress, placeholder = R.drawable.icon_image_placehold)
        imageView.setOnClickListener {
            onImageClick(data, it)
        }
    }

    fun bindMixItem(root: View, data: PostAdContent) {
        // A page reused from the pool already carries its holder in the tag; a fresh page gets one
        // created and stored.
        val holder = (root.tag as? ViewHolder) ?: let {
            ViewHolder(root).apply {
                root.setTag(this)
            }
        }
        holder.getImageView().loadImage(data.resourceAddress, placeholder = R.drawable.icon_image_placehold)
        // Computed once and used both for the name's text size and for the title's visibility.
        val titleEmpty = data.title.isNullOrEmpty()
        // This check runs before the ad type check: with no avatar and no nickname the row is
        // hidden for any adType, while adType 102 with a nickname shows it.
        if (data.avatar.isNullOrEmpty() && data.nickname.isNullOrEmpty()) {
            holder.getIvAvatar().setGone()
            holder.getTvUserName().setGone()
        } else if (adType == 101 || adType == 103) {
            // Ad types 101 and 103 hide the author row.
            holder.getIvAvatar().setGone()
            holder.getTvUserName().setGone()
        } else {
            holder.getTvUserName().setVisible()
            holder.getIvAvatar().setVisible()
            holder.getIvAvatar().loadImage(data.avatar, placeholder = R.drawable.galtanor_bg_placeholder)
            // Without a title the nickname uses the larger 39px dimension, otherwise the 36px one.
            if (titleEmpty) {
                holder.getTvUserName().setTextSizeDimen(R.dimen.convert_39px)
            } else {
                holder.getTvUserName().setTextSizeDimen(R.dimen.convert_36px)
            }
            holder.getTvUserName().text = data.nickname
        }
        if (titleEmpty) {
            holder.getTvTitle().setGone()
        } else {
            holder.getTvTitle().setVisible()
            holder.getTvTitle().text = data.title
        }

        // The subtitle is written as is, with no change to the view's visibility.
        holder.getTimeView().text = data.subTitle
        holder.getImageView().setOnClickListener {
            onMixClick(data,it)
        }
        // The blurred backdrop is loaded from the same resource address as the main image.
        ImageLoader.loadBlur(holder.getBlurView(), data.resourceAddress)
    }

    companion object {
        /**
         * The event is sticky, so the EventBus keeps the last one and a subscriber that registers
         * later still receives it; a null link posts nothing.
         */
        private fun onImageClick(data: PostAdContent, view: View) {
            val link = data.link
            if (link != null) {
                EventBus.getDefault().postSticky(ServerPathEvent(link, data.clickType))
            }
        }
        private fun onMixClick(data: PostAdContent, view: View) {
            val link = data.link
            if (link != null) {
                EventBus.getDefault().postSticky(ServerPathEvent(link, data.clickType))
            }
        }
    }
}
