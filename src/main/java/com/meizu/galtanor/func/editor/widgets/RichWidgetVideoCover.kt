/*
 * Shows a video cover inside a rich-text editor as a rounded image with a black backdrop, a
 * translucent mask, a centred play icon, the formatted duration in the lower right, a focus
 * outline and, when editable, a delete icon in the top-right corner. bind stores the MediaItem,
 * applies the corner radius and layout size, and either loads the cover through ImageLoader or
 * clears the image. onDraw stacks those layers over the image. When a remote item has an empty
 * path, it draws a state icon and label instead of the play controls. The view is its own touch
 * listener, and a tap inside the delete or play rectangle is passed to the registered
 * MediaItemClickListener.
 */
package com.meizu.galtanor.func.editor.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.meizu.galtanor.entity.MediaItem
import com.meizu.myplusbase.utils.dimenPx as dimenInt
import com.meizu.myplusbase.utils.dimenFloat
import com.meizu.myplusbase.utils.dp as dp2px
import com.meizu.myplusbase.widgets.RoundCornerImageView
import com.cyderix.dreamcar.R

import app.editor.render.EditorConfig
import app.banner.ImageLoader
import app.media.resolveSource
import app.util2.ScreenUtils
import app.util2.TimeUtil

/**
 * isEditable is fixed at construction and decides both whether the delete icon is drawn and
 * whether taps on it are reported.
 */
