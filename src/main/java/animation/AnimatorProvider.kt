/*
 * Routes the adapter library's BaseAnimation hook to createAnimators, so implementers supply only
 * their animator array.
 */
package animation

import android.animation.Animator
import android.view.View
import com.chad.library.adapter.base.animation.BaseAnimation

interface AnimatorProvider : BaseAnimation {
    fun createAnimators(view: View): Array<Animator>

    override fun animators(view: View): Array<Animator> = createAnimators(view)
}
