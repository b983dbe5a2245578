/*
 * Binds a media item to a subsampling image view that shows a long image, which Glide downloads as
 * a file. Each bind turns the item's path into a WebP URL. If sizeCache already holds that URL's
 * size from an earlier load, the view is sized to the available width at the image's aspect ratio;
 * otherwise a placeholder is shown. The SubsamplingImageTarget callback stores the loaded size in
 * sizeCache, and the image fades in once the view reports it is ready. Each bound view is added to
 * activeViews so recycleAll can release them together.
 */
package app.article.adapter

import android.util.Size
import app.banner.ImageLoader
import app.ui.SubsamplingImageTarget
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.widgets.PlaceholderSubsamplingImageView
import com.meizu.myplusbase.utils.dimenPx as dimenInt
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper

/**
 * 长图 Item Provider
 *
 * 加载流程：
 * 1. 绑定时通过 sizeCache 估算高度（相同 URL 再次绑定时命中缓存）
 * 2. SubsamplingImageTarget 回调中写入 sizeCache
 */
class LongImageRenderer : BaseItemProvider<ViewDataWrapper>() {

    /**
     * A set, so a view that is bound many times is held only once.
     */
    private val activeViews = mutableSetOf<SubsamplingScaleImageView>()
    private val sizeCache = mutableMapOf<String, Size>()

    override val layoutId: Int get() = R.layout.galtanor_item_rt_image
    override val itemViewType: Int get() = 202

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val data = item.data as MediaItem
        val webp = ImageLoader.toWebpUrl(data.path)
        val view = helper.getView<PlaceholderSubsamplingImageView>(R.id.iv_long_img)

        // 估算高度：使用 sizeCache 中的原始尺寸计算比例
        // 相同 URL 再次绑定时命中缓存
        val cachedSize = sizeCache[webp]
        if (cachedSize != null) {
            val availWidth = availableWidth(helper.itemView.context)
            // Example: a cached 1000x2000 image with an available width of 972 gives a ratio of
            // 0.5 and a height of 1944.
            val aspectRatio = cachedSize.width.toFloat() / cachedSize.height
            view.applyDimensions(availWidth, (availWidth / aspectRatio).toInt())
        } else {
            view.displayHolder = true
        }

        // 加载图片 + 收集尺寸
        Glide.with(view)
            .downloadOnly()
            .load(webp)
            .into(
                SubsamplingImageTarget(view) { size ->
                    sizeCache[webp] = size
                }
            )

        // 注册图片就绪监听：就绪时淡入显示
        view.setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener {
            // Starts fully transparent and animates to opaque over 300 ms.
            override fun onReady() {
                view.alpha = 0f
                view.animate().alpha(1f).setDuration(300).start()
            }
            override fun onImageLoaded() {}
            override fun onPreviewLoadError(e: Exception) {}
            override fun onImageLoadError(e: Exception) {}
            override fun onTileLoadError(e: Exception) {}
            override fun onPreviewReleased() {}
        })

        activeViews.add(view)
    }

    /** 回收所有活跃 view */
    fun recycleAll() {
        // Exceptions from recycling are caught and printed instead of reaching the caller.
        try { activeViews.forEach { it.recycle() } } catch (e: Exception) { e.printStackTrace() }
    }

    /** 可用宽度 = 屏幕宽度 - 水平内边距 */
    fun availableWidth(context: android.content.Context): Int {
        return context.resources.displayMetrics.widthPixels -
            dimenInt(R.dimen.convert_108px)
    }
}
