/*
 * Builds a shareable poster for a single member medal inside a full-screen dialog, then offers it
 * to share targets or saves it. When the view is created, the dialog fills in the avatar,
 * nickname, medal icon, name, description and award date. It also encodes the share URL into a QR
 * code on a background dispatcher. Once both images have loaded, the filled container is captured
 * into a bitmap, cached in posterBitmap and scaled into the preview view. Share-option clicks read
 * that cached bitmap, so they do nothing until the capture has finished.
 */
package com.meizu.galtanor.ui.member.medal.share

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.banner.QrCodeUtils
import app.share.ShareUtils
import app.share2.ShareOption
import app.share2.ShareOptions
import app.share3.WxScene
import app.util.ImageSizeHelper
import app.util.getStringRes
import app.util.resumeSafely
import app.util2.setThrottledClickListener

import com.bumptech.glide.Glide
import com.meizu.baselibs.ui.FullScreenTransDialogFragment
import com.meizu.galtanor.databinding.GaltanorDialogMedalSingleCreatePostBinding
import com.meizu.galtanor.ui.common.preview.ImageSaveViewModel
import com.meizu.galtanor.ui.share.ShareOptionAdapter
import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.utils.initRecyclerView
import com.cyderix.dreamcar.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class MedalSingleShareDialog : FullScreenTransDialogFragment() {

    private lateinit var binding: GaltanorDialogMedalSingleCreatePostBinding
    private val viewModel: ImageSaveViewModel by viewModels()
    /**
     * Set only through newInstance before the dialog is shown. Each may be null, in which case the
     * bound text views receive null and the images load a null model.
     */
    private var medalItem: MemberMedalItem? = null
    private var memberInfo: UserItemData? = null
    private var h5ShareUrl: String? = null
    /**
     * Poster captured from clImg. It stays null until captureBitmap produces a bitmap, and every
     * share or save action reads it.
     */
    private var posterBitmap: Bitmap? = null

    companion object Factory {
        fun newInstance(medalItem: MemberMedalItem?, memberInfo: UserItemData?, h5ShareUrl: String?) =
            MedalSingleShareDialog().apply {
                this.medalItem = medalItem
                this.memberInfo = memberInfo
                this.h5ShareUrl = h5ShareUrl
            }
    }

    /**
     * binding must be inflated before the setup calls, because each of them reads it.
     * bindMedalInfo only launches a coroutine and returns at once.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        initWindow()
        binding = GaltanorDialogMedalSingleCreatePostBinding.inflate(inflater, container, false)
        setupCloseListener()
        setupShareOptions()
        bindMedalInfo()
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun setupCloseListener() {
        // The click listener sits on the root view, so a tap on the backdrop closes the dialog,
        // even after the state has been saved.
        binding.root.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun setupShareOptions() {
        // The chat and moments entries are added only when the chat app is installed, and weibo
        // only when its app is installed. Saving to the gallery is always offered, so the list is
        // never empty.
        val shareOptions = mutableListOf<ShareOption>().apply {
            if (ShareUtils.isWeChatInstalled()) {
                add(ShareOptions.wechat)
                add(ShareOptions.timeline)
            }
            if (ShareUtils.isWeiboInstalled()) {
                add(ShareOptions.weibo)
            }
            add(ShareOptions.savePicture)
        }

        val adapter = ShareOptionAdapter(shareOptions)
        // position indexes the same list that was passed to the adapter, so the clicked option
        // matches the one displayed.
        adapter.setOnItemClickListener { _, _, position ->
            onShareOptionClick(shareOptions[position])
        }
        binding.rvShare.initRecyclerView()
        binding.rvShare.adapter = adapter
    }

    private fun onShareOptionClick(item: ShareOption) {
        // Clicks that arrive before the poster exists, or after the fragment has detached, are
        // ignored.
        val bitmap = posterBitmap ?: return
        context ?: return
        when (item) {
            ShareOptions.wechat -> ShareUtils.shareBitmapInBackground(requireContext(), bitmap, WxScene.SCENESESSION, false)
            ShareOptions.timeline -> ShareUtils.shareBitmapInBackground(requireContext(), bitmap, WxScene.SCENETIMELINE, false)
            ShareOptions.weibo -> {
                // Writes the bitmap into the shared image store and returns its content URI as a
                // string. It returns null when the insert fails, which is reported with a toast.
                val path = MediaStore.Images.Media.insertImage(requireContext().contentResolver, bitmap, null, null)
                if (path == null) {
                    Toast.makeText(requireContext(), R.string.unknow_error, Toast.LENGTH_SHORT).show()
                    return
                }
                val uri = Uri.parse(path)
                ShareUtils.shareImageToWeibo(requireContext(), uri)
            }
            // The LiveData is observed with the view lifecycle, so the callback stops once the
            // view is destroyed.
            ShareOptions.savePicture -> viewModel.saveBitmapFromFragment(bitmap, this).observe(viewLifecycleOwner) { onSaveResult(it) }
        }
    }

    /**
     * Only a successful save closes the dialog; a failure leaves it open so the user can try
     * again.
     */
    private fun onSaveResult(res: Resource<*>) {
        if (!res.success) Toast.makeText(context, getStringRes(R.string.save_failed), Toast.LENGTH_SHORT).show()
        else {
            Toast.makeText(context, getStringRes(R.string.save_success), Toast.LENGTH_SHORT).show()
            dismissAllowingStateLoss()
        }
    }

    private fun bindMedalInfo() {
        lifecycleScope.launchWhenCreated {
            // 生成二维码
            val qrDeferred = async(Dispatchers.Default) {
                // Runs on Dispatchers.Default in parallel with the image loads below. A null URL
                // is encoded as the fixed fallback text instead.
                QrCodeUtils.createQrCode(h5ShareUrl ?: "error")
            }

            // 设置用户信息
            binding.tvName.text = memberInfo?.nickname

            // 加载头像
            val isAvatarSuccess = loadImage(
                binding.ivAvatar, memberInfo?.avatar,
                R.drawable.galtanor_bg_placeholder
            )

            // 加载勋章图标
            val isMedalSuccess = loadImage(binding.ivMedal, medalItem?.icon)

            // 设置勋章信息
            binding.tvMedalName.text = medalItem?.name
            binding.tvMedalDetail.text = medalItem?.desc

            // 设置获得时间
            val getDate = medalItem?.distributeTime?.split(" ")
                ?.firstOrNull()?.replace("-", ".").orEmpty()
            binding.tvGainDate.text = "$getDate 获得"

            // 等待二维码并显示
            withContext(Dispatchers.Main) {
                // Suspends until the QR bitmap is ready, so it is drawn before the container is
                // captured below.
                binding.ivQrcode.setImageBitmap(qrDeferred.await())
            }

            // 所有图片加载完成后生成海报
            val deferred = if (isAvatarSuccess && isMedalSuccess)
                async(Dispatchers.Default) { captureBitmap() } else null
            withContext(Dispatchers.Main) {
                val bitmap = deferred?.await()
                // Posting waits for ivPoster to be laid out, since showPoster needs its measured
                // size.
                if (bitmap != null) binding.ivPoster.post { showPoster(bitmap) }
                else Toast.makeText(requireContext(), R.string.unknow_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Wraps a Glide request in a suspending call that resumes from the request listener. Returning
     * false from the callbacks lets Glide still set the drawable or the error image on the view.
     */
    private suspend fun loadImage(imageView: ImageView, url: String?, placeholder: Int? = null): Boolean {
        return suspendCancellableCoroutine { continuation ->
            var load = Glide.with(imageView).load(url)
            placeholder?.also { load = load.placeholder(it) }
            load.error(R.drawable.icon_image_placehold).listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    continuation.resumeSafely(true)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    continuation.resumeSafely(true)
                    return false
                }
            }).into(imageView)
        }
    }

    /**
     * Suspends until clImg has either been drawn into a bitmap or found unmeasured.
     */
    private suspend fun captureBitmap(): Bitmap? = suspendCancellableCoroutine {
        // 如果bitmap已经生成过了，直接用它恢复协程
        posterBitmap?.also { bitmap ->
            it.resumeSafely(bitmap)
        }

        // Posting runs after the pending layout pass. A width of zero means the container has not
        // been measured, and the result is null.
        binding.clImg.post {
            if (binding.clImg.width == 0) it.resumeSafely(null)
            else {
                posterBitmap = ImageSizeHelper.captureView(binding.clImg)
                it.resumeSafely(posterBitmap)
            }
        }
    }

    /**
     * Shrinks one side of ivPoster so the poster keeps its aspect ratio inside the view's current
     * bounds.
     */
    private fun showPoster(bitmap: Bitmap) {
        val ivH = binding.ivPoster.height
        val ivW = binding.ivPoster.width
        val bitmapRatio = bitmap.width / bitmap.height.toFloat()
        val imageViewRatio = ivW / ivH.toFloat()
        val layoutParams = binding.ivPoster.layoutParams

        // For a 600x300 view (ratio 2) and a 750x1000 poster (ratio 0.75), the width becomes
        // 300*0.75=225. For a 300x600 view (ratio 0.5), the height becomes 300/0.75=400.
        if (imageViewRatio > bitmapRatio) layoutParams.width = (ivH * bitmapRatio).toInt()
        else layoutParams.height = (ivW / bitmapRatio).toInt()
        binding.ivPoster.layoutParams = layoutParams
        binding.ivPoster.setImageBitmap(bitmap)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
