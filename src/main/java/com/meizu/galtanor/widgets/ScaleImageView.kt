/*
 * Shows a drawable through an explicit matrix inside viewRect, a centered rectangle of the
 * requested aspect ratio, scaled so the image covers it. setAspectRatio and setImageDrawable set
 * needsReset and request layout. onLayout then recomputes viewRect and initialScale and, when the
 * flag is set, rebuilds the matrix at that scale and centers the image. After each matrix change
 * displayRect is remapped from imageRect, so constrainToBounds and getCurrentScale read current
 * edges. onDraw feeds a running Scroller into translateImage, which clamps before publishing the
 * matrix.
 */
package com.meizu.galtanor.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.Scroller
import androidx.appcompat.widget.AppCompatImageView

class ScaleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
  @JvmField
  protected var aspectRatio: Float = 0f
  /**
   * Scale at which the image fills viewRect on one axis and overflows on the other; recomputed on
   * every layout that has a drawable.
   */
  protected var initialScale: Float = 0f
  protected var viewRect: Rect = Rect()
  @JvmField
  protected var imageMatrix: Matrix = Matrix()
  protected var imageRect: RectF = RectF()
  protected var displayRect: RectF = RectF()
  protected lateinit var scaleGestureDetector: ScaleGestureDetector
  protected lateinit var gestureDetector: GestureDetector
  protected var needsReset: Boolean = false
  protected lateinit var scroller: Scroller

  init {
    scroller = Scroller(context)
    gestureDetector = GestureDetector(context, GestureDetector.SimpleOnGestureListener())
    scaleGestureDetector =
        ScaleGestureDetector(context, ScaleGestureDetector.SimpleOnScaleGestureListener())
  }

  private fun getCurrentScale(): Float {
    if (imageRect.height() == 0f) return 1f
    // Measures zoom on the same axis that initialScale fitted, so the fitted state gives 1: a
    // 1000x500 display over a 500x500 viewRect yields 500/500.
    return if (imageRect.width() / imageRect.height() > aspectRatio) {
      displayRect.height() / viewRect.height()
    } else {
      displayRect.width() / viewRect.width()
    }
  }

  // Moves the image back inside viewRect and undoes any zoom below the fitted size.
  // Returns true when the matrix was changed.
  protected fun constrainToBounds(): Boolean {
    // A gap between an image edge and the matching viewRect edge becomes the shift that closes it:
    // displayRect.left at 260 with viewRect.left at 250 gives xOffset -10.
    var xOffset: Int =
        if (displayRect.left.toInt() > viewRect.left) {
          (viewRect.left - displayRect.left).toInt()
        } else if (displayRect.right.toInt() < viewRect.right) {
          (viewRect.right - displayRect.right).toInt()
        } else {
          0
        }
    var yOffset: Int =
        if (displayRect.top > viewRect.top) {
          (viewRect.top - displayRect.top).toInt()
        } else if (displayRect.bottom < viewRect.bottom) {
          (viewRect.bottom - displayRect.bottom).toInt()
        } else {
          0
        }
    val curScale = getCurrentScale()
    // When zoomed out below the fitted size, scale back by the inverse about the origin, e.g. 0.5
    // becomes postScale(2, 2).
    if (curScale < 1) {
      val diff = 1 / curScale
      imageMatrix.postScale(diff, diff)
      imageMatrix.mapRect(displayRect, imageRect)
    }

    // With no shift needed, the matrix changed only if the scale was restored.
    if (xOffset == 0 && yOffset == 0) {
      return curScale < 1.0f
    }
    imageMatrix.postTranslate(xOffset.toFloat(), yOffset.toFloat())
    imageMatrix.mapRect(displayRect, imageRect)
    return true
  }

  protected fun translateImage(xOffset: Float, yOffset: Float) {
    imageMatrix.postTranslate(xOffset, yOffset)
    imageMatrix.mapRect(displayRect, imageRect)
    // Clamp before publishing, so the shifted image is pulled back against viewRect's edges.
    constrainToBounds()
    setImageMatrix(imageMatrix)
  }

  protected fun centerInView() {
    val xOffset: Float = viewRect.centerX() - displayRect.centerX()
    val yOffset: Float = viewRect.centerY() - displayRect.centerY()
    imageMatrix.postTranslate(xOffset, yOffset)
    imageMatrix.mapRect(displayRect, imageRect)
    setImageMatrix(imageMatrix)
  }

  protected override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // computeScrollOffset returns false once the scroll has finished; otherwise currX and currY
    // are the target top-left of displayRect, so only the difference is translated.
    if (!scroller.computeScrollOffset()) return
    translateImage(
        scroller.currX - displayRect.left,
        scroller.currY - displayRect.top,
    )
  }

  protected override fun onLayout(
      changed: Boolean,
      left: Int,
      top: Int,
      right: Int,
      bottom: Int
  ) {
    super.onLayout(changed, left, top, right, bottom)
    val drawable = this.drawable ?: return
    imageRect.set(
        0f,
        0f,
        drawable.intrinsicWidth.toFloat(),
        drawable.intrinsicHeight.toFloat(),
    )
    val width = right - left
    val height = bottom - top
    var targetWidth = width.toFloat()
    var targetHeight = height.toFloat()
    // Fit a rect of the requested aspect ratio centered in the view.
    if (aspectRatio > targetWidth / targetHeight) {
      targetHeight = width / aspectRatio
      val top = (height - targetHeight) / 2
      // Indexed assignment calls Rect.set(left, top, right, bottom): a 1000x500 view with
      // aspectRatio 3 gives 0, 83, 1000, 416.
      viewRect[0, top.toInt(), width] = (top + targetHeight).toInt()
    } else {
      targetWidth = height * aspectRatio
      val left = (width - targetWidth) / 2
      viewRect[left.toInt(), 0, (left + targetWidth).toInt()] = height
    }
    // An image wider than the ratio fits by height, e.g. 200x100 into a 500x500 viewRect gives
    // 500/100 = 5 and a 1000x500 display.
    if (imageRect.width() / imageRect.height() > aspectRatio) {
      initialScale = viewRect.height().toFloat() / imageRect.height()
    } else {
      initialScale = viewRect.width().toFloat() / imageRect.width()
    }
    if (needsReset) {
      needsReset = false
      imageMatrix.reset()
      imageMatrix.setScale(initialScale, initialScale)
      imageMatrix.mapRect(displayRect, imageRect)
      setImageMatrix(imageMatrix)
      centerInView()
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    gestureDetector.onTouchEvent(event)
    scaleGestureDetector.onTouchEvent(event)
    // Consuming every event keeps the rest of the gesture coming to this view.
    return true
  }

  fun setAspectRatio(aspectRatio: Float) {
    this.needsReset = true
    this.aspectRatio = aspectRatio
    requestLayout()
  }

  override fun setImageDrawable(drawable: Drawable?) {
    this.needsReset = true
    super.setImageDrawable(drawable)
    requestLayout()
  }

  companion object
}
