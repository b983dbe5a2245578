/*
 * Full-screen pager that previews the items passed in the "medias" extra and lets the user uncheck
 * or recheck each one. Every passed item starts selected. Confirming returns RESULT_OK with the
 * unchecked items under "preview_remove_medias", and omits that extra when there are none. A
 * multi-type adapter sends each item to an image or a video provider. Both providers fit their
 * view inside the screen width and the view's height while keeping the aspect ratio. All video
 * pages share one VideoPlayerController.
 */
package com.meizu.galtanor.ui.album

import androidx.lifecycle.lifecycleScope
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.banner.ImageLoader
import app.banner.VideoPlayerController
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.databinding.GaltanorActivityMediaPreviewBinding
import com.meizu.galtanor.func.album.entity.AlbumItem
import com.meizu.galtanor.widgets.CommonVideoPlayerView
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import app.util2.ScreenUtils
import app.util2.setThrottledClickListener as onClick
import app.util2.toArrayList
import app.gallery.MediaType2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.getStringRes

/**
 * 媒体预览页面
 * */
class MediaChoosePreviewActivity : BaseUiComponentBindingActivity<GaltanorActivityMediaPreviewBinding>() {
    /**
     * Pager positions index directly into this list. onCreate finishes when the list is null or
     * empty, and the later `!!` uses depend on that check.
     */
    var medias: List<AlbumItem>? = null
    /**
     * Starts as a copy of medias. contains and remove rely on AlbumItem equality.
     */
    var selectedMedias = ArrayList<AlbumItem>()
    val exoPlayerManager by lazy { VideoPlayerController(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        medias = intent?.getParcelableArrayListExtra("medias")
        if (medias == null || medias!!.isEmpty()) {
            finish()
            return
        }
        // Because every item starts checked, confirming without changes returns no removals.
        selectedMedias.addAll(medias!!)
        initView()
        loadMedias()
    }

    override fun onDestroy() {
        super.onDestroy()
        exoPlayerManager.releasePlayer()
    }

    override fun inflateBinding(inflater: LayoutInflater): GaltanorActivityMediaPreviewBinding {
        return GaltanorActivityMediaPreviewBinding.inflate(inflater)
    }

    /**
     * Stays -1 until the first page is selected. The check toggle ignores taps until then.
     */
    var currentPosition = -1
    private val previewAdapter by lazy {
        MediaPreviewAdapter()
    }

    private fun initView() {
        binding.vpPreview.adapter = previewAdapter
        // Providers are registered here, before loadMedias sets the data, so that types 10001 and
        // 10002 resolve when pages bind. This means initView must run before loadMedias.
        previewAdapter.addItemProvider(ImagePreviewProvider2())
        previewAdapter.addItemProvider(VideoPreviewProvider(exoPlayerManager))
        binding.ivBack.onClick {
            finish()
        }
        binding.vpPreview.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position
                lifecycleScope.launch(Dispatchers.Main) {
                    // Shows a one-based counter, for example "3/5".
                    binding.tvIndex.text = "${position + 1}/${medias!!.size}"
                    updateCheckState(position)
                }
            }
        })
        binding.tvConfirm.text =
            getStringRes(R.string.media_choose_complete) + "(${selectedMedias.size})"
        binding.tvConfirm.onClick {
            val data = Intent()
            // Keeps the items of medias that are no longer selected, in their original order. For
            // example, if the second of five items is unchecked, the list holds only that item.
            val removedMedias = medias?.filterTo(mutableListOf()) { !selectedMedias.contains(it) }
            if (!removedMedias.isNullOrEmpty()) {
                data.putParcelableArrayListExtra(
                    "preview_remove_medias",
                    removedMedias.toArrayList()
                )
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
        // Toggles the current page's item. A rechecked item is appended to the end of
        // selectedMedias, so its order there can differ from medias.
        binding.ivChecked.onClick {
            if (currentPosition < 0) {
                return@onClick
            }
            val media = medias!![currentPosition]
            if (selectedMedias.contains(media)) {
                selectedMedias.remove(media)
            } else {
                selectedMedias.add(media)
            }
            updateCheckState(currentPosition)
        }
    }

    /**
     * Refreshes the check icon for the given index and the confirm count, for example "(4)".
     */
    private fun updateCheckState(index: Int) {
        if (selectedMedias.contains(medias!![index])) {
            binding.ivChecked.setImageResource(R.drawable.icon_media_preview_selected)
        } else {
            binding.ivChecked.setImageResource(R.drawable.icon_media_preview_unselected)
        }
        binding.tvConfirm.text =
            getStringRes(R.string.media_choose_complete) + "(${selectedMedias.size})"
    }

    private fun loadMedias() {
        previewAdapter.setNewInstance(medias!!.toMutableList())
    }

    inner class MediaPreviewAdapter() : BaseProviderMultiAdapter<AlbumItem>() {

        /**
         * These type values must match each provider's itemViewType.
         */
        override fun getItemType(data: List<AlbumItem>, position: Int): Int {
            if (data[position].mediaType == MediaType2.VIDEO) {
                return 10002
            } else {
                return 10001
            }
        }
    }

    inner class ImagePreviewProvider2 : BaseItemProvider<AlbumItem>() {
        override val itemViewType: Int = 10001
        override val layoutId: Int = R.layout.galtanor_item_media_image_preview

        override fun convert(
            helper: BaseViewHolder,
            item: AlbumItem
        ) {
            val ivImage = helper.getView<ImageView>(R.id.iv_image)
            // With known dimensions, sizing is posted so that it runs after layout, when the
            // view's height is known. Otherwise the image loads into the view's current size.
            if (item.width > 0 && item.height > 0) {
                ivImage.post {
                    adjustImageSize(ivImage, item)
                }
            } else {
                ImageLoader.loadWithCallback(ivImage, item.thumbPath)
            }
        }

        /**
         * Fits the image inside the screen width and the view height. For a 1080 width and 1920
         * height, maxRatio is 0.5625. A 4000x3000 image has ratio 1.33, so it becomes 1080 by
         * 3000*1080/4000 = 810. A 1000x4000 image has ratio 0.25, so it becomes 1000*1920/4000 =
         * 480 by 1920.
         */
        private fun adjustImageSize(ivImage: ImageView, item: AlbumItem) {
            val maxHeight = ivImage.height
            val maxWidth = ScreenUtils.getScreenWidth(this.context)
            // 原图宽高比
            val originalRatio = item.width.toFloat() / item.height
            // 最大框宽高比
            val maxRatio = maxWidth.toFloat() / maxHeight

            // 计算新尺寸
            val (newWidth, newHeight) = if (maxRatio > originalRatio) {
                // 按最大高度缩放，宽度 = (原图宽度 * maxHeight) / 原图高度
                val scaledWidth = (item.width * maxHeight) / item.height
                Pair(scaledWidth, maxHeight)
            } else {
                // 按最大宽度缩放，高度 = (原图高度 * maxWidth) / 原图宽度
                val scaledHeight = (item.height * maxWidth) / item.width
                Pair(maxWidth, scaledHeight)
            }
            ivImage.layoutParams.width = newWidth
            ivImage.layoutParams.height = newHeight
            ImageLoader.loadWithCallback(ivImage, item.thumbPath)
        }
    }

    inner class VideoPreviewProvider(val exoPlayerManager: VideoPlayerController) : BaseItemProvider<AlbumItem>() {
        override val itemViewType: Int = 10002
        override val layoutId: Int = R.layout.galtanor_item_media_video_preview

        override fun convert(
            helper: BaseViewHolder,
            item: AlbumItem
        ) {
            val videoPlayerView = helper.getView<CommonVideoPlayerView>(R.id.common_video_player_view)
            // Without dimensions, the view keeps its layout size and no cover is loaded, because
            // loadCover is called only from adjustVideoSize.
            if (item.width > 0 && item.height > 0) {
                videoPlayerView.post {
                    adjustVideoSize(videoPlayerView, item)
                }
            }
            // Playback uses thumbPath as the video source through the shared controller.
            videoPlayerView.setOnPlayClick {
                exoPlayerManager.playVideoUrl(videoPlayerView, item.thumbPath)
            }
        }

        /**
         * Uses the same fit-inside calculation as adjustImageSize, then loads the cover into the
         * resized view.
         */
        private fun adjustVideoSize(videoPlayerView: CommonVideoPlayerView, item: AlbumItem) {
            val maxHeight = videoPlayerView.height
            val maxWidth = ScreenUtils.getScreenWidth(this.context)

            // 原图宽高比
            val originalRatio = item.width.toFloat() / item.height
            // 最大框宽高比
            val maxRatio = maxWidth.toFloat() / maxHeight

            // 计算新尺寸
            val (newWidth, newHeight) = if (maxRatio > originalRatio) {
                // 原图过高，按最大高度缩放
                val scaledWidth = (item.width * maxHeight) / item.height
                Pair(scaledWidth, maxHeight)
            } else {
                // 原图过宽，按最大宽度缩放
                val scaledHeight = (item.height * maxWidth) / item.width
                Pair(maxWidth, scaledHeight)
            }
            videoPlayerView.layoutParams.width = newWidth
            videoPlayerView.layoutParams.height = newHeight

            videoPlayerView.loadCover(item.thumbPath)
        }
    }
}
