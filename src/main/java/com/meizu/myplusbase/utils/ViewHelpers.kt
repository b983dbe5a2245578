/*
 * Visibility, margin, size, alpha, padding and toast shortcuts for views. Most come both as an
 * extension and as a plain function for Java, and their JvmName keeps the two forms apart on the
 * JVM.
 */
package com.meizu.myplusbase.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

/** Visible when [visible], otherwise gone. */
fun View.setVisible(visible: Boolean) {
    // GONE also frees the view's space in the layout, unlike INVISIBLE.
    visibility = if (visible) View.VISIBLE else View.GONE
}

@JvmName("setVisibleAlt")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

/** Gone when [gone], otherwise visible. */
fun View.setGone(gone: Boolean) = setVisible(!gone)

/**
 * Same as the extension: the view is hidden when gone is true.
 */
@JvmName("setGoneAlt")
fun setGone(view: View, gone: Boolean) = view.setVisible(!gone)

fun View.setTopMargin(margin: Int) {
    // Returns without change when the params carry no margins or the view has no params yet.
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.topMargin = margin
    // Assigning the params back makes the view request a new layout, so the change takes effect.
    layoutParams = lp
}

fun View.updateVerticalMargin(top: Int, bottom: Int) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.topMargin = top
    lp.bottomMargin = bottom
    layoutParams = lp
}

fun View.setHorizontalMargin(margin: Number) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    // The Number is truncated, e.g. 12.7f gives a 12 px margin; start and end swap sides in
    // right-to-left layouts.
    lp.marginStart = margin.toInt()
    lp.marginEnd = margin.toInt()
    layoutParams = lp
}

fun View.setLayoutHeight(height: Int) {
    // Also accepts MATCH_PARENT or WRAP_CONTENT; with no params yet it does nothing.
    val lp = layoutParams ?: return
    lp.height = height
    layoutParams = lp
}

fun View.setSize(width: Int, height: Int) {
    val lp = layoutParams ?: return
    lp.width = width
    lp.height = height
    layoutParams = lp
}

fun View.setViewAlpha(alpha: Float) {
    this.alpha = alpha
}

@JvmName("setViewAlphaAlt")
fun setViewAlpha(view: View, alpha: Float) = view.setViewAlpha(alpha)

/**
 * Relative padding puts the start side on the right in right-to-left layouts; the other three
 * sides keep their values.
 */
fun View.setStartPadding(padding: Int) = setPaddingRelative(padding, paddingTop, paddingEnd, paddingBottom)

fun View.setEndPadding(padding: Int) = setPaddingRelative(paddingStart, paddingTop, padding, paddingBottom)

fun View.setBottomPadding(padding: Int) = setPaddingRelative(paddingStart, paddingTop, paddingEnd, padding)

@JvmName("setStartPaddingAlt")
fun setStartPadding(view: View, padding: Int) = view.setStartPadding(padding)

@JvmName("setEndPaddingAlt")
fun setEndPadding(view: View, padding: Int) = view.setEndPadding(padding)

/**
 * Short duration; the message is shown as given.
 */
fun showToast(context: Context, msg: String) {
    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
}
