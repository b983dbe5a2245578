/*
 * Shows a full-screen share dialog that loads an image from a URL into ivSharePoster, captures the
 * poster container clImg as a bitmap, and lets the user share or save that bitmap. onCreateView
 * builds the option list and starts launchPosterLoad. That coroutine waits for loadImage, whose
 * Glide listener resumes it with a success flag. On success, captureBitmap takes the bitmap after
 * clImg is laid out and caches it in posterBitmap, and fitPosterBitmap shows it in ivPoster.
 * Option clicks use the cached bitmap and do nothing until it exists.
 */
package com.meizu.galtanor.ui.buying.share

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
import androidx.annotation.UiThread
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.meizu.baselibs.ui.FullScreenTransDialogFragment
import com.meizu.galtanor.databinding.GaltanorDialogShareCreatePostBinding
import com.meizu.galtanor.ui.common.preview.ImageSaveViewModel
import com.meizu.galtanor.ui.share.ShareOptionAdapter
import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.UserItemData
import com.meizu.myplusbase.utils.initRecyclerView as prepareList
import com.cyderix.dreamcar.R
import app.util2.setThrottledClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.share2.ShareOption
import app.share2.ShareOptions
import app.share.ShareUtils
import app.util.ImageSizeHelper
import app.util.getStringRes
import app.util.resumeSafely as resumeValue
import com.bumptech.glide.load.DataSource
import app.share3.WxScene
import richtext.span.LoadingDialog
import com.bumptech.glide.load.engine.GlideException

/**
 * Create it through newInstance, which sets the URL and member fields before the dialog is shown.
 */
class PosterShareDialog : FullScreenTransDialogFragment() {

    private lateinit var binding: GaltanorDialogShareCreatePostBinding

    private var memberInfo: UserItemData? = null

    /**
     * Passed unchanged to Glide's load in launchPosterLoad; it is set only by newInstance.
     */
    private var h5ShareUrl: String? = null

    /**
     * Filled by captureBitmap; every share path in onShareOptionClick reads this cache and returns
     * early while it is null.
     */
    private var posterBitmap: Bitmap? = null

    private val viewModel by viewModels<ImageSaveViewModel>()

    private var loadingDialog: LoadingDialog? = null

    /**
     * Shows only a short toast, chosen by the resource's success flag; the result's data is
     * ignored.
     */
    private fun showSaveResult(it: Resource<*>) {
        if (!it.success) {
            Toast.makeText(context, getStringRes(R.string.save_failed), Toast.LENGTH_SHORT).show()
            return
        }
        Toast.makeText(context, getStringRes(R.string.save_success), Toast.LENGTH_SHORT).show()
    }

    /**
     * Suspends until a runnable posted to clImg runs, which happens after pending layout, so the
     * width check sees the measured size. A width of 0 means clImg was never laid out, so the
     * result is null and the caller shows the error toast.
     */
    private suspend fun captureBitmap() = suspendCancellableCoroutine<Bitmap?> { co ->
        posterBitmap?.let { bitmap ->
            co.resumeValue(bitmap)
        }
        binding.clImg.post {
            if (binding.clImg.width == 0) {
                co.resumeValue(null)
            } else {
                posterBitmap = ImageSizeHelper.getSize(binding.clImg)
                co.resumeValue(posterBitmap)
            }
        }
    }

