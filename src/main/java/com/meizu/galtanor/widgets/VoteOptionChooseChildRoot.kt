/*
 * Draws a vote option as a rounded box behind its child views: track colour, a choice icon on the
 * right, a progress fill that can animate in, and a border when selected. The icon comes from the
 * current DrawableProvider, swapped by the set*Style methods. setVoteTargetProgress sets the fill
 * share at once and startProgressAnimation grows it from zero; dispatchDraw combines
 * targetProgress, animatedFraction and the selected state on every draw. fillStartX, read from
 * attributes at construction, is where the fill starts.
 */
package com.meizu.galtanor.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.color.colorOf
import app.util.getApplication
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.dp as dpToPx
import com.meizu.myplusbase.utils.dp as dpToPxF
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.R.styleable as MemberLayoutStyleable

class VoteOptionChooseChildRoot@JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttrs: Int = 0
):ConstraintLayout(context,attributeSet,defStyleAttrs) {

    /**
     * Supplies the icon for the selected or unselected state; a null result makes dispatchDraw
     * skip the icon.
     */
    interface DrawableProvider {
        /**
         * @param isSelected 当前是否选择
         * @return 获得对应的图标
         */
        fun getDrawable(isSelected: Boolean): Drawable?
    }

    /**
     * 单选的默认样式
     */
    class SingleChoiceDrawableProvider : DrawableProvider {
        /**
         * Each provider instance loads its two drawables from the application context on first
         * request and reuses them; a new provider starts with an empty cache.
         */
        private var selectedDrawable: Drawable? = null
        private var unselectedDrawable: Drawable? = null
        override fun getDrawable(isSelected: Boolean): Drawable? {
            if (isSelected) {
                if (selectedDrawable == null) {
                    selectedDrawable = ContextCompat.getDrawable(
                        getApplication(),
                        R.drawable.galtanor_ic_vote_single_enable
                    )
                }
                return selectedDrawable
            } else {
                if (unselectedDrawable == null) {
                    unselectedDrawable = ContextCompat.getDrawable(
                        getApplication(),
                        R.drawable.galtanor_ic_vote_single_disable
                    )
                }
                return unselectedDrawable
            }
        }
    }

    class MultiChoiceDrawableProvider : DrawableProvider {
        private var selectedDrawable: Drawable? = null
        private var unselectedDrawable: Drawable? = null
        override fun getDrawable(isSelected: Boolean): Drawable? {
            if (isSelected) {
                if (selectedDrawable == null) {
                    selectedDrawable = ContextCompat.getDrawable(
                        getApplication(),
                        R.drawable.galtanor_ic_vote_multi_enable
                    )
                }
                return selectedDrawable
            } else {
                if (unselectedDrawable == null) {
                    unselectedDrawable = ContextCompat.getDrawable(
                        getApplication(),
                        R.drawable.galtanor_ic_vote_multi_disable
                    )
                }
                return unselectedDrawable
            }
        }
    }

    object EmptyDrawableProvider : DrawableProvider {
        override fun getDrawable(isSelected: Boolean): Drawable? {
            return null
        }
    }

    private var targetProgress = 0f//投票比例

    private var drawableProvider: DrawableProvider = EmptyDrawableProvider //投票显示图标

    private var progressAnimator: ValueAnimator? = null

    private val iconSize: Int = dpToPx(20)
    private val selectedFillColor: Int = Color.parseColor("#33206CFF")//选中时选项的投票比例颜色
    private val unselectedFillColor = colorOf(this,R.color.white_10)//未选中时选项的投票比例颜色
    private val selectedColor = colorOf(this,R.color.my_plus_theme_color)//选中时边框的颜色
    private val trackColor = colorOf(this,R.color.white_5)//选项颜色
    private val iconMargin = dimenPx(this,R.dimen.convert_36px)//icon 右侧边距
    /**
     * Multiplies the fill width: 1 shows the fill in full, and the animator moves it from 0 to 1.
     */
    private var animatedFraction = 1f
    private val clipPath: Path
    private val cornerRadius = dpToPxF(2f)
    private val strokeWidth = dpToPxF(1f)
    private val paint: Paint
    /**
     * Set once in init from the first attribute of the styleable, default 0.
     */
    private var fillStartX = 0//比例开始的偏移量

    /**
     * The animator is built once and reused. A running animation is ended first, then the fraction
     * is reset to 0 so the fill restarts empty and grows over 500 ms, each update forcing a
     * redraw.
     */
    fun startProgressAnimation() {
        val animator = progressAnimator
        if (animator == null) {
            progressAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                setDuration(500)
                addUpdateListener { valueAnimator: ValueAnimator ->
                    this@VoteOptionChooseChildRoot.animatedFraction = valueAnimator.animatedValue as Float
                    invalidate()
                }
            }
        } else if (animator.isRunning) {
            animator.end()
        }
        animatedFraction = 0f
        progressAnimator?.start()
    }

    /**
     * Keeps the rounded clip outline matched to the current size; dispatchDraw clips the fill to
     * it so the fill follows the corners.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.reset()
        clipPath.addRoundRect(0f, 0f, w.toFloat(), h.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW)
    }

    /**
     * Dispatch draw event to child elements
     *
     * @param canvas Canvas to draw
     */
    override fun dispatchDraw(canvas: Canvas) {
        // Drawing order is track, icon, clipped fill, children, border: the fill paints over the
        // icon, children over the fill and the border over everything.
        paint.setStyle(Paint.Style.FILL)
        paint.setColor(trackColor)
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            cornerRadius,
            cornerRadius,
            paint
        )
        val isSelected = isSelected
        val checkDrawable = drawableProvider.getDrawable(isSelected)
        if (checkDrawable != null) {
            // Square icon of iconSize, right edge iconMargin from the right, vertically centred;
            // width 600, height 100, margin 36, size 60 give 504, 20, 564, 80.
            checkDrawable.setBounds(
                width - iconMargin - iconSize,
                (height - iconSize) / 2,
                width - iconMargin,
                (height + iconSize) / 2
            )
            checkDrawable.draw(canvas)
        }
        if (targetProgress > 0) {
            if (isSelected) {
                paint.setColor(selectedFillColor)
            } else {
                paint.setColor(unselectedFillColor)
            }
            paint.setStyle(Paint.Style.FILL)
            canvas.save()
            canvas.clipPath(clipPath)
            // Fill spans from fillStartX across the remaining width; width 500, fillStartX 100,
            // progress 0.5 and fraction 1 give a right edge of 100 + 400 * 0.5 = 300.
            canvas.drawRect(
                fillStartX.toFloat(),
                0f,//left,top
                fillStartX + (width - fillStartX) * targetProgress * animatedFraction,
                height.toFloat(),//right，bottom
                paint
            )
            canvas.restore()
        }
        super.dispatchDraw(canvas)
        paint.setStyle(Paint.Style.STROKE)
        if (isSelected) {
            paint.setColor(selectedColor)
            // Inset by half the stroke width so the whole stroke stays inside the view.
            canvas.drawRoundRect(
                strokeWidth / 2,
                strokeWidth / 2,
                width - strokeWidth / 2,
                height - strokeWidth / 2,
                cornerRadius,
                cornerRadius,
                paint
            )
        }
    }

    /**
     * Each style setter returns early if that provider type is already set, keeping its cached
     * drawables; otherwise it swaps the provider, enables the view and redraws.
     */
    fun setMultiChoiceStyle() {
        if (drawableProvider is MultiChoiceDrawableProvider) {
            return
        }
        drawableProvider = MultiChoiceDrawableProvider()
        isEnabled = true
        invalidate()
    }

    fun setSingleChoiceStyle() {
        if (drawableProvider is SingleChoiceDrawableProvider) {
            return
        }
        drawableProvider = SingleChoiceDrawableProvider()
        isEnabled = true
        invalidate()
    }

    fun setEmptyStyle() {
        if (drawableProvider is EmptyDrawableProvider) {
            return
        }
        drawableProvider = EmptyDrawableProvider
        isEnabled = true
        invalidate()
    }

    fun setVoteTargetProgress(targetProgress: Float){
        // Out-of-range input is clamped: 1.3 becomes 1 and -0.2 becomes 0. NaN passes through
        // unchanged but fails the > 0 test in dispatchDraw, so no fill is drawn.
        val value = when{
            targetProgress < 0 -> 0f
            targetProgress > 1 -> 1f
            else -> targetProgress
        }
        // Shows the new share at full width at once; calling startProgressAnimation afterwards
        // animates it from zero.
        animatedFraction = 1f//不需要动画
        this.targetProgress = value
        invalidate()
    }

    /**
     * Runs after all property initializers above, which is why paint and clipPath, declared
     * without values, are assigned here.
     */
    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        clipPath = Path()
        paint.setStrokeWidth(strokeWidth)

        val a = context.obtainStyledAttributes(attributeSet, MemberLayoutStyleable.voteOptionChooseChildRoot)
        fillStartX = a.getDimensionPixelSize(
            0,
            0
        )
        a.recycle()
    }

}
