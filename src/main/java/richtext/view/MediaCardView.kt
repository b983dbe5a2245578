/*
 * Draws a video card: a black rounded background, the embedded player with its cover, then a
 * translucent mask with a duration label and a focus ring, or an icon and status text in place of
 * the video. bindMediaItem must run first, because it sets showVideo, the item, the corner radius
 * and the size, and dispatchDraw reads all of them on every frame. One TextPaint is shared by the
 * duration label and the status text, and its color records which of the two styles is currently
 * loaded. Tapping play in the player passes the bound item to the shared VideoPlayerController.
 */
package richtext.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.banner.VideoPlayerController
import app.editor.render.EditorConfig
import app.media.resolveSource
import app.media.resolveTitle
import app.util2.ScreenUtils
import app.util2.TimeUtil
import com.meizu.galtanor.entity.MediaItem
import com.meizu.galtanor.widgets.CommonVideoPlayerView
import com.meizu.myplusbase.utils.dimenFloat
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.dp as dpToPx
import com.cyderix.dreamcar.R

/**
 * 视频媒体卡片
 * 展示视频播放器、时长及视频状态
 */
class MediaCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val exoPlayerManager: VideoPlayerController
) : FrameLayout(context, attrs) {

    /**
     * Stroke paint for the focus ring; its width also sets how far the ring is inset from the card
     * edges.
     */
    private val focusPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val focusStrokeWidth = dimenFloat(R.dimen.convert_8px)
    /**
     * Shared by the duration label and the status text; each draw path swaps size, color and
     * typeface when the color does not match its own.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused for both the opaque background and the mask by changing its color before each fill.
     */
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Copied from EditorConfig in bindMediaItem; until then it stays 0, giving square corners.
     */
    private var cornerRadius: Float = 0f
    private val playTimeMargin = dimenPx(R.dimen.convert_28px)

    /**
     * Chooses in dispatchDraw between the mask, duration and focus ring on one side and the
     * verify-state drawing on the other.
     */
    private var showVideo: Boolean = true
    private var mediaItem: MediaItem? = null

    private val maskColor = ContextCompat.getColor(context, R.color.m_baselib_color_black_35)

    /**
     * The lazy skips synchronization, but addView in init reads it at once, so the player is
     * created together with the card.
     */
    private val videoPlayerLazy = lazy(LazyThreadSafetyMode.NONE) {
        CommonVideoPlayerView(context, attrs)
    }

    private val videoPlayerView by videoPlayerLazy

    /**
     * Loaded on the first call to drawVerifyState and kept for later frames.
     */
    private var verifyIcon: Drawable? = null

    private val verifyIconSizeLazy = lazy(LazyThreadSafetyMode.NONE) {
        dimenPx(R.dimen.convert_270px)
    }
    private val icVerifySize by verifyIconSizeLazy

    private val verifyIconTopLazy = lazy(LazyThreadSafetyMode.NONE) {
        dimenPx(R.dimen.convert_128px)
    }
    private val icVerifyTop by verifyIconTopLazy

    private val verifyIconMarginLazy = lazy(LazyThreadSafetyMode.NONE) {
        dimenPx(R.dimen.convert_6px)
    }
    private val icVerifyMargin by verifyIconMarginLazy

    private val verifyTextSizeLazy = lazy { dimenFloat(R.dimen.convert_36px) }
    private val verifyTextSize by verifyTextSizeLazy

    private val playTimeTextSizeLazy = lazy { dimenFloat(R.dimen.convert_36px) }
    private val playTimeTextSize by playTimeTextSizeLazy
    /**
     * The two colors must stay different, since comparing textPaint.color against them is how each
     * draw path detects that the other style is loaded.
     */
    private val verifyTextColor = Color.parseColor("#CCFFFFFF")
    private val playTimeTextColor = Color.parseColor("#E6FFFFFF")

    private var playIcon: Drawable? = null

    init {
        // 添加视频播放器(懒加载)
        addView(
            videoPlayerView,
            FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        focusPaint.color = ContextCompat.getColor(context, R.color.my_plus_theme_color)
        focusPaint.style = Paint.Style.STROKE
        focusPaint.strokeWidth = focusStrokeWidth
        // Starts in the duration style, which matches the color check in dispatchDraw.
        textPaint.textSize = playTimeTextSize
        textPaint.color = playTimeTextColor
        textPaint.typeface = createMediumTypeface()
        playIcon = ContextCompat.getDrawable(context, R.drawable.icon_video_play)
        videoPlayerView.setOnPlayClick {
            // Clicks that arrive before bindMediaItem find no item and are ignored.
            val item = mediaItem ?: return@setOnPlayClick
            exoPlayerManager.playVideoUrl(
                videoPlayerView = videoPlayerView,
                videoUrl = item.resolveTitle(),
                listPosition = -1
            )
        }
    }

    /**
     * 创建中粗体字体
     */
    private fun createMediumTypeface(): Typeface {
        // Falls back to the default typeface if creating the named family throws.
        return try {
            Typeface.create("sans-serif-medium", Typeface.NORMAL)
        } catch (_: Exception) {
            Typeface.DEFAULT
        }
    }

    fun drawVerifyState(canvas: Canvas) {
        if (verifyIcon == null) {
            verifyIcon = ContextCompat.getDrawable(
                context,
                R.drawable.galtanor_ic_video_state_not_pass
            )
        }
        // Centers the icon horizontally: with a width of 1000 and an icon size of 270 it spans 365
        // to 635, starting icVerifyTop below the top of the view.
        verifyIcon?.setBounds(
            (width - icVerifySize) / 2,
            icVerifyTop,
            (width + icVerifySize) / 2,
            icVerifyTop + icVerifySize
        )
        verifyIcon?.draw(canvas)

        val text = context.getString(R.string.video_state_unknown)

        // Switches the shared paint to the status style only while it still holds the duration
        // style, so it is not reset on every frame.
        if (textPaint.color != verifyTextColor) {
            textPaint.textSize = verifyTextSize
            textPaint.color = verifyTextColor
            textPaint.typeface = Typeface.DEFAULT
        }

        val textWidth = textPaint.measureText(text)
        val textHeight = textPaint.descent() - textPaint.ascent()
        // The baseline sits one text height plus the margin below the icon's bottom edge, and the
        // measured width centers the text horizontally.
        canvas.drawText(
            text,
            (width - textWidth) / 2,
            icVerifyTop + icVerifySize + textHeight + icVerifyMargin,
            textPaint
        )
    }

    /**
     * 应用尺寸
     *
     * @param: containerWidth 容器宽度
     * @param: displayHeight 显示高度
     */
    private fun applySize(containerWidth: Int, displayHeight: Int, richConfig: EditorConfig) {
        // 高度包含上方的padding空间
        val totalHeight = displayHeight + richConfig.videoVerticalPadding

        // With no params yet, fresh LinearLayout params are created; otherwise the existing ones
        // are resized and requestLayout makes the new size take effect.
        if (layoutParams == null) {
            layoutParams = LinearLayout.LayoutParams(containerWidth, totalHeight)
        } else {
            layoutParams.width = containerWidth
            layoutParams.height = totalHeight
            requestLayout()
        }
        // The top padding reserves the extra height above the video; FrameLayout places the player
        // below it, and dispatchDraw starts its fills at paddingTop, so that band stays undrawn.
        setPadding(0, richConfig.videoVerticalPadding, 0, 0)
    }

    /**
     * 绑定媒体项
     */
    fun bindMediaItem(
        mediaItem: MediaItem, richConfig: EditorConfig
    ) {
        // Local items always count as playable; a remote item shows video only when its path is
        // non-empty, otherwise dispatchDraw draws the verify state instead.
        showVideo = if (!mediaItem.isRemote) true else mediaItem.path.isNotEmpty()
        this.mediaItem = mediaItem
        cornerRadius = richConfig.imageRoundCorners
        // The width is the screen width minus the side margin on both sides.
        val localDisplayWidth = ScreenUtils.getScreenWidth(context) - dimenPx(R.dimen.convert_54px) * 2
        // Landscape or square media (mediaWidth >= mediaHeight) get 190dp and portrait media get
        // 450dp; 1920x1080 gives 190dp, 1080x1920 gives 450dp, and 0x0 counts as square.
        val defaultVideoHeight = if (mediaItem.mediaWidth >= mediaItem.mediaHeight) {
            dpToPx(190)
        } else {
            dpToPx(450)
        }

        val localDisplayHeight = defaultVideoHeight

        applySize(localDisplayWidth, localDisplayHeight, richConfig)

        // Remote items take their cover from resolveSource, local items from their thumbnail path.
        val coverPath = if (mediaItem.isRemote) {
            mediaItem.resolveSource()
        } else {
            mediaItem.thumbPath
        }

        // A remote item without a path loads no cover, because its card shows the verify state
        // instead.
        if (showVideo) {
            videoPlayerView.loadCover(coverPath)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // 绘制黑色背景
        backgroundPaint.color = Color.BLACK
        // The opaque background is drawn first, so the children and the verify state are painted
        // on top of it.
        canvas.drawRoundRect(0f, paddingTop.toFloat(), width.toFloat(), height.toFloat() - paddingBottom, cornerRadius, cornerRadius, backgroundPaint)

        // The children (the player and its cover) are drawn here, between the background and the
        // mask.
        super.dispatchDraw(canvas)

        // 绘制半透明黑色遮罩(在视频画面之上)
        if (showVideo) {
            // The same paint is recolored here, which is why the background color is set again at
            // the start of each frame.
            backgroundPaint.color = maskColor
            canvas.drawRoundRect(
                0f,
                paddingTop.toFloat(),
                width.toFloat(),
                height.toFloat() - paddingBottom,
                cornerRadius, cornerRadius,
                backgroundPaint
            )
        }

        // Returns early, so a card without video gets neither a duration label nor a focus ring.
        if (!showVideo) {
            drawVerifyState(canvas)
            return
        }

        // A missing item or a duration of 0 draws no label.
        val duration = mediaItem?.duration ?: 0L
        if (duration > 0) {
            if (textPaint.color != playTimeTextColor) {
                textPaint.textSize = playTimeTextSize
                textPaint.color = playTimeTextColor
                textPaint.typeface = createMediumTypeface()
            }
            val durationText = TimeUtil.formatDuration(duration)
            val textWidth = textPaint.measureText(durationText)
            val textHeight =
                textPaint.fontMetricsInt.descent - textPaint.fontMetricsInt.ascent

            // The label is right-aligned with playTimeMargin to the right edge, and its baseline
            // is one text height above the bottom padding edge.
            canvas.drawText(
                durationText,
                width - textWidth - playTimeMargin,
                height - paddingBottom - textHeight.toFloat(),
                textPaint
            )
        }

        if (hasFocus()) {
            // Each edge is inset by half the stroke width so the whole stroke stays inside the
            // card; a stroke of 8 is inset by 4.
            canvas.drawRoundRect(
                focusStrokeWidth / 2f,
                paddingTop + focusStrokeWidth / 2f,
                width - focusStrokeWidth / 2f,
                height - paddingBottom - focusStrokeWidth / 2f,
                cornerRadius, cornerRadius,
                focusPaint
            )
        }
    }

    /**
     * Invalidate so dispatchDraw adds or removes the focus ring drawn when hasFocus() is true.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        invalidate()
    }
}
