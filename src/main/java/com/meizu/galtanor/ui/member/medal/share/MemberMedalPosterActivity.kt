/*
 * Builds a shareable medal poster from route extras: the injected member, medal and share URL fill
 * the name, avatar, medal and date views, while a QR code for the URL is generated on an IO
 * coroutine. After both Glide loads have reported back, the clImg container is captured into a
 * bitmap, cached in posterBitmap and shown in ivPoster scaled to fit. The injection in onCreate
 * must run before initViews because the coroutine reads the injected fields, and onDestroy
 * recycles the cached bitmap.
 */
package com.meizu.galtanor.ui.member.medal.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.banner.QrCodeUtils
import app.util.ImageSizeHelper
import app.util.getStringRes
import app.util.resumeSafely
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.meizu.galtanor.databinding.GaltanorActivityMemberMedalPosterBinding
import com.meizu.galtanor.ui.common.preview.ImageSaveViewModel
import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 勋章海报分享页面，路由：/member/medal_poster
 */
@Route(path = "/member/medal_poster")
class MemberMedalPosterActivity : BaseUiComponentBindingActivity<GaltanorActivityMemberMedalPosterBinding>() {


    private val viewModel by viewModels<ImageSaveViewModel>()

    @JvmField
    @Autowired(name = "share_member")
    var shareMember: UserItemData? = null

    @JvmField
    @Autowired(name = "share_medal")
    var shareMedal: MemberMedalItem? = null

    @JvmField
    @Autowired(name = "share_url")
    var shareUrl: String? = null

    /**
     * Captured poster shared by capturePoster, which fills and reuses it, and onDestroy, which
     * recycles it.
     */
    private var posterBitmap: Bitmap? = null


    override fun inflateBinding(inflater: LayoutInflater) =
        GaltanorActivityMemberMedalPosterBinding.inflate(inflater)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews so the extras are set before the coroutine reads them.
        ARouter.getInstance().inject(this)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Recycles the cached poster, and the field is cleared only in the branch that recycles
        // it.
        posterBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
                posterBitmap = null
            }
        }
    }

    private fun initViews() {
        lifecycleScope.launchWhenCreated {
            binding.tipsLayout.showLoading()

            // QR generation starts off the main thread so it overlaps the two image loads below,
            // and a missing URL falls back to a fixed placeholder string.
            val deferredQrBitmap = async(Dispatchers.IO) {
                val url = shareUrl ?: "error"
                QrCodeUtils.createQrCode(url)
            }
            binding.run {

                tvName.text = shareMember?.nickname

                val resultAsyncAvatar = loadImage(
                    ivAvatar,
                    shareMember?.avatar,
                    R.drawable.galtanor_bg_placeholder
                )

                val resultAsyncMedal = loadImage(
                    ivMedal,
                    shareMedal?.icon,
                )

                binding.tvMedalName.text = shareMedal?.name

                binding.tvMedalDetail.text = shareMedal?.desc

                // Keeps the text before the first space and turns dashes into dots, so yyyy-MM-dd
                // HH:mm:ss becomes yyyy.MM.dd. A null time leaves only the suffix.
                val gainDate = shareMedal?.distributeTime?.split(" ")?.getOrNull(0)?.replace("-", ".") ?: ""
                binding.tvGainDate.text = "$gainDate 获得"

                withContext(Dispatchers.Main) {
                    // The QR image is set before capture so it appears in the snapshot of clImg.
                    binding.ivQrcode.setImageBitmap(deferredQrBitmap.await())
                }

                // This local Deferred shadows the posterBitmap field. Capture starts only after
                // both loads have resumed, and loadImage resumes on success and failure alike.
                val posterBitmap = if (resultAsyncAvatar && resultAsyncMedal) {
                    async(Dispatchers.IO) {
                        capturePoster()
                    }
                } else null

                withContext(Dispatchers.Main) {
                    val bitmap = posterBitmap?.await()
                    if (bitmap == null) {
                        tipsLayout.showText(getStringRes(R.string.unknow_error))
                    } else {
                        // Posting waits until ivPoster has been laid out, so displayPoster reads
                        // its real width and height.
                        binding.ivPoster.post {
                            displayPoster(bitmap)
                        }
                        tipsLayout.hide()
                    }
                }
            }
        }


        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvBack.setOnClickListener { onTextBackClick(it) }
        binding.tvMedalShare.setOnClickListener { onShareClick(it) }
    }


    private fun displayPoster(bitmap: Bitmap) {
        // Shrinks one side of ivPoster to the bitmap's aspect ratio and keeps the other at its
        // laid-out size. A 1000x2000 view (ratio 0.5) with a 750x1000 bitmap (0.75) gets height
        // 1000/0.75 = 1333. With a 500x2000 bitmap (0.25) it gets width 2000*0.25 = 500 instead.
        val maxHeight = binding.ivPoster.height
        val maxWidth = binding.ivPoster.width
        val ratio = bitmap.width.toFloat() / bitmap.height
        val maxRatio = maxWidth.toFloat() / maxHeight
        binding.ivPoster.layoutParams = binding.ivPoster.layoutParams.apply {
            if (maxRatio > ratio) {
                width = (maxHeight * ratio).toInt()
            } else {
                height = (maxWidth / ratio).toInt()
            }
        }
        binding.ivPoster.setImageBitmap(bitmap)
    }

    // 截取 clImg 生成海报位图；已有缓存时先以缓存结果恢复
    private suspend fun capturePoster() = suspendCancellableCoroutine<Bitmap?> { cont ->
        posterBitmap?.let {
            cont.resumeSafely(it)
        }
        // Posting runs the capture on the UI thread after pending layout. A zero width means clImg
        // has not been measured, so it resumes with null and initViews shows the error text.
        binding.clImg.post {
            if (binding.clImg.width == 0) {
                cont.resumeSafely(null)
            } else {
                // The new capture replaces the field so later calls and onDestroy see it.
                posterBitmap = ImageSizeHelper.captureView(binding.clImg)
                cont.resumeSafely(posterBitmap)
            }
        }
    }

    // 加载图片，无论成功或失败都以 true 恢复
    private suspend fun loadImage(ivImg: ImageView, url: String?, placeholderRes: Int? = null) =
        suspendCancellableCoroutine<Boolean> { cont ->
            Glide.with(ivImg).load(url).run {
                // A placeholder is applied only when one is given, and the medal icon passes none.
                if (placeholderRes != null) {
                    placeholder(placeholderRes)
                } else {
                    this
                }
            }.error(R.drawable.icon_image_placehold)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false in both callbacks lets Glide still put the error
                        // drawable or the loaded image into ivImg.
                        cont.resumeSafely(true)
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        cont.resumeSafely(true)
                        return false
                    }
                }).into(ivImg)
        }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onTextBackClick(view: View) {
        finish()
    }

    private fun onShareClick(view: View) {

    }
}