    private fun onShareOptionClick(option: ShareOption) {
        // Both guards return silently, so a tap before the poster is captured, or after detaching
        // from the context, does nothing.
        val bitmap = posterBitmap ?: return
        val context = context ?: return
        when (option) {
            ShareOptions.wechat -> {
                ShareUtils.shareBitmapInBackground(requireContext(), bitmap, WxScene.SCENESESSION, false)
            }
            ShareOptions.timeline -> {
                ShareUtils.shareBitmapInBackground(requireContext(), bitmap, WxScene.SCENETIMELINE, false)
            }
            ShareOptions.weibo -> {
                // Weibo sharing takes a URI, so the bitmap is first written to the media store;
                // insertImage returns that entry's URI as a string, or null when the insert fails.
                val path =
                    MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, null, null)
                if (path == null) {
                    Toast.makeText(context, R.string.unknow_error, Toast.LENGTH_SHORT).show()
                    return
                }
                ShareUtils.shareImageToWeibo(context, Uri.parse(path))
            }
            ShareOptions.savePicture -> {
                // Observing with viewLifecycleOwner stops the toast callback once the dialog's
                // view is destroyed.
                viewModel.saveBitmapFromFragment(bitmap, this).observe(viewLifecycleOwner) { result ->
                    showSaveResult(result)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        initWindowStyle()
        binding = GaltanorDialogShareCreatePostBinding.inflate(inflater, container, false)
        bindCloseAction()
        setupShareOptions()
        // Runs after binding is assigned, because the load coroutine reads binding views.
        launchPosterLoad()
        return binding.root
    }

    /**
     * The option order sets adapter positions. With WeChat but no Weibo, the list is wechat,
     * timeline, savePicture, and position 2 maps to savePicture. savePicture is added in every
     * case.
     */
    private fun setupShareOptions() {
        val allOptions = ArrayList<ShareOption>()
        if (ShareUtils.isWeChatInstalled()) {
            allOptions.add(ShareOptions.wechat)
            allOptions.add(ShareOptions.timeline)
        }
        if (ShareUtils.isWeiboInstalled()) {
            allOptions.add(ShareOptions.weibo)
        }
        allOptions.add(ShareOptions.savePicture)
        val adapter = ShareOptionAdapter(allOptions).apply {
            // The click position indexes the same list the adapter was built from, so the two
            // always line up.
            setOnItemClickListener { _, _, position ->
                onShareOptionClick(allOptions[position])
            }
        }
        binding.rvShare.prepareList()
        binding.rvShare.adapter = adapter
        binding.rvShare.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    private fun bindCloseAction() {
        // A tap anywhere on the root dismisses. dismissAllowingStateLoss lets this proceed even
        // after the fragment state has been saved.
        binding.root.setThrottledClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun launchPosterLoad() {
        lifecycleScope.launchWhenCreated {
            //先加载会员分享图片,然后获取海报图片再渲染出来.
            val posterBitmapDeferred = if (loadImage(binding.ivSharePoster, h5ShareUrl)) {
                // Capture starts only when the image loaded; on failure the deferred stays null
                // and the run branch below shows the error toast.
                async(Dispatchers.Default) { captureBitmap() }
            } else {
                null
            }
            withContext(Dispatchers.Main) {
                posterBitmapDeferred?.await()?.let { bitmap ->
                    binding.ivPoster.post {
                        fitPosterBitmap(bitmap)
                    }
                } ?: run {
                    Toast.makeText(requireContext(), R.string.unknow_error, Toast.LENGTH_SHORT)
                        .show()
                }
            }

        }
    }

    /**
     * Keeps the bitmap's aspect ratio inside ivPoster's box. Example: bitmap 1000x2000 gives inih
     * 0.5; view 600x900 gives excepth 0.667 > 0.5, so width becomes 900*0.5 = 450. A view of
     * 600x1500 gives 0.4, so height becomes 600/0.5 = 1200.
     */
    private fun fitPosterBitmap(bitmap: Bitmap) {
        val height: Int = binding.ivPoster.height
        val width: Int = binding.ivPoster.width
        val inih: Float = bitmap.width.toFloat() / bitmap.height
        val excepth: Float = width.toFloat() / height.toFloat()
        val layoutParams = binding.ivPoster.layoutParams
        if (excepth > inih) {
            layoutParams.width = (height * inih).toInt()
        } else {
            layoutParams.height = (width / inih).toInt()
        }
        binding.ivPoster.layoutParams = layoutParams
        binding.ivPoster.setImageBitmap(bitmap)
    }

    @UiThread
    fun showLoading() {
        // Created lazily once and reused for later loads.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(context).apply {
                setColorRes(R.color.my_plus_theme_color)
            }
        }
        // Skips a dialog that is already showing, so repeated calls do not stack messages.
        if (!loadingDialog!!.isShowing()) {
            loadingDialog?.setMessage(getString(R.string.tips_loading))
            loadingDialog?.show()
        }
    }

    @UiThread
    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    /**
     * Turns Glide's listener callbacks into a suspending Boolean and shows the loading dialog for
     * the duration. On failure Glide shows icon_image_placehold, and the caller sees false.
     */
    private suspend fun loadImage(
        ivImg: ImageView, url: String?, placeholderRes: Int? = null
    ) = suspendCancellableCoroutine<Boolean> { co ->
        showLoading()
        var builder = Glide.with(ivImg)
            .load(url)
        if (placeholderRes != null) {
            builder = builder.placeholder(placeholderRes)
        }
        builder.error(R.drawable.icon_image_placehold)
            .listener(object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The ready callback resumes with true, so the caller proceeds to capture; the
                    // failed callback resumes with false.
                    co.resumeValue(true)
                    hideLoading()
                    // Returning false leaves the request unhandled, so Glide still sets the
                    // drawable into ivImg.
                    return false
                }

                override fun onLoadFailed(
                    exception: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    co.resumeValue(false)
                    hideLoading()
                    return false
                }
            }).into(ivImg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Sets the fields on the fresh instance directly, so they must be passed here before the
         * dialog is shown.
         */
        fun newInstance(memberInfo: UserItemData?, h5ShareUrl: String?): PosterShareDialog {
            return PosterShareDialog().apply {
                this.memberInfo = memberInfo
                this.h5ShareUrl = h5ShareUrl
            }
        }
    }
}
