/*
 * Shows a full-screen image preview attached straight to the activity content view, with an
 * optional zoom from the tapped thumbnail. show() puts the index, URL list, source rect and flags
 * into the arguments, and sets the thumbnail drawable directly on the new instance. If both a
 * thumbnail and a rect exist, onCreateView places the thumbnail at the rect, waits for the first
 * pre-draw to learn the root size, and zooms it to full width. Only when that animator ends is the
 * ViewPager built. Otherwise the pager is built on the first pre-draw. closeSelf runs once: it
 * reverses that same animator or fades the root, then calls the base close.
 */
package com.meizu.galtanor.ui.common.preview

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.animation.addListener
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.util2.OneShotGate
import app.util2.ViewUtil
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import com.meizu.galtanor.databinding.GaltanorDialogImagePreviewBinding
import com.meizu.galtanor.widgets.SimpleOptionDialog
import com.meizu.myplusbase.net.bean.StatefulResource
import com.meizu.myplusbase.ui.BaseUiComponentFragment
import com.cyderix.dreamcar.R
import kotlin.math.roundToInt

/**
 * 全屏图片预览Fragment(无 FragmentContainer：直接挂到 content)。
 *
 * 展开动画：
 * 1. 将列表传入的图片放在源位置显示
 * 2. 背景遮罩 + 按钮渐入
 * 3. 动画从列表图片位置放大到全屏
 * 4. 动画完成后初始化 ViewPager
 *
 * 收起动画：
 * 1. 同时反向执行"图片缩小回源位置" + "黑色背景渐透明"，统一 200ms
 * 2. 动画完成后关闭本 Fragment
 */
class ImagePreviewTopFragment : BaseUiComponentFragment() {

    /**
     * Nulled in onDestroyView, and every callback reads it through ?., so a delayed callback or
     * listener that runs after destruction does nothing.
     */
    private var binding: GaltanorDialogImagePreviewBinding? = null

    //列表传递过来的图片
    private var thumbnail: Drawable? = null

    //列表传递过来的图片尺寸位置
    private var sourceRect: Rect? = null

    //列表传递过来的第一个点击的图片index
    private var imageIndex = 0

    //放大动画
    private var animator: ValueAnimator? = null

    //图片列表
    private var imageUrls = emptyList<String>()

    /**
     * Created only in setupPager, so it is null until the enter animation ends or the first
     * pre-draw runs.
     */
    private var pagerAdapter: ImagePreviewPagerAdapter? = null

    @SuppressLint("SetTextI18n")
    private fun updateIndexText(index: Int) {
        // An empty list leaves the text as it is, so onCreateView clears it itself.
        if (imageUrls.isEmpty()) {
            return
        }
        // The label is 1-based: index 2 with 5 URLs shows "3 / 5".
        binding?.tvIndex?.text = "${index + 1} / ${imageUrls.size}"
    }

