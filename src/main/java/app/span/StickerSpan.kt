/*
 * Shows an image loaded with Glide from loadUrl in place of a text range, sized and aligned by an
 * integer alignment code. draw asks getDrawable for the current image, which starts a load when no
 * request is running or finished; the Glide target later stores the result in drawable and
 * invalidates the view held weakly through addView. Animated GIFs get a Drawable.Callback that
 * repaints the view on each frame and stops the animation when the view is detached or hidden.
 * refresh stops any GIF and drops the request so the next draw reloads.
 */
package app.span

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan
import android.view.View
import android.widget.TextView
import richtext.span.PopupController
import richtext.span.SelectionState
import app.util.getApplication
import app.util2.logDebug
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class StickerSpan(
    private val alignment: Int,
    private val loadUrl: String?,
    private val imgBounds: Rect,
    private val drawableMargin: Rect,
    private val disableGif: Boolean
) : ReplacementSpan(), PopupController, SelectionState {
    companion object {
        private val DEBUG = false
    }

    /**
     * Latest loaded image or placeholder; null until a Glide target delivers one, and reset to
     * null by refresh.
     */
    private var drawable: Drawable? = null
    /**
     * getDrawable checks this request's running and complete flags so repeated draws during a load
     * do not start another one.
     */
    private var request: Request? = null
    /**
     * When this is empty, loads use the getApplication() context and finished loads trigger no
     * redraw.
     */
    private var viewRef: WeakReference<View>? = null

    override fun refresh() {
        // Errors from stopping or clearing are swallowed; the finally block still nulls both
        // fields, so the next getDrawable call starts a fresh load.
        try {
            releaseDrawable()
            request?.clear()
        } catch (e: Exception) {
        } finally {
            drawable = null
            request = null
        }
    }

    override fun removeView(view: View) {
        viewRef?.clear()
        viewRef = null
    }

    override fun setVisible2(visible: Boolean) {
        val drawable = drawable
        if (drawable is GifDrawable) {
            drawable.setVisible(visible, false)
        }
    }

    override fun isShown(): Boolean {
        // True only when the URL ends with gif and GIF playback is enabled; a null URL gives
        // false.
        return !disableGif && loadUrl != null && loadUrl.endsWith("gif")
    }

    override val isCollapsed: Boolean get() {
        return false
    }

    override val isChecked: Boolean get() {
        return true
    }

    override fun addView(view: View) {
        viewRef = WeakReference(view)
    }

    private val callback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) {
            val view = viewRef?.get()
            if (view == null) {
            } else if (!view.isAttachedToWindow || view.getVisibility() != 0) {
                if (who is GifDrawable) {
                    who.stop()
                }
            } else {
                view.invalidate()
                if (DEBUG) {
                    logDebug(this, "StickerSpan", "GIF invalidate:$loadUrl")
                }
            }
        }

        // Scheduling requests are ignored; repaints come only through invalidateDrawable.
        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        }

        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val fontMetrics = paint.getFontMetricsInt()
        val ih = imgBounds.height()
        if (fm != null) {
            val when_ = alignment
            // Alignment 0 centres the image on the text height; with ascent -20, descent 5 and a
            // 40px image, the ascent moves to -27 and the descent to 13, before margins.
            if (when_ == 0) {
                val ta = fontMetrics.descent
                val ba = fontMetrics.ascent
                val ica = ih - (ta - ba)
                val expanded = ba - (ica / 2)
                fm.ascent = expanded - drawableMargin.top
                fm.descent = fm.ascent + ih + drawableMargin.bottom
            } else if (when_ == 1) {
                val ta2 = fontMetrics.descent
                // (descent - height) - descent leaves -(height + margins) above a zero descent, so
                // the image sits on the baseline.
                fm.ascent = (ta2 - ih) - ta2 - drawableMargin.top - drawableMargin.bottom
                fm.descent = 0
            } else if (when_ == 2) {
                val ta3 = fontMetrics.descent
                fm.ascent = (ta3 - ih) - drawableMargin.top - drawableMargin.bottom
                fm.descent = ta3
            }
            // For a code outside 0..2 fm keeps its old ascent and descent, which are then copied
            // here.
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        val iw = imgBounds.width()
        // Width comes from imgBounds, not the loaded image, so the layout does not shift when the
        // image arrives.
        return iw + drawableMargin.left + drawableMargin.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val transY: Int
        canvas.save()
        val fontMetrics = paint.getFontMetricsInt()
        val when_ = alignment
        if (when_ == 0) {
            val ta = fontMetrics.descent
            val ba = fontMetrics.ascent
            // With y 100, ascent -20, descent 5 and imgBounds.bottom 40, (200 - 15) / 2 = 92,
            // minus 20 gives a top of 72.
            transY = ((y * 2) + ba + ta) / 2 - (imgBounds.bottom / 2) - (drawableMargin.height() / 2)
        } else {
            val i: Int
            if (when_ == 1) {
                val ba2 = drawableMargin.bottom
                i = top - ba2 - 0
            } else {
                i = (top - drawableMargin.bottom) + drawableMargin.top
            }
            transY = i
        }
        canvas.translate(x + drawableMargin.left, transY.toFloat())
        // Until a resource arrives this is null and nothing is drawn, though the span's space
        // stays reserved.
        val drawable = getDrawable()
        if (drawable != null) {
            drawable.draw(canvas)
        }
        canvas.restore()
    }

    private fun releaseDrawable() {
        // Only a GifDrawable holds the callback and an animation; unhooking it keeps a replaced
        // GIF from invalidating the view.
        val drawable = drawable ?: return
        if (drawable is GifDrawable) {
            drawable.setCallback(null as Drawable.Callback?)
            drawable.stop()
        }
    }

    // Starts a load unless one is running or done; returns whatever drawable is current.
    private fun getDrawable(): Drawable? {
        val current = request
        // A request that is neither running nor complete, such as a cleared or failed one, is
        // replaced by a new load.
        if (current == null || (!current.isRunning() && !current.isComplete())) {
            val context = viewRef?.get()?.context ?: getApplication()
            if (loadUrl != null && loadUrl.endsWith("gif")) {
                if (disableGif) {
                    // With GIFs disabled the URL is decoded as a still bitmap at the imgBounds
                    // size, so only one frame is shown.
                    val target = Glide.with(context).asBitmap().load(loadUrl).into(object : CustomTarget<Bitmap>(
                        imgBounds.width(),
                        imgBounds.height()
                    ) {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            // The placeholder, possibly null, replaces the image once Glide clears
                            // the load, so the cleared resource is no longer drawn.
                            this@StickerSpan.drawable = placeholder
                            val view = viewRef?.get()
                            view?.invalidate()
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // A new BitmapDrawable starts with empty bounds, so imgBounds is
                            // applied before the next draw.
                            this@StickerSpan.drawable = BitmapDrawable(context.getResources(), resource)
                            this@StickerSpan.drawable?.setBounds(imgBounds)
                            val view = viewRef?.get()
                            if (view == null) {
                            } else if (view is TextView && view.isTextSelectable()) {
                                // Flip the enabled state twice so a selectable TextView redraws the span
                                val v = view
                                val enable = view.isEnabled()
                                v.setEnabled(!enable)
                                view.setEnabled(enable)
                            } else {
                                view.invalidate()
                            }
                        }
                    })
                    request = target.request
                } else {
                    val size = object : CustomTarget<Drawable>(imgBounds.width(), imgBounds.height()) {
                        override fun onLoadCleared(placeholder: Drawable?) {
                            this@StickerSpan.drawable = placeholder
                            val view = viewRef?.get()
                            view?.invalidate()
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // The previous GIF is stopped and unhooked before the swap so its
                            // animation no longer drives the view.
                            releaseDrawable()
                            this@StickerSpan.drawable = resource
                            this@StickerSpan.drawable?.setBounds(imgBounds)
                            if (resource is GifDrawable) {
                                // The callback routes each frame to invalidateDrawable above, and
                                // start begins playback.
                                resource.setCallback(this@StickerSpan.callback)
                                resource.start()
                            }
                            val view = viewRef?.get()
                            view?.invalidate()
                        }
                    }
                    request = Glide.with(context).load(loadUrl).into(size).request
                }
            } else {
                // Non-GIF URLs, and a null URL, use a target without an explicit size; bounds are
                // forced to imgBounds when the image arrives.
                val size = object : CustomTarget<Drawable>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                        this@StickerSpan.drawable = placeholder
                        val view = viewRef?.get()
                        view?.invalidate()
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        this@StickerSpan.drawable = resource
                        this@StickerSpan.drawable?.setBounds(imgBounds)
                        val view = viewRef?.get()
                        view?.invalidate()
                    }
                }
                request = Glide.with(context).load(loadUrl).into(size).request
            }
        }
        return drawable
    }
}
