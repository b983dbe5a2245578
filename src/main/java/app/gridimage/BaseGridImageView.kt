/*
 * Draws up to a fixed number of remotely loaded images as a grid inside one view, with a rounded
 * clip per cell, a fade-in, and tap and long-press handling. A GridImageAdapter supplied by
 * subclasses provides all the geometry; the view only passes it sizes, margin, ratio and indices.
 * Nothing shows until loadImages runs: it releases the previous GridRequest, creates a new one,
 * requests layout and starts one Glide load per item, whose target writes the drawable back into
 * the item and invalidates. onMeasure, onDraw and onTouchEvent all read the current gridRequest
 * and gridRatio, and a result for a replaced request is dropped.
 */
package app.gridimage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.meizu.myplusbase.utils.dimenPx
import kotlin.math.max
import com.cyderix.dreamcar.R.dimen as DimenRes
import app.util2.logDebug
import com.cyderix.dreamcar.R.drawable as DrawableIds

abstract class BaseGridImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : View(context, attrs, defStyle), Handler.Callback {
    /**
     * Lives in the companion, so every grid view shares one cache of rounded clip paths.
     */
    companion object {
        private val PATH_CACHE_HOLDER = PathCache()
        /**
         * Has no items and a maxCount of 0, so until loadImages runs the view measures to zero
         * height and hands touches to View.
         */
        val EMPTY_GRID_REQUEST = GridRequest(emptyList(), 1)
    }

    var margin = dimenPx(DimenRes.d_1dp_or_half)
    var radius = dimenPx(DimenRes.gallery_grid_image_corner_radius).toFloat()

