/*
 * Turns raw touch events into taps on targets found by a callback's hit test. ACTION_DOWN records
 * the point and asks hitTest for a target; only a hit claims the gesture. Moving past the system
 * touch slop on either axis, or a cancel, stops tracking, and ACTION_UP calls onTap with the down
 * point and target only while still tracking. setHandler must be called first; without a handler
 * every event returns false.
 */
package app.image

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration

import kotlin.math.abs

class TouchGestureDetector(context: Context) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var handler: TouchCallback? = null

    var downX = 0f
    var downY = 0f
    var pressedTarget:Any? = null

    /**
     * 按下后移动未超出 touchSlop 时，松开才执行Tap
     */
    private var tracking = false

    fun setHandler(handler: TouchCallback){
        this.handler = handler
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        val handler = handler ?: return false
        when(event.action){
            MotionEvent.ACTION_DOWN->{
                downX = event.x
                downY = event.y
                // 检测点击的目标
                pressedTarget = handler.hitTest(downX, downY)
                if (pressedTarget != null){
                    tracking = true
                    return true
                }
                return false
            }
            MotionEvent.ACTION_MOVE->{
                // Each axis is checked alone, so with slop 8 a 6-pixel move on both axes still
                // counts as a tap.
                if (abs(downX - event.x) > touchSlop){
                    tracking = false
                }else if (abs(downY - event.y) > touchSlop){
                    tracking = false
                }
            }
            MotionEvent.ACTION_CANCEL->{
                tracking = false
            }
            MotionEvent.ACTION_UP->{
                if (tracking){
                    tracking = false
                    pressedTarget?.let {
                        handler.onTap(downX,downY,it)
                    }
                }
            }
        }
        return true
    }

    interface TouchCallback{
        /**
         * 命中检测
         * @param touchX x坐标点击位置
         * @param touchY y坐标点击位置
         * @return 返回命中的目标
         */
        fun hitTest(touchX:Float,touchY:Float):Any?

        fun onTap(touchX:Float,touchY:Float,target: Any)
    }
}
