package animation

import android.animation.Animator
import android.view.View

interface AnimatorProvider {
    /**
     * Returns the animators to run on the given view.
     */
    fun createAnimators(view: View): Array<Animator>
}