    /**
     * 初始化 ViewPager 及其回调
     * @param parentWidth 根布局宽度，由布局渲染后得到
     * @param parentHeight 根布局高度，由布局渲染后得到
     */
    private fun setupPager(
        parentWidth: Int,
        parentHeight: Int,
    ) {
        pagerAdapter = ImagePreviewPagerAdapter(
            imageIndex, thumbnail,
            parentWidth, parentHeight,
        )
        pagerAdapter?.setPageReadyListener(object : ImagePreviewPagerAdapter.PageReadyListener {
            override fun onPageReady(index: Int) {
                // Only the first-clicked page hides ivAnimate, 100 ms after it reports ready, so
                // the animated copy covers the pager until that page can replace it.
                if (index == imageIndex) {
                    binding?.vpImages?.postDelayed({
                        binding?.ivAnimate?.setGone()
                    }, 100)
                }
            }
        })
        pagerAdapter?.setItems(imageUrls)
        binding?.vpImages?.adapter = pagerAdapter
        binding?.vpImages?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Each selected page asks the adapter to load its image, and the counter follows
                // the selection.
                pagerAdapter?.loadImage(position)
                updateIndexText(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Reads the pager's current item at press time, so the save dialog targets the page the
        // user is looking at.
        binding?.vpImages?.setOnLongPressCallback {
            val index = binding?.vpImages?.currentItem ?: return@setOnLongPressCallback
            showSaveDialog(index)
        }
        binding?.vpImages?.setOnSingleTapCallback {
            closeSelf()
        }
        // The jump has no smooth scroll and comes after the listener is registered, so the pager
        // opens directly on the clicked image.
        binding?.vpImages?.setCurrentItem(imageIndex, false)
    }

    private fun runEnterAnimation(
        screenWidth: Int, screenHeight: Int,
        imageView: ImageView, maskView: View, funcView: View,
    ) {
        // These start values are the ones showThumbnail wrote: the source rect's size and its
        // left/top as translations.
        val startWidth = imageView.layoutParams.width
        val startHeight = imageView.layoutParams.height
        val startX = imageView.translationX
        val startY = imageView.translationY
        // 目标：宽度铺满，按图片比例计算高度并垂直居中
        val drawable = imageView.drawable
        // Example: a 1080x1920 root and an 800x600 drawable give a ratio of 1.333, endHeight 810
        // and endY (1920-810)/2 = 555.
        val drawableRatio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
        val endWidth = screenWidth
        val endHeight = (screenWidth / drawableRatio).toInt()
        val endX = 0
        val endY = (screenHeight - endHeight) / 2f
        // The same LayoutParams object is mutated on every frame and re-applied by requestLayout
        // in applyAnimationFrame.
        val params = imageView.layoutParams
        // Kept in a field because closeSelf treats a non-null animator as "the zoom ran", and it
        // reverses this exact object to collapse.
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                applyAnimationFrame(
                    startWidth, endWidth, startHeight, endHeight,
                    startX, endX.toFloat(), startY, endY,
                    params, imageView, maskView, funcView, it,
                )
            }
            // The pager is built only after the zoom finishes, with the root size measured before
            // the animation.
            addListener(
                onEnd = {
                    setupPager(screenWidth, screenHeight);
                },
            )
            // Progress runs from 0 to 1 over 300 ms. The mask and flLayer alpha equal the
            // progress, so they fade in with the zoom.
            interpolator = DecelerateInterpolator()
            duration = 300
            start()
        }
    }

    private fun showThumbnail(drawable: Drawable, rect: Rect) {
        // The non-null assertion holds because this is called only from onCreateView, right after
        // inflation.
        val layoutParams = binding!!.ivAnimate.layoutParams
        layoutParams.width = rect.width()
        layoutParams.height = rect.height()
        binding?.ivAnimate?.requestLayout()
        // Left/top become translations from ivAnimate's laid-out position rather than margins.
        binding?.ivAnimate?.translationX = rect.left.toFloat()
        binding?.ivAnimate?.translationY = rect.top.toFloat()
        binding?.ivAnimate?.setImageDrawable(drawable)

        // Root width and height are zero until measured. The listener removes itself so it fires
        // once, and returning true lets the frame draw.
        binding?.root?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val observer = binding?.root?.viewTreeObserver
                if (observer != null && observer.isAlive) {
                    observer.removeOnPreDrawListener(this)
                }
                // This local binding shadows the field for the rest of the callback.
                val binding = binding ?: return true
                val parentWidth = binding.root.width
                val parentHeight = binding.root.height
                runEnterAnimation(parentWidth, parentHeight, binding.ivAnimate, binding.viewMask, binding.flLayer)
                return true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        addBackPressedCallback()
        binding = GaltanorDialogImagePreviewBinding.inflate(inflater, container, false)
        // Missing arguments fall back to index 0, no rect and an empty URL list.
        imageIndex = arguments?.getInt("key_image_index") ?: 0
        sourceRect = arguments?.getParcelable("key_image_rect")
        imageUrls = arguments?.getStringArrayList("key_image_list") ?: emptyList()

        // 供animate view使用
        if (arguments?.getBoolean("key_center_Crop") == false) {
            // Bundle.getBoolean returns false for a missing key, so without a key_center_Crop
            // entry the scale type is also FIT_CENTER. Only null arguments keep the layout's scale
            // type.
            binding?.ivAnimate?.scaleType = ImageView.ScaleType.FIT_CENTER
        }
        // The animated path needs both values; a null rect from show() takes the direct path.
        if (sourceRect != null && thumbnail != null) {
            showThumbnail(thumbnail!!, sourceRect!!)
        } else {
            /**
             * 无缩略图或源位置时，直接展示
             */
            binding?.viewMask?.alpha = 1.0f
            // With no fade-in to run, the mask and close button are made opaque at once.
            binding?.ivClose?.alpha = 1.0f
            deferPagerSetup()
        }
        binding?.ivClose?.setThrottledClickListener { closeSelf() }
        activity?.let { ViewUtil.setStatusBarLightStyle(it, false) }
        if (imageUrls.isEmpty()) {
            binding?.tvIndex?.text = null
        } else {
            updateIndexText(imageIndex)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Binding is nulled before cancel(). ValueAnimator.cancel() also fires onEnd, so the enter
        // listener's setupPager then finds no views, and the adapter it creates is cleared on the
        // next lines.
        super.onDestroyView()
        binding = null
        thumbnail = null
        animator?.cancel()
        animator = null
        pagerAdapter?.clear()
        pagerAdapter = null
    }

    /**
     * 无缩略图或源位置时，布局完成后直接初始化 ViewPager
     */
    private fun deferPagerSetup() {
        // Same one-shot pre-draw wait as in showThumbnail, but the pager is built at once, with no
        // zoom.
        binding?.root?.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val observer = binding?.root?.viewTreeObserver
                if (observer != null && observer.isAlive) {
                    observer.removeOnPreDrawListener(this)
                }
                val binding = binding ?: return true
                val parentWidth = binding.root.width
                val parentHeight = binding.root.height
                setupPager(parentWidth, parentHeight)
                // Page 0 is loaded explicitly here, whatever imageIndex is.
                pagerAdapter?.loadImage(0)
                return true
            }
        })
    }

    /**
     * Created lazily on the first save, scoped to this fragment.
     */
    private val viewModel by viewModels<ImageSaveViewModel>()

    /** 保证收起逻辑只执行一次 */
    private val collapseGuard = OneShotGate()

    override fun closeSelf() {
        // Whichever of tap, close button or another caller reaches here first wins; later calls
        // return during the collapse.
        if (!collapseGuard.tryFire()) return

        val curThumbnail = thumbnail
        // Without a thumbnail there is nothing to shrink back, so the fragment closes with no
        // fade.
        if (curThumbnail == null) {
            super.closeSelf()
            return
        }

        val disableCollapseAnimation = arguments?.getBoolean("key_disable_collapse_animation") ?: false
        // -1 when the views are gone; it never equals a valid imageIndex, so that case fades out.
        val currentPagerIndex = binding?.vpImages?.currentItem ?: -1

        // 仅一张图或仍停留在初始图时执行回位动画，否则直接透明消失
        // 禁用动画时直接透明消失
        val needCollapseAnimation = !disableCollapseAnimation && animator != null
                && (imageUrls.size == 1 || imageIndex == currentPagerIndex)
        if (needCollapseAnimation) {
            // 显示动画图片，隐藏 ViewPager
            binding?.ivAnimate?.setVisible()
            // ivAnimate may have been hidden by onPageReady, so it is shown again and the pager
            // hidden; only the animated copy is then visible.
            binding?.vpImages?.setGone()
            animator?.apply {
                duration = 200
                interpolator = AccelerateInterpolator()
                // Dropping the enter listener stops the reverse from rebuilding the pager when it
                // ends. The update listener stays, so reverse() runs progress from 1 down to 0,
                // shrinking the image to the rect and fading the mask and layer.
                removeAllListeners()
                addListener(onEnd = { superCloseSelf() })
                reverse()
            }
        } else {
            // The non-zoom close fades the whole root before removal.
            binding?.root?.animate()
                ?.alpha(0f)
                ?.setDuration(200)
                ?.withEndAction { superCloseSelf() }
                ?.start()
        }
    }

    /** 直接调用父类关闭，跳过动画 */
    private fun superCloseSelf() {
        // Skips this class's override, so the guard and animations are not entered again.
        super.closeSelf()
    }

    private fun saveImage(index: Int) {
        // An out-of-range index is ignored, and nothing is saved while the fragment has no
        // manager.
        val imageUrl = imageUrls.getOrNull(index) ?: return
        if (fragmentManager == null) return
        // Tied to viewLifecycleOwner, so result updates stop when the view is destroyed.
        viewModel.saveImageFromFragment(imageUrl, this).observe(viewLifecycleOwner) { resource ->
            onSaveResult(resource)
        }
    }

    private fun onSaveResult(resource: StatefulResource<Boolean>) {
        when {
            // Loading shows a snackbar. Success and failure both dismiss loading, and a failure
            // with a null message shows no toast.
            resource.loading -> showSnackbar("保存中")
            resource.success -> {
                dismissLoading()
                showToast("保存成功")
            }

            else -> {
                dismissLoading()
                resource.message?.let { showToast(it) }
            }
        }
    }

    private fun showSaveDialog(index: Int) {
        // Offers a single option, and the index is captured when the dialog opens.
        SimpleOptionDialog.Builder()
            .addOptionRes(R.string.save_picture, SimpleOptionDialog.Option.OptionType.NORMAL) { saveImage(index) }
            .show(requireContext())
    }

    companion object {
        /**
         * Shared by show() and removeExisting(), so going through show() keeps at most one preview
         * under this tag.
         */
        private const val TAG_FRAGMENT = "ImagePreviewTopFragment"

        /** 按动画进度插值更新图片尺寸、位置以及遮罩与功能区透明度。 */
        @Suppress("LongParameterList")
        private fun applyAnimationFrame(
            frameStartWidth: Int,
            frameEndWidth: Int,
            frameStartHeight: Int,
            frameEndHeight: Int,
            frameStartX: Float,
            frameEndX: Float,
            frameStartY: Float,
            frameEndY: Float,
            frameParams: ViewGroup.LayoutParams,
            imageView: ImageView,
            maskView: View,
            funcView: View,
            anim: ValueAnimator,
        ) {
            // Linear interpolation: start width 200, end width 1080 and value 0.5 give 200 +
            // 880*0.5 = 640.
            val value = anim.animatedValue as Float
            frameParams.width = (frameStartWidth + (frameEndWidth - frameStartWidth) * value).roundToInt()
            frameParams.height = (frameStartHeight + (frameEndHeight - frameStartHeight) * value).roundToInt()
            imageView.translationX = frameStartX + (frameEndX - frameStartX) * value
            imageView.translationY = frameStartY + (frameEndY - frameStartY) * value
            imageView.requestLayout()
            maskView.alpha = value
            funcView.alpha = value
        }

        /** 移除已存在的预览 Fragment 实例。 */
        fun removeExisting(fragmentManager: FragmentManager) {
            val existing = fragmentManager.findFragmentByTag(TAG_FRAGMENT)
            if (existing != null) {
                // Synchronous commit, so the old instance is gone before show() adds a new one.
                fragmentManager.beginTransaction()
                    .remove(existing)
                    .commitNowAllowingStateLoss()
            }
        }

        /** 构建并提交预览 Fragment。 */
        fun show(
            index: Int,
            imageList: List<String>,
            thumbnail: Drawable?,
            srcRect: Rect?,
            centerCrop: Boolean,
            disableCollapseAnimation: Boolean,
            fragmentManager: FragmentManager,
        ) {
            removeExisting(fragmentManager)

            // The thumbnail goes into a field rather than the Bundle, so only this instance holds
            // it.
            val fragment = ImagePreviewTopFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_image_index", index)
                    putBoolean("key_center_Crop", centerCrop)
                    putStringArrayList("key_image_list", ArrayList(imageList))
                    putParcelable("key_image_rect", srcRect)
                    putBoolean("key_disable_collapse_animation", disableCollapseAnimation)
                }
                this.thumbnail = thumbnail
            }

            // Fragment 没有宿主页容器 id；挂到 android.R.id.content。
            fragmentManager.beginTransaction()
                .add(android.R.id.content, fragment, TAG_FRAGMENT)
                .commitNowAllowingStateLoss()
        }
    }
}
