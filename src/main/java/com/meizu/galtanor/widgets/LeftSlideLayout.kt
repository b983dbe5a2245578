/*
 * Implements a horizontal row whose content can be dragged left by up to menuWidthPx pixels to
 * reveal a menu, by scrolling the whole layout rather than moving its children. A gesture first
 * passes through onInterceptTouchEvent, which takes it over once a leftward horizontal drag passes
 * the touch slop and the vertical travel. onTouchEvent then maps finger travel to scrollX and, on
 * release, calls settleMenu to animate to fully open or fully closed. downRawX, downRawY and
 * parentInterceptAllowed are shared by both handlers across a gesture, and scrollAnimator holds
 * the open or close animation. An optional RecyclerView is told when to stop or resume
 * intercepting, and STatusChangeListener hears whether the menu ends open or closed.
 */
package com.meizu.galtanor.widgets

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.cyderix.dreamcar.R.styleable as Styleable

import kotlin.math.abs

class LeftSlideLayout constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private var context: Context? = null
    var touchSlop = 0 // 系统能识别的左右滑动的距离
    var menuWidthPx = 0 //菜单宽建（px）
    var downRawX = 0f // 手指摁下的原始x轴坐标
    var downRawY = 0f // 手指摁下的原始y轴坐标
    var pressRawX = 0f // touch事件记录摁下的x位置
    var clickSlop = 50f //判断点击的滑动范围
    private var statusChangeListener: STatusChangeListener? = null
    /**
     * Holds the current scroll animation; both places that create one call cancelScrollAnimation
     * first, so two animators never drive scrollX at once.
     */
    private var scrollAnimator: ValueAnimator? = null
    /**
     * Length of each open or close animation in milliseconds.
     */
    private val animDuration = 200
    var menuWidth = 76f
    var contentView: View? = null
    var menuView: View? = null
    private var recyclerView: RecyclerView? = null


    private var enableSwipe: Boolean = true //是否开启侧滑
    /**
     * Is true at the start of each gesture. The first request sent to the RecyclerView during a
     * move sets it false, so that request goes out once. UP or CANCEL set it back to true when a
     * RecyclerView is attached.
     */
    var parentInterceptAllowed = true //取消父控件拦截事件


    /**
     * ValueAnimator.end() jumps the animation to its final value, so the update listener scrolls
     * straight to the target before the animator is cancelled and dropped. A touch that lands
     * mid-animation therefore snaps the layout to where it was heading.
     */
    fun cancelScrollAnimation() {
        if (scrollAnimator == null) return
        scrollAnimator!!.end()
        scrollAnimator!!.cancel()
        scrollAnimator = null
    }

    /**
     * Called from init: reads the menu width, caches the platform touch slop and makes the layout
     * a transparent, horizontal LinearLayout before looking up the tagged children.
     */
    fun initAttributes(context: Context?, attrs: AttributeSet?) {
        this.context = context
        val typedArray: TypedArray? =
            context?.obtainStyledAttributes(attrs, Styleable.LeftSlideLayout)
        // Reads the first attribute of the LeftSlideLayout styleable as a dimension already
        // converted to pixels, and falls back to 100 px when it is absent.
        menuWidth = typedArray?.getDimension(
            0,
            100f
        ) ?: 100f
        typedArray?.recycle()
        touchSlop = ViewConfiguration.get(context!!).scaledTouchSlop
        // Truncates to whole pixels because scrollX and the animators use Int; for example, 120.6
        // becomes 120.
        menuWidthPx = menuWidth.toInt()
        setBackgroundColor(Color.TRANSPARENT)
        orientation = HORIZONTAL
        findContentAndMenuViews()
    }

    /**
     * Searches this view and its descendants by tag; when a lookup finds nothing, the previously
     * stored reference is kept rather than cleared.
     */
    fun findContentAndMenuViews() {
        //获取到编写规则的view
        val contentView = findViewWithTag<View>("content_view")
        val menuView = findViewWithTag<View>("menu_view")
        if (contentView != null) {
            this.contentView = contentView
        }
        if (menuView != null) {
            this.menuView = menuView
        }
    }

    /**
     * Animates scrollX back to 0 without calling the status listener, and does nothing when the
     * layout is already at 0.
     */
    fun smoothCloseMenu() {
        val from = scrollX
        if (from == 0) return
        cancelScrollAnimation()
        scrollAnimator = ValueAnimator.ofInt(from, 0)
        scrollAnimator?.addUpdateListener { animation -> onCloseAnimationUpdate( animation) }
        scrollAnimator?.duration = animDuration.toLong()
        scrollAnimator?.start()
    }

    private fun onCloseAnimationUpdate(animation: ValueAnimator) {
        scrollTo(animation.animatedValue as Int, 0)
    }

    /**
     * Decides the final state from the current scroll. At exactly 0 or menuWidthPx nothing
     * animates, and the listener is only told the present state. Otherwise it animates to the
     * nearer end and reports that end right away, before the animation finishes.
     */
    fun settleMenu() {
        val from = scrollX
        if (from == menuWidthPx || from == 0) {
            if (statusChangeListener != null) {
                statusChangeListener!!.onStatusChanged(from == menuWidthPx)
            }
            return
        }
        cancelScrollAnimation()
        // Half the menu width is the threshold: with menuWidthPx 100, a scrollX of 50 or 60 opens
        // fully and 49 or 40 closes. Integer division rounds an odd width down, so a width of 101
        // uses 50.
        if (from >= menuWidthPx / 2) {
            scrollAnimator = ValueAnimator.ofInt(from, menuWidthPx)
            scrollAnimator?.addUpdateListener { animation -> onOpenAnimationUpdate( animation) }
            scrollAnimator?.duration = animDuration.toLong()
            scrollAnimator?.start()
            if (statusChangeListener != null) {
                statusChangeListener!!.onStatusChanged(true)
            }
        } else {
            scrollAnimator = ValueAnimator.ofInt(from, 0)
            scrollAnimator?.addUpdateListener { animation -> onSettleAnimationUpdate(animation) }
            scrollAnimator?.duration = animDuration.toLong()
            scrollAnimator?.start()
            if (statusChangeListener != null) {
                statusChangeListener!!.onStatusChanged(false)
            }
        }
    }

    private fun onSettleAnimationUpdate(animation: ValueAnimator) {
        scrollTo(animation.animatedValue as Int, 0)
    }

    private fun onOpenAnimationUpdate(animation: ValueAnimator) {
        scrollTo(animation.animatedValue as Int, 0)
    }


    /**
     * Leaves the gesture to the children until it looks like a leftward swipe. On MOVE it returns
     * false, and releases the RecyclerView, when swipe is off, when the finger went right, or when
     * vertical travel passes the slop and exceeds horizontal travel. It returns true, handing the
     * gesture to onTouchEvent, once horizontal travel passes the slop and is at least the vertical
     * travel.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val currentX = scrollX //当前的位移
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Adding scrollX folds the current opening into the start point, so downRawX minus
                // a later rawX equals the target scroll. Example: open at 100 with a touch at 300
                // gives 400, and moving to 350 asks for scroll 50.
                downRawX = ev.rawX + currentX
                downRawY = ev.rawY
                //滑动中点击停止动画
                cancelScrollAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!enableSwipe) {
                    if (recyclerView != null && parentInterceptAllowed) {
                        recyclerView?.requestDisallowInterceptTouchEvent(false)
                        parentInterceptAllowed = false
                    }
                    return false
                }
                if (downRawX - ev.rawX < 0) {
                    //向右滑动不需要侧滑效果，撤销事件拦截
                    if (recyclerView != null && parentInterceptAllowed) {
                        recyclerView?.requestDisallowInterceptTouchEvent(false)
                        parentInterceptAllowed = false
                    }
                    return false
                }
                // Horizontal travel is downRawX - rawX - scrollX, which equals the raw distance
                // moved as long as the layout has not scrolled since DOWN.
                if (abs(ev.rawY - downRawY) >= touchSlop && abs(ev.rawY - downRawY) > abs(downRawX - ev.rawX - scrollX)) {
                    if (recyclerView != null && parentInterceptAllowed) {
                        recyclerView?.requestDisallowInterceptTouchEvent(false)
                        parentInterceptAllowed = false
                    }
                    return false
                }
                if (abs(downRawX - ev.rawX - scrollX) >= touchSlop && abs(ev.rawY - downRawY) <= abs(
                        downRawX - ev.rawX - scrollX
                    )
                ) {
                    if (recyclerView != null && parentInterceptAllowed) {
                        recyclerView?.requestDisallowInterceptTouchEvent(true)
                        parentInterceptAllowed = false
                    }
                    return true
                }
            }
            // UP and CANCEL end the gesture: the RecyclerView may intercept again, and the
            // once-per-gesture flag is reset.
            MotionEvent.ACTION_UP -> {
                if (recyclerView != null) {
                    recyclerView?.requestDisallowInterceptTouchEvent(false)
                    parentInterceptAllowed = true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (recyclerView != null) {
                    recyclerView?.requestDisallowInterceptTouchEvent(false)
                    parentInterceptAllowed = true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val currentX = scrollX //当前的位移
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // pressRawX keeps the raw start without the scroll offset and is used only for the
                // click test on UP.
                pressRawX = ev.rawX
                downRawX = ev.rawX + currentX
                downRawY = ev.rawY
                cancelScrollAnimation()
            }
            MotionEvent.ACTION_MOVE -> {
                if (!enableSwipe) {
                    if (recyclerView != null && parentInterceptAllowed) {
                        recyclerView?.requestDisallowInterceptTouchEvent(false)
                        parentInterceptAllowed = false
                    }
                    return false
                }
                if (downRawX - ev.rawX < 0) {
                    //向右滑动不需要侧滑效果，撤销事件拦截
                    if (recyclerView != null && parentInterceptAllowed) {
                        recyclerView?.requestDisallowInterceptTouchEvent(false)
                        parentInterceptAllowed = false
                    }
                }
                if (abs(ev.rawY - downRawY) >= touchSlop && abs(ev.rawY - downRawY) > abs(downRawX - ev.rawX - scrollX)) {
                    if (recyclerView != null && parentInterceptAllowed) {
                        recyclerView?.requestDisallowInterceptTouchEvent(false)
                        parentInterceptAllowed = false
                    }
                }
                if (abs(downRawX - ev.rawX - scrollX) >= touchSlop && abs(ev.rawY - downRawY) <= abs(
                        downRawX - ev.rawX - scrollX
                    )
                ) {
                    if (recyclerView != null && parentInterceptAllowed) {
                        recyclerView?.requestDisallowInterceptTouchEvent(true)
                        parentInterceptAllowed = false
                    }
                }
                //处理边界值
                var dOffset = downRawX - ev.rawX
                // Clamps the offset to 0..menuWidthPx and moves downRawX on overshoot, so
                // reversing direction responds at once. With menuWidthPx 100, downRawX 400 and
                // rawX 250, the offset 150 becomes 100 and downRawX becomes 350; moving back to
                // 260 then gives 90.
                if (dOffset > menuWidthPx) {
                    downRawX = ev.rawX + menuWidthPx
                }
                if (dOffset < 0) {
                    downRawX = ev.rawX
                }
                if (dOffset > menuWidthPx) {
                    dOffset = menuWidthPx.toFloat()
                }
                if (dOffset < 0) {
                    dOffset = 0f
                }
                if (dOffset <= menuWidthPx && dOffset >= 0) {
                    scrollTo(dOffset.toInt(), 0)
                }

            }
            MotionEvent.ACTION_UP -> {
                if (recyclerView != null) {
                    recyclerView?.requestDisallowInterceptTouchEvent(false)
                    parentInterceptAllowed = true
                }
                // Settles before the click check, so a release near the press point on a half-open
                // row both snaps the row and clicks.
                settleMenu()
                // A release within clickSlop pixels of the press point, measured horizontally,
                // counts as a click; vertical travel is not checked.
                if (abs( pressRawX - ev.rawX) < clickSlop) {
                    performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                if (recyclerView != null) {
                    recyclerView?.requestDisallowInterceptTouchEvent(false)
                    parentInterceptAllowed = true
                }
                settleMenu()
            }
        }
        // Consuming DOWN makes this view the target for the rest of the gesture.
        return true
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }
    /**
     * Runs after the property initializers above have set their defaults.
     */
    init {
        initAttributes(context, attrs)
    }

    /**
     * Receives true when settleMenu leaves or finds the menu open, and false when closed.
     */
    interface STatusChangeListener {
        fun onStatusChanged(show: Boolean)
    }
    companion object {
        val TAG = LeftSlideLayout::class.java.simpleName
    }

    /**
     * Turning swipe off makes both MOVE handlers return false before any scroll, but it does not
     * close a menu that is already open.
     */
    fun setEnableSwipe(enableSwipe: Boolean) {
        this.enableSwipe = enableSwipe
    }

    /**
     * The RecyclerView given here receives requestDisallowInterceptTouchEvent calls during swipes;
     * passing null stops those calls.
     */
    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    fun setStatusChangeLister(statusChangeLister: STatusChangeListener?) {
        this.statusChangeListener = statusChangeLister
    }
}
