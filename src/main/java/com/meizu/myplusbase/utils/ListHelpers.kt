/*
 * Setup helpers for RecyclerView, ViewPager and ViewPager2: scroll defaults, a centring smooth
 * scroll with adjustable speed, limits on paging and a page-selected callback.
 */
package com.meizu.myplusbase.utils

import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * List defaults: no over-scroll glow, and items changed in place are not cross-faded, so a
 * rebound item does not flicker.
 */
fun RecyclerView.initRecyclerView() {
    overScrollMode = View.OVER_SCROLL_NEVER
    (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/** Lets an enclosing scroll view do the scrolling: the list itself does not nest-scroll. */
fun RecyclerView.setNestedScroll() {
    isNestedScrollingEnabled = false
}

/**
 * Smoothly scrolls [position] to the middle of the list, taking [millisPerInch] ms per inch
 * (larger is slower).
 */
fun RecyclerView.scrollToItem(position: Int, millisPerInch: Float) {
    // Only linear layout managers are handled; with any other the call does nothing.
    val manager = layoutManager as? LinearLayoutManager ?: return
    val scroller = object : LinearSmoothScroller(context) {
        // The result is milliseconds per pixel, e.g. 100 ms per inch at 400 dpi gives 0.25 ms per
        // pixel.
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
            millisPerInch / displayMetrics.densityDpi

        // The distance from the item's centre to the list's centre, e.g. box 0 to 1000 and item
        // 1200 to 1400 gives 500 - 1300 = -800; the snap preference is ignored.
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
        ): Int = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
    }
    // Once the target item is laid out, the scroller aligns it through calculateDtToFit.
    scroller.targetPosition = position
    manager.startSmoothScroll(scroller)
}

/** ViewPager2 keeps its pages in an inner RecyclerView; that one gets no over-scroll glow. */
fun ViewPager2.clearOverScroll() {
    getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
}

/** Pages change only from code (tabs), not by swiping. */
fun ViewPager2.disableSwipe() {
    // Stops swipes only; setting currentItem from code still changes pages.
    isUserInputEnabled = false
}

/**
 * Calls [onSelected] with each newly selected page; with [notifyCurrent] also once, after layout,
 * with the page shown now.
 */
fun ViewPager.setOnPageSelectedListener(notifyCurrent: Boolean, onSelected: (Int) -> Unit) {
    // Each call adds another listener; earlier ones stay registered.
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            onSelected(position)
        }
    })
    // Posted, so currentItem is read after pending layout and onSelected runs once with it even if
    // no page change follows.
    if (notifyCurrent) post { onSelected(currentItem) }
}