class RichWidgetVideoCover @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, private val isEditable: Boolean = false
) : RoundCornerImageView(context, attrs), View.OnTouchListener {
    private val focusPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The outline is inset by half this width in onDraw so the whole stroke stays inside the view
     * bounds.
     */
    private val focusStrokeWidth = dimenFloat(R.dimen.convert_8px)
    private val playTimePaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val playIconSize = 48.dp2px()
    private val playTimeMargin = dimenInt(R.dimen.convert_28px)
    /**
     * False only for a remote item whose path is empty; onDraw then shows the state view instead
     * of the play controls, the duration, the focus outline and the delete icon.
     */
    private var hasCover = true
    private val maskColor = ContextCompat.getColor(context, R.color.m_baselib_color_black_35)
    private val icVerifySize by lazy(LazyThreadSafetyMode.NONE) { dimenInt(R.dimen.convert_270px) }
    private val icVerifyTop by lazy(LazyThreadSafetyMode.NONE) { dimenInt(R.dimen.convert_128px) }
    private val icDeleteWidth by lazy(LazyThreadSafetyMode.NONE) { 48.dp2px() }
    private val icDeleteHeigh by lazy(LazyThreadSafetyMode.NONE) { 32.dp2px() }
    private val icDeleteMargin by lazy(LazyThreadSafetyMode.NONE) { 12.dp2px() }
    private val icVerifyMargin by lazy(LazyThreadSafetyMode.NONE) { dimenInt(R.dimen.convert_6px) }
    /**
     * Computed from width and paddingTop on first access and then kept. For example, with width
     * 1000, an icon of 144x96 and a margin of 36 at paddingTop 60, it gives left 820, top 96,
     * right 964, bottom 192.
     */
    private val icDeleteRect by lazy(LazyThreadSafetyMode.NONE) {
        Rect(
            width - icDeleteWidth - icDeleteMargin,
            paddingTop + icDeleteMargin,
            width - icDeleteMargin,
            paddingTop + icDeleteHeigh + icDeleteMargin
        )
    }
    /**
     * A square centred on the whole view, padding included, so it sits slightly below the centre
     * of the cover area. For example, width 1000, height 600 and a 144 icon give (428, 228, 572,
     * 372). Like icDeleteRect, it keeps the size from first access.
     */
    private val icPlayRect by lazy(LazyThreadSafetyMode.NONE) {
        Rect(
            (width - playIconSize) / 2,
            (height - playIconSize) / 2,
            (width + playIconSize) / 2,
            (height + playIconSize) / 2
        )
    }

    private val verifyTextSize by lazy { dimenFloat(R.dimen.convert_36px) }
    private val playTimeTextSize by lazy { dimenFloat(R.dimen.convert_36px) }
    private val verifyTextColor = Color.parseColor("#CCFFFFFF")
    private val playTimeColor = Color.parseColor("#E6FFFFFF")
    /**
     * Set in bind and shared by the backdrop, the mask and the focus outline.
     */
    private var cornerRadius = 0F

    private var mediaItem: MediaItem? = null
    private var deleteIcon: Drawable? = null
    private var verifyIcon: Drawable? = null
    private var playIcon: Drawable? = null
    private var downX: Float = 0f
    private var downY: Float = 0f
    /**
     * Assigned in init, because it needs the context's ViewConfiguration.
     */
    private val touchSlop: Int

    /**
     * Falls back to Typeface.DEFAULT if creating the named family throws.
     */
    fun createMediumTypeface(): Typeface = try {
        Typeface.create("sans-serif-medium", Typeface.NORMAL)
    } catch (e: Exception) {
        Typeface.DEFAULT
    }

    init {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        focusPaint.color = ContextCompat.getColor(context, R.color.my_plus_theme_color)
        focusPaint.style = Paint.Style.STROKE
        focusPaint.strokeWidth = focusStrokeWidth
        playTimePaint.textSize = playTimeTextSize
        playTimePaint.color = playTimeColor
        playTimePaint.typeface = createMediumTypeface()
        playIcon = ContextCompat.getDrawable(context, R.drawable.icon_video_play)
        setOnTouchListener(this)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }


    /**
     * The drawable is loaded on first use and then reused on each draw.
     */
    fun drawDeleteIcon(canvas: Canvas) {
        if (deleteIcon == null) {
            deleteIcon = ContextCompat.getDrawable(context, R.drawable.icon_article_medial_delete)
        }
        deleteIcon?.bounds = icDeleteRect
        deleteIcon?.draw(canvas)
    }

    /**
     * playTimePaint is shared with the duration text, and its colour serves as the marker for
     * which style is loaded. This method switches the paint to the label size, colour and default
     * typeface only when the colour differs, and onDraw switches it back the same way.
     */
    fun drawVerifyState(canvas: Canvas) {
        if (verifyIcon == null) {
            verifyIcon =
                ContextCompat.getDrawable(context, R.drawable.galtanor_ic_video_state_not_pass)
        }
        verifyIcon?.setBounds(
            (width - icVerifySize) / 2,
            icVerifyTop,
            (width + icVerifySize) / 2,
            icVerifyTop + icVerifySize
        )
        verifyIcon?.draw(canvas)

        // The label is always this one string, whatever the item holds.
        val mediaItemState = context.getString(R.string.video_state_unknown)
        if (playTimePaint.color != verifyTextColor) {
            playTimePaint.textSize = verifyTextSize
            playTimePaint.color = verifyTextColor
            playTimePaint.typeface = Typeface.DEFAULT
        }
        val playIconWidth = playTimePaint.measureText(mediaItemState)
        val textHeight = (playTimePaint.descent() - playTimePaint.ascent())
        // The baseline sits one text height plus icVerifyMargin below the bottom of the icon, and
        // the text is centred horizontally by its measured width.
        canvas.drawText(
            mediaItemState,
            (width - playIconWidth) / 2,
            icVerifyTop + icVerifySize + textHeight + icVerifyMargin,
            playTimePaint
        )
    }

    /**
     * height is the cover height. The top padding is added to it, so the view's total height is
     * cover plus padding, and the image is drawn below the padding.
     */
    fun applyLayoutSize(width: Int, height: Int, richConfig: EditorConfig) {
        val totalHeight = height + richConfig.videoVerticalPadding

        // When there are no params yet, LinearLayout params are created. Otherwise the existing
        // ones are changed in place, which needs the explicit requestLayout to take effect.
        if (layoutParams == null) {
            layoutParams = LinearLayout.LayoutParams(width, totalHeight)
        } else {
            layoutParams.width = width
            layoutParams.height = totalHeight
            requestLayout()
        }
        setPadding(0, richConfig.videoVerticalPadding, 0, 0)
    }


    fun bind(mediaItem: MediaItem, richConfig: EditorConfig) {
        // Local items always count as having a cover.
        hasCover = if (mediaItem.isRemote) mediaItem.path.isNotEmpty() else true
        this.mediaItem = mediaItem

        this.cornerRadius = richConfig.imageRoundCorners
        setCornerRadius(cornerRadius.toInt())

        // The width is the screen width minus a convert_54px margin on each side, and the cover
        // height is fixed.
        applyLayoutSize(
            ScreenUtils.getScreenWidth(context) - dimenInt(R.dimen.convert_54px) * 2,
            dimenInt(R.dimen.convert_546px),
            richConfig
        )

        // Remote items load from resolveSource(), and local ones from thumbPath.
        val source = if (mediaItem.isRemote) mediaItem.resolveSource() else mediaItem.thumbPath
        if (hasCover) {
            ImageLoader.loadWithCallback(this, source)
        } else {
            setImageDrawable(null)
        }

    }

    override fun onDraw(canvas: Canvas) {
        // The black backdrop is drawn first so it shows around a CENTER_INSIDE image that does not
        // fill the area.
        backgroundPaint.color = Color.BLACK
        canvas.drawRoundRect(
            0f, paddingTop.toFloat(),
            width.toFloat(), height.toFloat() - paddingBottom,
            cornerRadius, cornerRadius, backgroundPaint
        )

        super.onDraw(canvas)

        if (hasCover) {
            backgroundPaint.color = maskColor
            canvas.drawRoundRect(
                0f, paddingTop.toFloat(),
                width.toFloat(), height.toFloat() - paddingBottom,
                cornerRadius, cornerRadius, backgroundPaint
            )
        }
        // Returning here skips the play icon, the duration, the focus outline and the delete icon.
        if (!hasCover) {
            drawVerifyState(canvas)
            return
        }
        playIcon?.let {
            it.bounds = icPlayRect
            it.draw(canvas)
        }

        // A null item or a zero duration draws no time text.
        val duration = mediaItem?.duration ?: 0L
        if (duration > 0) {
            if (playTimePaint.color != playTimeColor) {
                playTimePaint.textSize = playTimeTextSize
                playTimePaint.color = playTimeColor
                playTimePaint.typeface = createMediumTypeface()
            }
            val playTimeStr = TimeUtil.formatDuration(duration)
            val playTimeWidth = playTimePaint.measureText(playTimeStr)
            // The baseline is placed one full text height above the bottom edge, not at the edge
            // itself.
            val textHeight = (playTimePaint.fontMetricsInt.descent - playTimePaint.fontMetricsInt.ascent).toFloat()
            canvas.drawText(
                playTimeStr,
                width - playTimeWidth - playTimeMargin,
                height - paddingBottom - textHeight,
                playTimePaint
            )
        }

        if (hasFocus()) {
            canvas.drawRoundRect(
                focusStrokeWidth / 2F,
                paddingTop + focusStrokeWidth / 2F,
                width.toFloat() - focusStrokeWidth / 2F,
                height.toFloat() - paddingBottom - focusStrokeWidth / 2F,
                cornerRadius,
                cornerRadius,
                focusPaint
            )
        }

        if (isEditable) {
            drawDeleteIcon(canvas)
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Redraw so the focus outline appears or disappears at once.
        invalidate()
    }

    private var clickListener: MediaItemClickListener? = null

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            MotionEvent.ACTION_UP -> {
                val upX = event.x
                val upY = event.y
                // A tap counts only if the movement on both axes stays strictly under touchSlop.
                // The delete rectangle is checked before the play rectangle, so a tap where they
                // overlap deletes.
                if (Math.abs(upX - downX) < touchSlop && Math.abs(upY - downY) < touchSlop) {
                    if (this.icDeleteRect.contains(
                            event.x.toInt(), event.y.toInt()
                        ) && isEditable
                    ) {
                        clickListener?.onDelete()
                        return true
                    } else if (this.icPlayRect.contains(event.x.toInt(), event.y.toInt())) {
                        clickListener?.onPlay()
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Only one listener is held, and a new call replaces it.
     */
    fun setMediaItemClickInter(listener: MediaItemClickListener) {
        this.clickListener = listener
    }



    interface MediaItemClickListener {
        fun onPlay()
        fun onDelete()
    }
}
