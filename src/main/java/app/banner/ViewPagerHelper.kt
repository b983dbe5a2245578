package app.banner

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager

/**
 * Scroller for a ViewPager's page changes, easing with the given interpolator.
 */
class ViewPagerHelper(context: Context, interpolator: Interpolator?) : Scroller(context, interpolator) {

    companion object {
        /**
         * Puts a decelerating scroller into the pager's private mScroller field; if that fails the
         * error is only logged and the default scroller stays.
         */
        fun configure(viewPager: ViewPager) {
            try {
                val field = ViewPager::class.java.getDeclaredField("mScroller")
                field.isAccessible = true
                field.set(viewPager, ViewPagerHelper(viewPager.context, DecelerateInterpolator()))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
