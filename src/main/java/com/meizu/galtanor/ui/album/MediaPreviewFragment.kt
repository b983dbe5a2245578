/*
 * Shows the media item selected in a view model shared with the host activity, drawing images with
 * Glide and playing anything else in a video view. Two LiveData streams drive the screen: the
 * selected item switches between image mode and video mode, and the aspect ratio reshapes the
 * preview frame and reloads the image. The ratio buttons only write to the shared view model, so
 * the observer is the single path that reaches the frame. Each tap also slides an indicator under
 * the tapped button.
 */
package com.meizu.galtanor.ui.album

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.gallery.MediaType2
import app.media2.AspectRatio
import com.bumptech.glide.Glide
import com.meizu.baselibs.widgets.AspectRatioFrameLayout
import com.meizu.galtanor.databinding.GaltanorFragmentMediaPreviewBinding
import com.meizu.galtanor.func.album.entity.AlbumItem
import com.meizu.myplusbase.utils.dimenPx
import com.cyderix.dreamcar.R
import imageload.PreviewTransitions

class MediaPreviewFragment : Fragment() {

    /**
     * Nullable, so each method either returns early or null-checks before touching a view.
     */
    private var binding: GaltanorFragmentMediaPreviewBinding? = null

    /**
     * Scoped by activityViewModels, so the activity and its other fragments share this instance,
     * and a selection made elsewhere reaches this preview.
     */
    private val viewModel: com.meizu.galtanor.ui.album.MediaChooseViewModel by activityViewModels()

    // ─── 生命周期 ─────────────────────────────────────────────────────────────

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GaltanorFragmentMediaPreviewBinding.inflate(inflater, container, false)
        // Must run after inflate, because bindClickListeners returns without doing anything while
        // the binding is null.
        bindClickListeners()
        observeViewModel()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.videoView?.release()
    }

    override fun onPause() {
        super.onPause()
        // Pauses only while playback is running, leaving a stopped or unprepared player alone.
        binding?.videoView?.takeIf { it.isPlaying }?.pause()
    }

    // ─── ViewModel 监听 ───────────────────────────────────────────────────────

    /** 观察当前选中媒体和剪裁比例的变化，更新预览区域 */
    private fun observeViewModel() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even though
        // the fragment itself may live on.
        viewModel.selectedItem.observe(viewLifecycleOwner) { item ->
            bindPreview(item)
        }
        viewModel.aspectRatio.observe(viewLifecycleOwner) { aspectRatio ->
            applyAspectRatio(aspectRatio)
        }
    }

    /** 根据媒体类型设置预览区域（图片显示 ImageView，视频显示 VideoView） */
    private fun bindPreview(item: AlbumItem) {
        val b = binding ?: return
        // Every media type other than IMAGE takes the video branch.
        if (item.mediaType == MediaType2.IMAGE) {
            Glide.with(b.ivPreview).load(item.filePath).N0(PreviewTransitions.defaultTransition()).into(b.ivPreview)
            b.ivPreview.visibility = View.VISIBLE
            b.flRatioSelect.visibility = View.VISIBLE
            // The video view is hidden by alpha rather than visibility, so it keeps its place in
            // the layout, and reset clears the previous source.
            b.videoView.alpha = 0f
            b.videoView.reset()
        } else {
            // Hiding the ratio selector means a video never offers cropping choices.
            b.ivPreview.visibility = View.GONE
            b.flRatioSelect.visibility = View.GONE
            b.videoView.alpha = 1f
            b.videoView.setVideoSource(Uri.parse(item.filePath))
            b.videoView.prepare()
        }
    }

    /**
     * 根据剪裁比例更新 [AspectRatioFrameLayout] 的宽高比，并切换 ImageView 缩放方式：
     * - [AspectRatio.ORIGINAL]：宽高比置 0，ScaleType 为 FIT_CENTER
     * - 其他比例：固定宽高比，ScaleType 为 CENTER_CROP
     */
    private fun applyAspectRatio(ratio: AspectRatio?) {
        // A null ratio leaves the current frame and scale type as they are.
        ratio ?: return
        when (ratio) {
            AspectRatio.ORIGINAL -> {
                binding?.flAspectRatio?.setAspectRatio(0f)
                binding?.flAspectRatio?.requestLayout()
                binding?.ivPreview?.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            AspectRatio.RATIO_1_1 -> {
                binding?.flAspectRatio?.setAspectRatio(1f)
                binding?.flAspectRatio?.setResizeMode(0)
                binding?.ivPreview?.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            AspectRatio.RATIO_16_9 -> {
                binding?.flAspectRatio?.setAspectRatio(16f / 9f)
                binding?.flAspectRatio?.setResizeMode(0)
                binding?.ivPreview?.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            AspectRatio.RATIO_4_3 -> {
                binding?.flAspectRatio?.setAspectRatio(4f / 3f)
                binding?.flAspectRatio?.setResizeMode(0)
                binding?.ivPreview?.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }
        // 重新加载当前选中的图片
        binding?.let { b ->
            val filePath = viewModel.selectedItem.value?.filePath ?: return
            // The image is loaded again so it redraws with the new scale type; the return exits
            // applyAspectRatio when nothing is selected.
            Glide.with(b.ivPreview).load(filePath).N0(PreviewTransitions.defaultTransition()).into(b.ivPreview)
        }
    }

    // ─── 事件 ─────────────────────────────────────────────────────────────────

    private fun bindClickListeners() {
        val b = binding ?: return
        // Each button passes itself as the anchor, so the indicator lines up under the button that
        // was tapped.
        b.tvOriginal.setOnClickListener    { onOriginalClick(it) }
        b.tvRatio11.setOnClickListener     { onRatio11Click(it) }
        b.tvRatio169.setOnClickListener    { onRatio169Click(it) }
        b.tvRatio43.setOnClickListener     { onRatio43Click(it) }
    }

    private fun onOriginalClick(anchor: View) {
        // Setting the value fires the aspectRatio observer, which calls applyAspectRatio;
        // assigning value must happen on the main thread.
        viewModel.aspectRatio.value = AspectRatio.ORIGINAL
        slideIndicatorTo(anchor)
    }

    private fun onRatio11Click(anchor: View) {
        viewModel.aspectRatio.value = AspectRatio.RATIO_1_1
        slideIndicatorTo(anchor)
    }

    private fun onRatio169Click(anchor: View) {
        viewModel.aspectRatio.value = AspectRatio.RATIO_16_9
        slideIndicatorTo(anchor)
    }

    private fun onRatio43Click(anchor: View) {
        viewModel.aspectRatio.value = AspectRatio.RATIO_4_3
        slideIndicatorTo(anchor)
    }

    /** 将滑块平移到目标控件左边缘减去 convert_12px 的位置 */
    private fun slideIndicatorTo(anchor: View) {
        // Worked example: a button whose left edge is at 300 px, with dimenPx returning 12 for
        // convert_12px, gives an x of 288.
        val x = anchor.left - dimenPx(R.dimen.convert_12px)
        // anchor.left is measured within the anchor's parent, while translationX shifts the slider
        // from its own laid-out position, so the two line up only when they share the same origin.
        binding?.viewSlider?.animate()?.translationX(x.toFloat())?.setDuration(200)?.start()
    }
}
