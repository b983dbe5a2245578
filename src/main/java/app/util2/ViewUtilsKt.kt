/*
 * View, RecyclerView and Toast extensions. The visibility setters assign only when the value
 * changes. The Boolean overloads choose between VISIBLE and GONE, so INVISIBLE comes only from
 * setInvisible. The Alt functions offer the same calls with the view passed as an argument.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meizu.baselibs.utils.LinearStartScroller

/**
 * Built from the screen position and current size and recomputed on each read. A 100×50 view at
 * (10, 20) gives Rect(10, 20, 110, 70).
 */
val View.boundsOnScreen
    get() = run {
        val location = IntArray(2)
        getLocationOnScreen(location)
        Rect(location[0], location[1], location[0] + width, location[1] + height)
    }


/**
 * The safe cast makes this do nothing if the service is not an InputMethodManager.
 */
fun View.hideSoftInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
        windowToken,
        0
    )
}

/**
 * Requires a LinearLayoutManager; the cast throws for any other manager or for none.
 */
fun RecyclerView.scrollToPositionSmooth(position: Int) {
    val scroller = LinearStartScroller(context)
    scroller.targetPosition = position
    (layoutManager as LinearLayoutManager).startSmoothScroll(scroller)
}

fun View.setThrottledClickListener(callback: () -> Unit) {
    setOnClickListener {
        // Clicks that ViewUtil.isRepeatClick reports are dropped before callback runs.
        if (ViewUtil.isRepeatClick(it)) return@setOnClickListener
        callback()
    }
}

fun View.setGone() {
    if (visibility != View.GONE) visibility = View.GONE
}

fun View.setInvisible() {
    if (visibility != View.INVISIBLE) visibility = View.INVISIBLE
}

fun View.setVisible() {
    if (visibility != View.VISIBLE) visibility = View.VISIBLE
}

/**
 * VISIBLE when visible is true, otherwise GONE.
 */
fun View.setVisible(visible: Boolean) = if (visible) setVisible() else setGone()

/**
 * GONE when gone is true, otherwise VISIBLE.
 */
fun View.setGone(gone: Boolean) = if (gone) setGone() else setVisible()

/*
 * The same helpers called with the view as argument, as in setGone(view).
 */
@JvmName("setGoneAlt")
fun setGone(view: View) = view.setGone()

@JvmName("setVisibleAlt")
fun setVisible(view: View) = view.setVisible()

@JvmName("setInvisibleAlt")
fun setInvisible(view: View) = view.setInvisible()

/**
 * The suppression silences the warning for inlining a function with no lambda parameter.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Activity.showToastResource(@StringRes resId: Int) {
    Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show()
}

inline fun Activity.showToast(msg: String) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

inline fun View.showViewToast(msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