    private val clipBounds = Rect()
    private var longPressTriggered = false
    /**
     * The value is nullable; when it is null, drawGridItem draws nothing for an unloaded item.
     */
    private val placeholderLazy = lazy {
        ContextCompat.getDrawable(context, DrawableIds.placeholder)
    }
    /**
     * Resolved lazily so the subclass's abstract property is first read at measure, draw or touch
     * time, after the subclass has finished constructing.
     */
    private val gridAdapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        gridImageAdapter
    }
    /**
     * Created on first touch with this view as its callback, so delayed messages arrive in
     * handleMessage on the main thread.
     */
    private val detectHandlerLazy = lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper(), this@BaseGridImageView)
    }

    var gridRequest = EMPTY_GRID_REQUEST
        private set

    private var imageClickCallback: ImageClickCallback? = null
    private var longClickListener: OnLongClickListener? = null
    /**
     * Index of the cell hit on ACTION_DOWN, or -1 when no cell is pressed; ACTION_UP clicks only
     * this index.
     */
    private var pressedIndex = -1

    /**
     * Set by setBindingHost so Glide loads follow that Activity's or Fragment's lifecycle; when
     * null, loads are tied to this view.
     */
    private var host: Any? = null
    /**
     * Cell width divided by cell height; 1 gives square cells.
     */
    private var gridRatio = 1f
    private val gridAdapter get() = gridAdapterLazy.value
    private val placeholder by placeholderLazy
    private val detectHandler by detectHandlerLazy

    // Message 1000 is posted on touch down and fires the long press
    override fun handleMessage(msg: Message): Boolean {
        if (msg.what == 1000) {
            // Setting the flag before the listener runs makes the following ACTION_UP consume the
            // gesture instead of dispatching a click.
            longPressTriggered = true
            longClickListener?.onLongClick(this)
        }
        return true
    }

    abstract val gridImageAdapter: GridImageAdapter

    override fun invalidateDrawable(who: Drawable) {
        // Compares each item's drawable by identity: a fading TransitionDrawable or an animated
        // image redraws the whole grid, and any other drawable goes to View's own handling.
        if (gridRequest.items.any { it.drawable == who }) {
            invalidate()
        } else {
            super.invalidateDrawable(who)
        }
    }

    fun getGlideRequests(): RequestManager {
        return when (host) {
            is Activity -> Glide.with(host as Activity)
            is Fragment -> Glide.with(host as Fragment)
            else -> Glide.with(this)
        }
    }

    /**
     * Detaches a drawable whose item is being dropped. Clearing the callback and the scheduled
     * frames stops it from invalidating this view, and for a two-layer fade the image layer's
     * animation is stopped.
     */
    private fun recycleDrawable(drawable: Drawable) {
        drawable.callback = null
        unscheduleDrawable(drawable)
        val td = drawable as? TransitionDrawable ?: return
        if (td.numberOfLayers == 2) {
            (td.getDrawable(1) as? Animatable)?.stop()
        }
    }

    private fun drawGridItem(canvas: Canvas, index: Int, gridRequest: GridRequest) {
        val item = gridRequest.items[index]
        val gridDrawable = item.drawable
        // For an unloaded item, the placeholder is scaled to cover the whole view while keeping
        // its aspect, then centred, and the clip path set in onDraw cuts it to this cell. A
        // 300x200 view and a 100x100 placeholder give scale max(3, 2) = 3 and bounds 0,-50 to
        // 300,250.
        if (gridDrawable == null) {
            val placeholder = placeholder ?: return
            val scale = max(
                width.toFloat() / placeholder.intrinsicWidth,
                height.toFloat() / placeholder.intrinsicHeight
            )
            val left = (width - placeholder.intrinsicWidth * scale) / 2
            val top = (height - placeholder.intrinsicHeight * scale) / 2
            placeholder.setBounds(
                left.toInt(),
                top.toInt(),
                (left + placeholder.intrinsicWidth * scale).toInt(),
                (top + placeholder.intrinsicHeight * scale).toInt()
            )
            placeholder.draw(canvas)
            return
        }
        // The index is passed so an adapter can give cells in one layout different widths.
        val itemWidth = gridAdapter.getGridItemWidth(
            gridRequest.maxCount,
            width,
            margin,
            index,
        )
        layoutDrawable(index, gridRequest.maxCount, gridDrawable, itemWidth, width, height)
        gridDrawable.draw(canvas)
        onDrawGridItem(
            canvas,
            index,
            gridRequest.maxCount,
            gridRequest.sources.size,
            itemWidth,
            gridRatio,
            gridDrawable.bounds
        )
    }

    /**
     * Memory-cache hits are returned unchanged. Any other source wraps the image in a
     * TransitionDrawable that cross-fades from the placeholder over 300 ms.
     */
    open fun applyTransition(resource: Drawable, dataSource: DataSource): Drawable {
        val transitionDrawable = when {
            dataSource == DataSource.MEMORY_CACHE -> {
                resource
            }

            else -> {
                TransitionDrawable(arrayOf(placeholder, resource)).apply {
                    isCrossFadeEnabled = true
                    startTransition(300)
                }
            }
        }
        return transitionDrawable
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the animations that onDetachedFromWindow stopped.
        forEachAnimatable {
            it.start()
            logDebug(this, "GridImage", "resume animation..")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops image animations while the view is off screen so they do not keep running.
        forEachAnimatable {
            it.stop()
            logDebug(this, "GridImage", "stop animation..")
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gridRequest = gridRequest
        // Each cell gets its own save, clip and restore, so one cell's rounded clip never limits
        // the next.
        for (i in gridRequest.items.indices) {
            canvas.save()
            val itemRect = gridAdapter.computeItemRect(
                width,
                height,
                gridRatio,
                margin,
                i,
                gridRequest.maxCount
            )
            canvas.clipPath(PATH_CACHE_HOLDER.getRoundedPath(radius, itemRect))
            drawGridItem(canvas, i, gridRequest)
            canvas.restore()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxCount = gridRequest.maxCount
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // With no items or no width, the view collapses to zero height. Otherwise the adapter
        // derives the height from the uniform cell width: a 300 px cell at ratio 1.5 is 200 px
        // high.
        if (maxCount == 0 || width == 0) {
            setMeasuredDimension(width, 0)
            return
        }
        val itemWidth = gridAdapter.getGridItemWidth(maxCount, width, margin)
        val itemHeight = (itemWidth / gridRatio).toInt()
        val viewHeight = gridAdapter.computeViewHeight(itemWidth, itemHeight, margin, maxCount)
        setMeasuredDimension(width, viewHeight)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val maxCount = gridRequest.maxCount
        if (maxCount == 0) {
            return super.onTouchEvent(event)
        }
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_CANCEL -> {
                pressedIndex = -1
                longPressTriggered = false
                // Drops the pending long press so it cannot fire after the gesture has ended.
                detectHandler.removeMessages(1000)
                return false
            }

            MotionEvent.ACTION_DOWN -> {
                longPressTriggered = false
                detectHandler.removeMessages(1000)
                // The long press fires 400 ms after DOWN unless UP or CANCEL removes message 1000
                // first.
                detectHandler.sendEmptyMessageDelayed(1000, 400)
                val itemWidth = gridAdapter.getGridItemWidth(gridRequest.maxCount, width, margin)
                if (itemWidth <= 0) {
                    return super.onTouchEvent(event).also { if (!it) detectHandler.removeMessages(1000) }
                }
                val itemHeight = itemWidth / gridRatio
                // Hit-tests by cell size alone: with 100 px wide cells at ratio 1, a touch at
                // (250, 120) becomes column 2, row 1, which the adapter maps to an index or to a
                // negative value.
                pressedIndex = gridAdapter.hitTestIndex(
                    maxCount,
                    (x / itemWidth).toInt(),
                    (y / itemHeight).toInt()
                )
                // Consuming DOWN is what brings the later MOVE and UP events of this gesture here.
                if (pressedIndex >= 0) {
                    return true
                }
                // A DOWN left unconsumed gets no UP or CANCEL, so its long press must not stay
                // pending.
                return super.onTouchEvent(event).also { if (!it) detectHandler.removeMessages(1000) }
            }

            MotionEvent.ACTION_UP -> {
                detectHandler.removeMessages(1000)
                // A long press already handled this gesture, so no click follows.
                if (longPressTriggered) {
                    longPressTriggered = false
                    return true
                }
                if (pressedIndex < 0) {
                    return super.onTouchEvent(event)
                }
                // getOrNull covers the case where the request was replaced by one with fewer items
                // since DOWN.
                gridRequest.items.getOrNull(pressedIndex)?.let {
                    dispatchImageClick(pressedIndex, it)
                }
                pressedIndex = -1
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Moves during a pressed or long-pressed gesture are consumed, and movement does
                // not cancel the press.
                if (pressedIndex >= 0 || longPressTriggered) {
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    protected fun dispatchImageClick(index: Int, item: GridItem) {
        // Adds the view's on-screen origin to the cell rectangle, so the callback receives screen
        // coordinates.
        val offset = IntArray(2)
        getLocationOnScreen(offset)
        val imgRect = gridAdapter.computeItemRect(
            width,
            height,
            gridRatio,
            margin,
            index,
            gridRequest.maxCount
        )
        val absImgRect = Rect(imgRect.left, imgRect.top, imgRect.right, imgRect.bottom)
        absImgRect.offset(offset[0], offset[1])
        imageClickCallback?.onImageClick(
            pressedIndex,
            item,
            gridRequest,
            absImgRect
        )
    }

    // Hook for subclasses to draw over a grid item after its image
    protected open fun onDrawGridItem(
        canvas: Canvas,
        imageIndex: Int,
        imageCount: Int,
        sourceCount: Int,
        itemWidth: Int,
        requireRatio: Float,
        drawableBounds: Rect,
    ) {

    }

    fun loadGridImage(
        index: Int,
        source: String,
        request: GridRequest,
        centerCrop: Boolean,
    ): CustomTarget<Drawable> {
        // Each load is requested at the adapter's span size for this image count; the returned
        // target is stored on the item so it can be cleared later.
        val gridSpan = gridAdapter.getGridSpan(request.maxCount)
        // Filled by the listener with the data source the image came from
        val dataSources = arrayOf(DataSource.REMOTE)
        val requestBuilder = if (centerCrop) {
            getGlideRequests()
                .load(source)
                .centerCrop()
                .placeholder(DrawableIds.placeholder)
        } else {
            getGlideRequests()
                .load(source)
                .placeholder(DrawableIds.placeholder)
        }
        // Glide calls this listener before the target, so the target can see where the image came
        // from. Returning false lets the target still receive the result.
        val target = requestBuilder
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    logDebug(this, "PostImage", "load failed:$source")
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    dataSources[0] = dataSource
                    return false
                }
            }).into(object : CustomTarget<Drawable>(gridSpan, gridSpan) {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: com.bumptech.glide.request.transition.Transition<in Drawable>?
                ) {
                    // A target started by an earlier loadImages call must not write into the
                    // current grid.
                    if (this@BaseGridImageView.gridRequest !== request) {
                        logDebug(this, "PostImage", "request change:$source")
                        return
                    }
                    val targetDrawable = applyTransition(resource, dataSources[0])
                    request.items[index].drawable = targetDrawable
                    // The callback routes the fade's and the animation's invalidations through
                    // invalidateDrawable.
                    targetDrawable.callback = this@BaseGridImageView
                    (resource as? Animatable)?.start()
                    invalidate()
                }

                // Runs when Glide clears this target, including from resetGrid; the item's
                // drawable is released and its link to the target is removed.
                override fun onLoadCleared(placeholder: Drawable?) {
                    val item = request.items.getOrNull(index)
                    item?.drawable?.let { recycleDrawable(it) }
                    item?.drawable = null
                    item?.loadRequest = null
                }
            })
        return target
    }

    /**
     * Visits only the image layer of each two-layer TransitionDrawable among the items.
     */
    fun forEachAnimatable(block: (Animatable) -> Unit) {
        gridRequest.items.forEach { item ->
            (item.drawable as? TransitionDrawable)?.let {
                if (it.numberOfLayers != 2) return@let
                (it.getDrawable(1) as? Animatable)?.let(block)
            }
        }
    }


    @CallSuper
    open fun resetGrid(type: Int) {
        // Each item's target is cleared before the list is emptied, so onLoadCleared still finds
        // its item. Overrides must call super.
        gridRequest.items.forEach {
            it.drawable?.let { drawable -> recycleDrawable(drawable) }
            it.loadRequest?.request?.clear()
            it.loadRequest = null
        }
        gridRequest.items.clear()
    }

    fun setBindingHost(host: Any) {
        // Only an Activity or a Fragment is accepted; anything else throws
        // IllegalArgumentException.
        if (host is Activity || host is Fragment) {
            this.host = host
        } else {
            throw IllegalArgumentException("unsupported host:$host")
        }
    }

    @MainThread
    fun setDisplayImages(sources: List<String>) {
        loadImages(sources, 1f, true)
    }

    fun setImageClickCallback(callback: ImageClickCallback) {
        imageClickCallback = callback
    }

    fun loadImages(sources: List<String>, targetRatio: Float, centerCrop: Boolean) {
        // Replacing gridRequest before loading makes any result still arriving for the old request
        // be dropped. requestLayout is needed because the height depends on the item count and the
        // ratio. Only the first maxCount sources are loaded, each passed through the adapter's
        // mapSource.
        resetGrid(1)
        val maxCount = gridAdapter.maxGridCount
        val gridRequest = GridRequest(sources, maxCount)
        this.gridRequest = gridRequest
        this.gridRatio = targetRatio
        requestLayout()
        for (i in 0 until gridRequest.maxCount) {
            val loadGridImage = loadGridImage(
                i, gridAdapter.mapSource(sources[i]),
                gridRequest, centerCrop
            )
            gridRequest.items.getOrNull(i)?.loadRequest = loadGridImage
        }
    }

    /**
     * Gives the ratio used to fit a drawable into cell index; by default every cell uses the grid
     * ratio.
     */
    open fun computeRatio(index: Int, imageCount: Int, itemWidth: Int, margin: Int): Float {
        return gridRatio
    }

    /**
     * Scales the drawable to cover its cell while keeping its aspect, then lets the adapter place
     * the bounds. With a 300 px cell at ratio 1, a 400x200 image is wider than the cell and
     * becomes 600x300 with offsetX 150, while a 200x400 image becomes 300x600 with offsetY 150.
     */
    private fun layoutDrawable(
        index: Int, imageCount: Int,
        gridDrawable: Drawable, itemWidth: Int,
        availableWidth: Int, availableHeight: Int
    ) {
        val measureWidth = itemWidth
        val gridRatio = computeRatio(index, imageCount, itemWidth, margin)
        val measureHeight = (measureWidth / gridRatio).toInt()
        val naturalWidth = gridDrawable.intrinsicWidth
        val naturalHeight = gridDrawable.intrinsicHeight
        var dstWidth = 0
        var dstHeight = 0
        var offsetX = 0
        var offsetY = 0
        if (naturalWidth.toFloat() / naturalHeight > gridRatio) {
            dstHeight = measureHeight
            dstWidth = (naturalWidth.toFloat() / naturalHeight * dstHeight).toInt()
            offsetX = ((dstWidth - measureWidth) / 2f).toInt()
        } else {
            dstWidth = measureWidth
            dstHeight = (naturalHeight.toFloat() / naturalWidth * measureWidth).toInt()
            offsetY = ((dstHeight - measureHeight) / 2f).toInt()
        }
        // clipBounds is reused on every call and adjusted in place by the adapter before it
        // becomes the drawable's bounds.
        clipBounds.set( 0, 0, dstWidth, dstHeight)
        gridAdapter.layoutItem(
            clipBounds, offsetX, offsetY,
            availableWidth, availableHeight,
            measureWidth, measureHeight,
            margin, index, imageCount
        )
        gridDrawable.bounds = clipBounds
    }

    /**
     * One cell: the source it was built from, its Glide target while loading, and its drawable
     * once loaded.
     */
    class GridItem(val source: Any) {
        var loadRequest: CustomTarget<*>? = null
        var drawable: Drawable? = null
    }

    /**
     * Holds one item for each of the first maxCount sources, where maxCount is the smaller of the
     * source count and the display limit; 5 sources with a limit of 9 give 5 items.
     */
    class GridRequest(val sources: List<String>, maxDisplayCount: Int) {
        val items = ArrayList<GridItem>(minOf(sources.size, maxDisplayCount))
        val maxCount = minOf(sources.size, maxDisplayCount)

        init {
            for (i in 0 until maxCount) {
                items.add(GridItem(sources[i]))
            }
        }
    }

    fun interface ImageClickCallback {
        /**
         * screenBounds is the cell's rectangle in screen coordinates.
         */
        fun onImageClick(index: Int, gridImage: GridItem, request: GridRequest, screenBounds: Rect)
    }

    override fun setOnLongClickListener(l: OnLongClickListener?) {
        // Stores the listener without passing it to View, so long presses come only from the
        // handler message posted on DOWN.
        this.longClickListener = l
    }
}
