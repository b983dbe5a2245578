package app.banner

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

/**
 * Provides two animation helpers: an animator that grows a view's layout height from 0, and a View
 * extension that starts a RotateAnimation around a point given as a fraction of the view's own
 * size.
 */
object ViewAnimUtils {
    // 高度从 0 增长到目标高度的动画
    fun createHeightAnimator(target: View, targetHeight: Int): ValueAnimator {
        // The animator is returned unstarted, so the caller must call start. It assumes the target
        // already has layoutParams.
        return ValueAnimator.ofInt(0, targetHeight).apply {
            duration = 200
            addUpdateListener {
                // The height is written into the layout params and only takes effect after
                // requestLayout, which is why both calls run on every frame.
                target.layoutParams.height = it.animatedValue as Int
                target.requestLayout()
            }
        }
    }
    // 扩展函数：View 开启旋转动画
    fun View.startRotateAnimation(
        fromRotate: Float = 0f,        // 起始角度
        toRotate: Float = 360f,        // 结束角度
        centerX: Float = 0.5f,         // X轴旋转中心点（相对比例，0~1）
        centerY: Float = 0.5f,         // Y轴旋转中心点（相对比例，0~1）
        isLoop: Boolean = true,        // 是否循环（true=无限循环）
        duration: Long = 200,          // 动画时长（毫秒）
    ) {
        // RELATIVE_TO_SELF makes centerX and centerY fractions of the view's width and height, so
        // 0.5 and 0.5 rotate around the center.
        val rotateAnim = RotateAnimation(
            fromRotate,
            toRotate,
            Animation.RELATIVE_TO_SELF,  // X轴旋转中心（相对自身）
            centerX,                     // X轴旋转比例
            Animation.RELATIVE_TO_SELF,  // Y轴旋转中心（相对自身）
            centerY                      // Y轴旋转比例
        ).apply {
            this.duration = duration
            // A linear interpolator keeps the speed constant, so a looping 0 to 360 spin shows no
            // slowdown at each restart. With the defaults, it makes one turn every 200 ms
            // indefinitely.
            interpolator = LinearInterpolator()
            // 循环配置：无限循环 or 不循环
            repeatCount = if (isLoop) Animation.INFINITE else 0
            // 循环模式（正序）
            repeatMode = RotateAnimation.RESTART
        }

        // 绑定动画到View
        animation = rotateAnim
        startAnimation(rotateAnim)
    }
}
