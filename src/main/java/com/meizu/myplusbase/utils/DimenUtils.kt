/*
 * Converts dimension resources and dp or sp values to pixels, using either a given Context or the
 * application's resources. Int results are rounded whole pixels and Float results are exact. The
 * JvmName annotations give the extension forms their own JVM names, so they do not clash with the
 * plain functions of the same shape.
 */
package com.meizu.myplusbase.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.DimenRes
import app.util.getApplication

/**
 * Dimension and density converters. Whole pixels come back as Int, exact sizes as Float; the
 * forms without a Context read the application's resources.
 */
fun dimenPx(@DimenRes id: Int): Int = getApplication().resources.getDimensionPixelSize(id)

/**
 * getDimensionPixelSize rounds, and a non-zero dimension never comes out as 0 px.
 */
fun dimenPx(context: Context, @DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)

fun dimenPx(view: View, @DimenRes id: Int): Int = dimenPx(view.context, id)

@get:JvmName("dimenPxOf")
val Int.dimenPx: Int get() = dimenPx(this)

@JvmName("dimenPxOfRes")
fun Int.dimenPx(): Int = dimenPx(this)

/**
 * getDimension keeps the fractional pixels.
 */
fun dimenFloat(@DimenRes id: Int): Float = getApplication().resources.getDimension(id)

fun dimenFloat(context: Context, @DimenRes id: Int): Float = context.resources.getDimension(id)

fun dimenFloat(view: View, @DimenRes id: Int): Float = dimenFloat(view.context, id)

/**
 * A null context falls back to the application, whose density the context-free forms use.
 */
private fun density(context: Context?): Float =
    (context ?: getApplication()).resources.displayMetrics.density

/** dp to px: whole dp give whole px, fractional dp give exact px. */
fun dp(value: Int): Int = (value * density(null) + 0.5f).toInt()

fun dp(value: Float): Float = value * density(null)

/**
 * Adding 0.5 before truncating rounds to the nearest pixel, e.g. 10 dp at density 2.75 is 27.5 +
 * 0.5, truncated to 28 px.
 */
fun dp(context: Context, value: Int): Int = (value * density(context) + 0.5f).toInt()

fun dp(context: Context, value: Float): Float = value * density(context)

@get:JvmName("dpOf")
val Int.dp: Int get() = dp(this)

/**
 * Without the JvmName this would get the same JVM signature as dp(Int).
 */
@JvmName("intDp")
fun Int.dp(): Int = dp(this)

@JvmName("floatDp")
fun Float.dp(): Float = dp(this)

/**
 * applyDimension with COMPLEX_UNIT_SP also applies the user's font scale.
 */
fun sp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getApplication().resources.displayMetrics)
