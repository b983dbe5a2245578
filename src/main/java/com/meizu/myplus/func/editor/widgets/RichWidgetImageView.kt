/*
 * Shows one editor media item as a rounded, center-cropped image sized from its pixel dimensions.
 * onDraw stacks a translucent cover pill at the top right, a theme border while the view has focus
 * and, when editable, a delete icon whose bounds it saves in deleteRect. onTouch tests taps
 * against that saved rect, so a delete registers only after an editable draw. Other taps on a
 * focused editable view request an edit from the listener given to setMediaItemClickInter.
 */
package com.meizu.myplus.func.editor.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import app.banner.ImageLoader
import app.editor.render.EditorConfig
import app.util2.ScreenUtils
import app.util2.ViewUtil
import com.meizu.galtanor.entity.MediaItem
import com.meizu.myplusbase.utils.dimenFloat
import com.meizu.myplusbase.utils.dimenPx as dimenPixels
import com.meizu.myplusbase.utils.dp as dpToPx
import com.meizu.myplusbase.utils.dimenFloat as viewDimenFloat
import com.meizu.myplusbase.utils.dimenPx as viewDimenPixels
import com.meizu.myplusbase.widgets.RoundCornerImageView
import com.cyderix.dreamcar.R
import kotlin.math.abs
import kotlin.math.min

