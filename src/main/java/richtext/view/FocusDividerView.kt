/*
 * Draws a horizontal divider that turns into a deletable, highlighted block while it holds focus.
 * onDraw branches on hasFocus(): unfocused, it draws a full-width line; focused, it draws a
 * shorter line and a tinted rounded rectangle, leaving a right-hand strip where the delete icon is
 * drawn. onFocusChanged redraws so the two looks swap. Touch handling uses that same right-hand
 * strip: a DOWN inside it while focused arms a delete, and the matching UP either runs the delete
 * callback or asks for the soft keyboard.
 */
package richtext.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.meizu.myplusbase.utils.dp as dpToPx
import com.meizu.myplusbase.utils.dimenFloat as getDimen
import com.meizu.myplusbase.utils.dimenPx as getDimenPixelSize
import com.cyderix.dreamcar.R

class FocusDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var deleteIcon: Drawable? = null

    private val strokeWidth = getDimen(R.dimen.convert_6px)
    private val cornerRadius = dpToPx(2F)
    /**
     * Width of the right-hand strip. It is cut from the focused line and highlight, and it is also
     * the touch area that arms a delete.
     */
    private val deleteAreaWidth = getDimen(R.dimen.convert_84px)
    private val iconSize = getDimenPixelSize(R.dimen.galtanor_common_icon_size)

    // 按下时是否落在右侧删除区域内
    private var deleteArmed = false

    init {
        linePaint.color = ContextCompat.getColor(context, R.color.bbs_auto_black_color_15)
        linePaint.style = Paint.Style.FILL
        // drawLine takes its thickness from strokeWidth even though the style is FILL.
        linePaint.strokeWidth = getDimen(R.dimen.convert_2px)

        fillPaint.color = Color.parseColor("#33206CFF")
        fillPaint.style = Paint.Style.FILL
        fillPaint.strokeWidth = strokeWidth
    }

    /**
     * Loads the icon on first use and caches it, so later draws reuse the same Drawable.
     */
    private fun getIconDelete(): Drawable? {
        if (deleteIcon == null) {
            deleteIcon = ContextCompat.getDrawable(context, R.drawable.icon_article_divider_del)
        }
        return deleteIcon
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The line's y is (height + paddingTop) / 2, the middle of the area below the top padding;
        // with height 40 and paddingTop 10 it is drawn at y = 25.
        val paddingTop = paddingTop
        if (hasFocus()) {
            canvas.drawLine(
                0F,
                (height + paddingTop) / 2F,
                width - deleteAreaWidth,
                (height + paddingTop) / 2F,
                linePaint
            )
            canvas.drawRoundRect(
                0F,
                paddingTop.toFloat(),
                width - deleteAreaWidth,
                height - paddingBottom.toFloat(),
                cornerRadius,
                cornerRadius,
                fillPaint
            )
            val iconDelete = getIconDelete()
            if (iconDelete != null) {
                // Places a square of iconSize at the right edge, vertically centred on the line's
                // y; with height 40, paddingTop 10 and iconSize 20 the bounds are top 15 and
                // bottom 35, using integer division.
                iconDelete.setBounds(
                    width - iconSize,
                    (height + paddingTop - iconSize) / 2,
                    width,
                    (height + paddingTop + iconSize) / 2
                )
                iconDelete.draw(canvas)
            }
        } else {
            canvas.drawLine(
                0F,
                (height + paddingTop) / 2F,
                width.toFloat(),
                (height + paddingTop) / 2F,
                linePaint
            )
        }
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)

        // Redraw is needed because onDraw picks its look from hasFocus().
        invalidate()
    }


    private var clickDeleteCallback: (() -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Cleared on every DOWN so an arm left over from an earlier gesture cannot fire.
                deleteArmed = false

                if (hasFocus()) {
                    // Only x is tested, so any height within the view's right strip counts as the
                    // delete area.
                    if (event.x > width - deleteAreaWidth) {
                        deleteArmed = true
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                if (hasFocus()) {
                    // The delete fires based on where the gesture started; the UP position is not
                    // checked, so sliding out of the strip still deletes.
                    if (deleteArmed) {
                        clickDeleteCallback?.invoke()
                    } else {
                        // A tap outside the delete strip while focused asks for the soft keyboard;
                        // the safe cast makes this a no-op if the service is not an
                        // InputMethodManager.
                        context.getSystemService(Context.INPUT_METHOD_SERVICE)
                            .let { it as? InputMethodManager }
                            ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                    }
                    deleteArmed = false
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                deleteArmed = false
            }
        }

        // Later MOVE and UP events reach this method only if the DOWN was consumed, which View's
        // own handling does when the view is clickable.
        return super.onTouchEvent(event)
    }

    /**
     * Replaces any earlier callback; only one listener is kept.
     */
    fun setClickDeleteCallback(callback: () -> Unit) {
        clickDeleteCallback = callback
    }
}
