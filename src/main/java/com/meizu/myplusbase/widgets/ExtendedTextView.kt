/*
 * Extends a text view with compound drawables declared through ExtendedTextView attributes, a
 * rounded background behind the text, and a line near the bottom edge. init reads one shared size,
 * offset and tint for the four drawables and installs them. setLeftDrawableRes and loadImage later
 * replace the left or right slot; loadImage fetches the right image with Glide and installs it
 * when the load completes. onDraw paints the rounded shape, filled or outlined according to
 * strokeStyle, and the line before delegating to the superclass, so text and drawables appear on
 * top.
 */
package com.meizu.myplusbase.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.meizu.myplusbase.utils.dimenFloat as dimen
import com.cyderix.dreamcar.R.dimen as DimenRes
import com.cyderix.dreamcar.R.styleable as AttrStyleables

class ExtendedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * A value of 0 disables the line drawn in onDraw; it is set through setRenderTopDivider.
     */
    private var topDividerColor = 0
    private var dividerHeight = dimen(DimenRes.dividerHeight)
    /**
     * Shared by the background and the line. onDraw resets its style and color before each use,
     * and it is created lazily on first access without synchronization.
     */
    private val extBackgroundPaint by lazy(LazyThreadSafetyMode.NONE) { Paint(Paint.ANTI_ALIAS_FLAG) }

    private var tintColor: Int
    private var cornerRadius: Float
    private var strokeWidth: Float
    private var backgroundColor: Int
    /**
     * 0 fills the background shape; any other value outlines it with strokeWidth.
     */
    private var strokeStyle: Int


    private var leftDrawable: Drawable? = null
    private var topDrawable: Drawable? = null
    private var rightDrawable: Drawable? = null
    private var bottomDrawable: Drawable? = null


    /**
     * A tint color of 0 means no tint, so the drawables keep their own colors.
     */
    private fun applyTint() {
        if (leftDrawable != null && tintColor != 0) {
            DrawableCompat.setTint(leftDrawable!!, tintColor)
        }
        if (topDrawable != null && tintColor != 0) {
            DrawableCompat.setTint(topDrawable!!, tintColor)
        }
        if (rightDrawable != null && tintColor != 0) {
            DrawableCompat.setTint(rightDrawable!!, tintColor)
        }
        if (bottomDrawable != null && tintColor != 0) {
            DrawableCompat.setTint(bottomDrawable!!, tintColor)
        }
    }


    /**
     * With a null model, the pending Glide request for this view is cleared and the right slot is
     * left empty while the other three fields are reinstalled; the rightDrawable field keeps its
     * last value. Otherwise the image loads with a cross-fade and, once ready, becomes the right
     * drawable, bounded to width by height, with the drawable padding replaced only when padding
     * is non-null.
     */
    fun loadImage(model: Any?, width: Int, height: Int, padding: Int?) {
        if (model == null) {
            Glide.with(this).clear(this)
            applyTint()
            setCompoundDrawables(
                leftDrawable, topDrawable, null, bottomDrawable
            )
        } else {
            Glide.with(this).load(model).transition(DrawableTransitionOptions.withCrossFade())
                .into(object : CustomViewTarget<ExtendedTextView, Drawable>(this) {

                    // A failed or cleared load leaves the current compound drawables unchanged.
                    override fun onLoadFailed(errorDrawable: Drawable?) {}
                    override fun onResourceReady(
                        resource: Drawable, transition: Transition<in Drawable>?
                    ) {
                        applyTint()
                        rightDrawable = resource
                        resource.setBounds(0, 0, width, height)
                        if (padding != null) {
                            compoundDrawablePadding = padding
                        }
                        setCompoundDrawables(
                            leftDrawable, topDrawable, rightDrawable, bottomDrawable
                        )
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {}
                })
        }
    }

    /**
     * Passing 0 removes the left drawable. The top, right and bottom slots are taken from what the
     * view currently shows, not from the fields. The new drawable is tinted no differently from
     * how it loads, and is drawn at width by height.
     */
    fun setLeftDrawableRes(@DrawableRes imageRes: Int, width: Int, height: Int) {
        if (imageRes == 0) {
            leftDrawable = null
            setCompoundDrawables(
                leftDrawable,
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3])
        } else {
            // The !! throws a NullPointerException if the resource yields no drawable.
            val d = ContextCompat.getDrawable(context, imageRes)!!
            d.setBounds(0, 0, width, height)
            leftDrawable = d
            setCompoundDrawables(
                leftDrawable,
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3])
        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, AttrStyleables.ExtendedTextView)
        // A single width, height and top offset is shared by all four drawables.
        val width = typedArray.getDimensionPixelSize(AttrStyleables.ExtendedTextView_drawableWidth, 0)
        val height = typedArray.getDimensionPixelSize(AttrStyleables.ExtendedTextView_drawableHeight, 0)
        val top = typedArray.getDimensionPixelSize(AttrStyleables.ExtendedTextView_drawableOffsetTop, 0)
        tintColor = typedArray.getColor(AttrStyleables.ExtendedTextView_drawableTint, 0)
        cornerRadius = typedArray.getDimension(AttrStyleables.ExtendedTextView_cornerRadius, 0f)
        backgroundColor = typedArray.getColor(AttrStyleables.ExtendedTextView_extBackgroundColor, 0)
        strokeWidth = typedArray.getDimension(AttrStyleables.ExtendedTextView_strokeWidth, 0F)
        strokeStyle = typedArray.getInt(AttrStyleables.ExtendedTextView_strokeStyle, 0)
        leftDrawable = typedArray.getDrawable(AttrStyleables.ExtendedTextView_drawableLeft)
        topDrawable = typedArray.getDrawable(AttrStyleables.ExtendedTextView_drawableTop)
        rightDrawable = typedArray.getDrawable(AttrStyleables.ExtendedTextView_drawableRight)
        bottomDrawable = typedArray.getDrawable(AttrStyleables.ExtendedTextView_drawableBottom)
        if (leftDrawable != null) {
            if (tintColor != 0) {
                DrawableCompat.setTint(leftDrawable!!, tintColor)
            }
            // Bounds are set only when both sizes are positive; otherwise the drawable keeps the
            // bounds it came with. For example, width 24, height 24 and top 4 give bounds (0, 4,
            // 24, 28), shifting the image 4 px down.
            if (width > 0 && height > 0) {
                leftDrawable!!.setBounds(0, top, width, height + top)
            }
        }
        if (topDrawable != null) {
            if (tintColor != 0) {
                DrawableCompat.setTint(topDrawable!!, tintColor)
            }
            if (width > 0 && height > 0) {
                topDrawable!!.setBounds(0, top, width, height + top)
            }
        }
        if (rightDrawable != null) {
            if (tintColor != 0) {
                DrawableCompat.setTint(rightDrawable!!, tintColor)
            }
            if (width > 0 && height > 0) {
                rightDrawable!!.setBounds(0, top, width, height + top)
            }
        }
        if (bottomDrawable != null) {
            if (tintColor != 0) {
                DrawableCompat.setTint(bottomDrawable!!, tintColor)
            }
            if (width > 0 && height > 0) {
                bottomDrawable!!.setBounds(0, top, width, height + top)
            }
        }
        // setCompoundDrawables, unlike the intrinsic-bounds variant, draws each drawable at the
        // bounds set above.
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
        typedArray.recycle()
    }


    /**
     * Leaves strokeStyle as it is. The shape is drawn only if both color and radius satisfy the
     * check in onDraw.
     */
    fun setCornerRadiusAndColor(radius: Float, color: Int) {
        cornerRadius = radius
        backgroundColor = color
        extBackgroundPaint.color = backgroundColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Requires a nonzero color and a positive radius, so no background is drawn with square
        // corners.
        if (backgroundColor != 0 && cornerRadius > 0) {
            if (strokeStyle == 0) {
                extBackgroundPaint.style = Paint.Style.FILL
            } else {
                extBackgroundPaint.style = Paint.Style.STROKE
            }
            extBackgroundPaint.color = backgroundColor
            if (strokeWidth != 0f) {
                extBackgroundPaint.strokeWidth = strokeWidth
            }
            // Insets by half the stroke width so an outline stays inside the view. For example, a
            // stroke of 2 draws from (1, 1) to (width - 1, height - 1).
            canvas.drawRoundRect(strokeWidth / 2,
                strokeWidth / 2,
                width - strokeWidth / 2,
                height - strokeWidth / 2,
                cornerRadius,
                cornerRadius,
                extBackgroundPaint)
        }
        // Draws a line of stroke width dividerHeight from (0, height - dividerHeight) to (width,
        // height), along the bottom of the view.
        if (topDividerColor != 0) {
            extBackgroundPaint.style = Paint.Style.FILL
            extBackgroundPaint.color = topDividerColor
            extBackgroundPaint.strokeWidth = dividerHeight.toFloat()
            canvas.drawLine(0f,
                (height - dividerHeight).toFloat(),
                width.toFloat(),
                height.toFloat(),
                extBackgroundPaint)
        }
        // Called last so the text and compound drawables paint over the background and line.
        super.onDraw(canvas)
    }


    /**
     * Also switches the shape to an outline.
     */
    fun setExBackgroundColorStrock(exBgColor: Int) {
        backgroundColor = exBgColor
        extBackgroundPaint.color = backgroundColor
        strokeStyle = 1
        invalidate()
    }

    /**
     * Keeps the current fill or outline style.
     */
    fun setExtBackgroundColor(exBgColor: Int) {
        backgroundColor = exBgColor
        extBackgroundPaint.color = backgroundColor
        invalidate()
    }

    /**
     * Also switches the shape back to a fill.
     */
    fun setExtBackgroundColorFill(exBgColor: Int) {
        backgroundColor = exBgColor
        extBackgroundPaint.color = backgroundColor
        strokeStyle = 0
        invalidate()
    }

    fun setRenderTopDivider(dividerColor: Int) {
        topDividerColor = dividerColor
        invalidate()
    }

    /**
     * Clears only the view's slots; the fields keep their drawables, so a later loadImage(null)
     * reinstalls left, top and bottom.
     */
    fun clearDrawables() {
        this.setCompoundDrawables(null, null, null, null)
    }
}