@SuppressLint("ViewConstructor")
class RichWidgetImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val isEditable: Boolean = false
) : RoundCornerImageView(context, attrs), View.OnTouchListener {
    /**
     * Shared by the pill and the border; the pill switches it to FILL, so the border step sets
     * color, style and width again.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The border rect is inset by half of this, so the whole stroke stays inside the view.
     */
    private val strokeWidth: Float = viewDimenFloat(R.dimen.convert_8px)
    private val coverTools by lazy(LazyThreadSafetyMode.NONE) { CoverTools(context) }
    private val icDeleteWidth by lazy(LazyThreadSafetyMode.NONE) { dpToPx(48) }
    private val icDeleteHeigh by lazy(LazyThreadSafetyMode.NONE) { dpToPx(32) }
    private val icDeleteMargin by lazy(LazyThreadSafetyMode.NONE) { dpToPx(12) }
    private var showCover = false
    private var cornerRadius = 0f
    /**
     * Null until drawDeleteIcon first runs; until then onTouch never reports a delete.
     */
    private var deleteRect: Rect? = null
    /**
     * Set on ACTION_DOWN and compared on ACTION_UP to tell a tap from a drag.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f
    private val touchSlop: Int
    private var deleteIcon: Drawable? = null
    private var mediaItemListener: ImageActionListener? = null

    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        paint.color = ContextCompat.getColor(context, R.color.my_plus_theme_color)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        setOnTouchListener(this)
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Recomputed from the current width on each draw; with width 1000 and the box at 144, 96 and
     * 36 px, it is Rect(820, paddingTop + 36, 964, paddingTop + 132).
     */
    fun drawDeleteIcon(canvas: Canvas) {
        deleteRect =
            Rect(width - icDeleteWidth - icDeleteMargin, paddingTop + icDeleteMargin, width - icDeleteMargin,
                paddingTop + icDeleteHeigh + icDeleteMargin)
        if (deleteIcon == null ) {
            deleteIcon =  ContextCompat.getDrawable(context, R.drawable.icon_article_medial_delete )
        }
        deleteIcon?.let { it.bounds = deleteRect!! }
        deleteIcon?.draw(canvas)
    }

    /**
     * Padding is zeroed, so the paddingTop and paddingBottom offsets used in onDraw are 0 after
     * this unless padding is set again.
     */
    fun applySize(width: Int, height: Int) {
                        if (layoutParams == null) {
                            val layoutParams = LinearLayout.LayoutParams(width, height)
                            setLayoutParams(layoutParams)
                        } else {
                            layoutParams.width = width
                            layoutParams.height = height
                            requestLayout()
                        }
                        setPadding(0, 0, 0, 0)
                    }
    /**
     * limitWidth is the screen width minus a convert_54px margin on each side. At limitWidth 1000,
     * a 500x400 image keeps its size, 800x2000 becomes 1000x1500 with limitHeight (capped at 1.5
     * times the width) or 1000x2500 without it, and unknown sizes get 1000x1500.
     */
    @SuppressLint("CheckResult")
    fun bindMediaItem(mediaItem: MediaItem, richConfig: EditorConfig, limitHeight: Boolean) {
        cornerRadius = richConfig.imageRoundCorners
        setCornerRadius(cornerRadius.toInt())
        val limitWidth = ScreenUtils.screenWidth(context) - 2 * viewDimenPixels(R.dimen
            .convert_54px)
        // Zero or negative sides skip the ratio math, where they would make the divisor zero or
        // infinite.
        if (mediaItem.mediaWidth > 0 && mediaItem.mediaHeight > 0) {
            // 小图不需要按照固定尺寸缩放
            if (mediaItem.mediaWidth < 600&& mediaItem.mediaHeight < 600) {
                // Both sides must be under 600, so 500x700 is scaled instead, to 1000x1400 at
                // limitWidth 1000.
                applySize(mediaItem.mediaWidth, mediaItem.mediaHeight)
            } else if (limitHeight ){
                applySize(limitWidth, min(limitWidth * 1.5f,limitWidth
                / (mediaItem.mediaWidth.toFloat()/mediaItem.mediaHeight.toFloat())).toInt())
            } else  {
                applySize(limitWidth, (limitWidth / (mediaItem.mediaWidth.toFloat()/mediaItem.mediaHeight.toFloat()))
                    .toInt())
            }
        } else {
            applySize(limitWidth, (limitWidth * 1.5f).toInt())
        }
                    // Remote items load what toWebpUrl builds from path; local items load
                    // thumbPath.
                    if (mediaItem.isRemote) {
                        ImageLoader.loadWithCallback(this, ImageLoader.toWebpUrl(mediaItem.path))
                    } else {
                        ImageLoader.loadWithCallback(this, mediaItem.thumbPath)
        }

                }

                /**
                 * Drawn after super.onDraw in the order pill, border, delete icon, so the icon
                 * stays on top.
                 */
                override fun onDraw(canvas: Canvas) {
                    super.onDraw(canvas)
                    if (showCover) {
                        paint.color = Color.parseColor("#BF333333")
                        paint.style = Paint.Style.FILL
                        val coverText =  coverTools.coverText
                        // The sum is gap, icon, start padding, text and end padding; with 24, 54,
                        // 12, 100 and 36 px it is 226, right-aligned at the view edge.
                        val coverWidth =
                            coverTools.iconSize + coverTools.pillPaddingStart + coverTools.textPaint.measureText(coverText) + coverTools.pillPaddingEnd + coverTools.pillWidth
                        coverTools.pillRect.set(width.toFloat() - coverWidth,
                            paddingTop.toFloat(),
                            width.toFloat(),
                            coverTools.pillHeight.toFloat() + paddingTop
                        )
                        coverTools.pillPath.reset()
                        coverTools.pillPath.addRoundRect(
                            coverTools.pillRect,
                            coverTools.cornerRadii,
                            Path.Direction.CW
                        )
                        // The icon is a pillWidth square placed iconSize from the pill's left edge
                        // and pillTop down, so it sits centered vertically.
                        coverTools.coverIcon?.bounds =
                            Rect(
                                (coverTools.pillRect.left + coverTools.iconSize).toInt(),
                                (coverTools.pillRect.top + coverTools.pillTop).toInt(),
                                (coverTools.pillRect.left + coverTools.iconSize + coverTools.pillWidth).toInt(),
                                (coverTools.pillRect.top + coverTools.pillTop + coverTools.pillWidth).toInt()
                            )
                        canvas.drawPath(coverTools.pillPath, paint)
                        coverTools.coverIcon?.draw(canvas)
                        // Center plus half the font box height reaches the box bottom; subtracting
                        // fontMetrics.bottom moves up to the baseline.
                        val metrics = coverTools.textPaint.fontMetricsInt
                        val textHeight = metrics.bottom - metrics.top + metrics.leading
                        canvas.drawText(
                            coverText,
                            coverTools.pillRect.left + coverTools.iconSize + coverTools.pillWidth + coverTools.pillPaddingStart,
                            (coverTools.pillRect.centerY() + textHeight / 2f - coverTools.textPaint.fontMetrics.bottom),
                            coverTools.textPaint
                        )
                    }
                    if (hasFocus()) {
                        paint.color = ContextCompat.getColor(context, R.color.my_plus_theme_color)
                        paint.style = Paint.Style.STROKE
                        paint.strokeWidth = strokeWidth
                        canvas.drawRoundRect(strokeWidth / 2, paddingTop + strokeWidth / 2,
                            (width - strokeWidth / 2), height.toFloat() - paddingBottom - strokeWidth / 2,
                            cornerRadius, cornerRadius, paint)
                    }
                    if (isEditable) {
                        drawDeleteIcon(canvas)
                    }
                }


                override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
                    super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
                    // onDraw reads hasFocus, so this redraw adds or removes the border.
                    invalidate()
                }

                /**
                 * Consumes only recognized taps; every other event goes to the superclass
                 * onTouchEvent, whose result is returned.
                 */
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            touchDownX = event.x
                            touchDownY = event.y
                        }

                        MotionEvent.ACTION_UP -> {
                            val x = event.x
                            val y = event.y
                            // With a slop of 24, a move of 10 by 30 px counts as a drag, not a
                            // tap.
                            if (abs(x - touchDownX) < touchSlop && abs(y - touchDownY) < touchSlop) {
                                // Checked before the edit case, so the icon deletes with or
                                // without focus.
                                if (deleteRect != null && deleteRect!!.contains(event.x.toInt(), event.y.toInt()) && isEditable) {
                                    mediaItemListener?.onDelete()
                                    return true
                                } else if (isEditable && hasFocus()) {
                                    mediaItemListener?.onEditRequested()
                                    return true
                                }
                            }
                        }
                    }
                    return super.onTouchEvent(event)
                }

                fun setShowCoverState(isCover: Boolean) {
                    showCover = isCover
                    invalidate()
                }

                /**
                 * Built once per view; pillRect and pillPath are overwritten each frame instead of
                 * being allocated in onDraw.
                 */
                class CoverTools(context: Context) {
                    val pillPaddingEnd: Int = dimenPixels( R.dimen.convert_36px)
                    val pillPaddingStart: Int = dimenPixels( R.dimen.convert_12px)
                    val iconSize: Int = dimenPixels( R.dimen.convert_24px)
                    val pillHeight: Int = dimenPixels( R.dimen.convert_84px)
                    val pillWidth: Int = dimenPixels( R.dimen.convert_54px)
                    val cornerRadius: Float = dimenFloat( R.dimen.convert_12px)
                    /**
                     * This is the vertical gap that centers the icon; with 84 and 54 px it is 15.
                     */
                    val pillTop = (pillHeight - pillWidth) / 2
                    /**
                     * Pairs run top-left, top-right, bottom-right, bottom-left, so only the
                     * top-right and bottom-left corners are rounded.
                     */
                    val cornerRadii = floatArrayOf(0f, 0f, cornerRadius, cornerRadius, 0f, 0f, cornerRadius, cornerRadius)

                    val pillRect = RectF()
                    val pillPath = Path()

                    val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                        textSize = dimenFloat( R.dimen.convert_39px)

                        color = Color.WHITE

                        typeface = ViewUtil.getMediumTypeface()
                    }

                    val coverText = context.getString(R.string.post_edit_cover_state)
                    /**
                     * This may be null, hence the safe calls in onDraw.
                     */
                    val coverIcon = AppCompatResources.getDrawable(context, R.drawable.galtanor_ic_post_edit_cover)
                }

                /**
                 * A later call replaces the listener; with none set, delete and edit taps are
                 * still consumed.
                 */
                fun setMediaItemClickInter(listener: ImageActionListener) {
                    this.mediaItemListener = listener
                }

                interface ImageActionListener {
                    fun onDelete()
                    fun onEditRequested()
                }
            }
