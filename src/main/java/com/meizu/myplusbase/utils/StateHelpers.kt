/*
 * View state helpers: selection that excludes siblings, enabled state, on-screen bounds and touch
 * hit tests, text size and start drawable from resources, and showing a DialogFragment on an
 * activity.
 */
package com.meizu.myplusbase.utils

import android.graphics.Rect
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.util2.boundsOnScreen

/** Selects this view and clears the selection of its siblings, as in a row of option tabs. */
fun View.select() {
    // A view without a ViewGroup parent has no siblings and is simply selected.
    val group = parent as? ViewGroup
    if (group == null) {
        isSelected = true
        return
    }
    for (i in 0 until group.childCount) {
        val child = group.getChildAt(i)
        // Every child of the parent is visited, so any other child loses its selection too.
        child.isSelected = child === this
    }
}

/**
 * Plain form for Java; the JvmName keeps its JVM signature apart from the extension, which
 * compiles to the same select(View).
 */
@JvmName("selectAlt")
fun select(view: View) = view.select()

fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
}

/**
 * Screen coordinates, the same space as the MotionEvent rawX and rawY that isTouchInside compares
 * against them.
 */
fun View.screenBounds(): Rect = boundsOnScreen

/** Whether the touch falls within this view on screen. */
fun View.isTouchInside(ev: MotionEvent): Boolean =
    boundsOnScreen.contains(ev.rawX.toInt(), ev.rawY.toInt())

fun TextView.setTextSizeDimen(@DimenRes id: Int) {
    // getDimension already yields pixels, so the unit is PX; the default sp unit would scale the
    // size a second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(id))
}

/** Puts [drawableId] at the start of the text, [sizeId] wide and high; the other sides stay. */
fun TextView.setDrawableStart(@DrawableRes drawableId: Int, @DimenRes sizeId: Int) {
    val size = resources.getDimensionPixelSize(sizeId)
    // setCompoundDrawablesRelative uses the drawable's own bounds, so they are set here to a
    // size-by-size square.
    val drawable = ContextCompat.getDrawable(context, drawableId)?.apply { setBounds(0, 0, size, size) }
    val current = compoundDrawablesRelative
    // compoundDrawablesRelative is ordered start, top, end, bottom; only the start drawable is
    // replaced.
    setCompoundDrawablesRelative(drawable, current[1], current[2], current[3])
}

fun DialogFragment.showDialog(activity: FragmentActivity, tag: String?) {
    // Uses the activity's fragment manager, so the dialog belongs to the activity and not to a
    // parent fragment.
    show(activity.supportFragmentManager, tag)
}
