/*
 * Builds a single 300 ms linear fade that raises a view's alpha from the given start value, 0 by
 * default, to fully opaque.
 */
package animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.jvm.JvmOverloads

class AlphaAnimator @JvmOverloads constructor(private val from: Float = 0f) : AnimatorProvider {
    override fun createAnimators(view: View): Array<Animator> {
        with(ObjectAnimator.ofFloat(view, "alpha", from, 1f)) {
            duration = 300
            interpolator = LinearInterpolator()
            return arrayOf(this)
        }
    }

    companion object
}
