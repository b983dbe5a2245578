/*
 * Loads an image with Glide into a custom target, sizes it from an ImageSize and a scale type, and
 * draws it as a layout item, optionally clipped to a path. bindModel clears any earlier request
 * and starts a new one. On success the target stores the drawable, makes this item its callback so
 * later drawable changes redraw the host view, and calls applyScaleBounds to place the drawable
 * and, for auto dimensions, set the item's own size. setLayoutPosition re-runs that placement when
 * position or size changes. draw clips to clipPath, then paints the drawable or a placeholder;
 * detachView releases the drawable and the request.
 */
package app.image

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import kotlin.jvm.internal.Ref
import kotlin.math.min

/**
 * 可设置大小和形状的图片
 */
class ImageLoadDrawable(
    private val sizeStrategy: ImageSize,
    private val scaleType: ScaleType,
    private val imgLoadSize: Int,
    private val transition: Boolean,
    private val clipShape: ClipShape = ClipShape.RectClip(),
    private val placeholder: Int = 0,
    private val showPlaceholder: Boolean = false,
    private val placeholdDrawableRes: Int? = null,
) :BaseLayoutItem(),Drawable.Callback {
    /**
     * Only used by applyScaleBounds when both sizeStrategy dimensions are positive; with a zero
     * dimension the box follows the image ratio instead.
     */
    enum class ScaleType {
        /** 缩放图片，直到至少有一个维度匹配目标边界，其他维度小于目标边界(进行或不进行裁剪) */
        FIT_CENTER,
        /**视图缩放图像，直到在两个维度上与目标边界匹配，多余的部分将被底部和顶部(或只是右侧和左侧)裁剪。  */
        CENTER_CROP,
        /**缩放图像以完全匹配目标边界。这可能会改变图像的长宽比。 */
        FIT_XY,
    }

    /**
     * 自定义裁剪方法，需要将裁剪区域写入 path，每次触发裁剪都会调用，自行缓存
     */
    interface ClipShape{
        /**
         * Called from applyScaleBounds and setLayoutPosition with the current layoutBounds; the
         * filled path becomes the canvas clip in drawClipped.
         */
        fun applyClip(path: Path, location:Rect)

        class RectClip:ClipShape{
            private val lastRect = Rect()

            override fun applyClip(path: Path, location: Rect) {
                if (lastRect == location){
                    return
                }
                path.reset()
                path.addRect(location.left.toFloat(),location.top.toFloat(),location.right.toFloat(),location.bottom.toFloat(),Path.Direction.CW)
            }
        }

        class CircleClip:ClipShape{
            private val lastRect = Rect()

            override fun applyClip(path: Path, location: Rect) {
                if (lastRect == location){
                    return
                }
                path.reset()
                // Radius is half the shorter side, so a 200x100 location gives a circle of radius
                // 50 at its center.
                path.addCircle(location.centerX().toFloat(),location.centerY().toFloat(),min(location.width(),location.height()) / 2f,Path.Direction.CW)
            }

        }
    }

    /**
     * 图片路径
     */
    private var model: Any? = null

    /**
     * The loaded image, possibly a cross-fade wrapper or tinted copy; while null, draw falls back
     * to a placeholder.
     */
    private var drawable: Drawable? = null
    /**
     * Kept so the request can be cleared on rebinding or detach.
     */
    private var target: CustomTarget<*>? = null

    /**
     * Null means no clipping; drawClipped then draws without saving the canvas.
     */
    private var clipPath:Path? = null


    init {
        // A zero dimension here is replaced later from the image's aspect ratio.
        setWidth(sizeStrategy.width)
        setHeight(sizeStrategy.height)
        // Non-rectangular shapes always need a path to clip against.
        if (clipShape !is ClipShape.RectClip){
            clipPath = Path()
        }
        // canvas.drawColor fills the whole current clip, so a color placeholder needs a path to
        // stay inside the item's bounds.
        if (placeholder != 0 && layoutWidth > 0 && layoutHeight > 0 && clipPath == null){
            clipPath = Path()
        }
    }

    private fun makeCrossFade(current: Drawable): TransitionDrawable {
        // With placeholder 0 the first layer is a fully transparent color, so the image fades in
        // from nothing.
        val placeholder = ColorDrawable(this.placeholder)
        return TransitionDrawable(arrayOf(placeholder, current)).apply{
            isCrossFadeEnabled = true
        }
    }

    /**
     * Width over height, e.g. a 300x150 image gives 2; zero intrinsic height yields 1 so later
     * divisions never divide by zero.
     */
    private fun Drawable.aspectRatio() = if (intrinsicHeight == 0){
        1f
    }else{
        intrinsicWidth.toFloat() / intrinsicHeight
    }

    /**
     * 释放bitmap 相关资源
     */
    private fun clearResources(){
        // Detached first so the outgoing drawable can no longer invalidate this item's view.
        drawable?.callback = null
        (drawable as? Animatable)?.stop()
        drawable = null
        target?.request?.clear()
        target = null
    }

    /**
     * 加载图片
     * @param model 可以填入文件，网址，uri
     * @param useUnlimitedPool 使用无限对象池，如果此Item会在多个布局中更新大小，则开启无限对象池，减少内存碎片
     * @param skipSameModel 如果与当前地址相同则跳出
     * @param tint 修改着色，使图片变为对应的颜色
     */
    fun bindModel(model:Any?, useUnlimitedPool:Boolean = false, skipSameModel:Boolean = false, tint:Int = 0){
        // Uses equals, so an equal but distinct model object also counts as the same.
        if (skipSameModel && model == this.model){
            return
        }
        // Stored before loading so onResourceReady can discard results for a model replaced in the
        // meantime.
        this.model = model
        // 释放资源
        if (drawable != null){
            clearResources()
        }else{
            // No drawable to release, but a request may still be in flight.
            target?.request?.clear()
            target = null
        }
        // 没图片又不持有原尺寸时，全部归零
        if (model == null && !showPlaceholder){
            // The size is restored only when a later load reaches applyScaleBounds.
            setWidth(0)
            setHeight(0)
            updateBounds()
            return
        }

        // Glide needs a view for its lifecycle; without one nothing is requested, although model
        // has already been updated.
        val view = getView() ?: return
        // SourceListener fills this before the target receives the resource, so onResourceReady
        // can see where the image came from.
        val ref = Ref.ObjectRef<DataSource>()
        // CustomTarget asks for a square decode of imgLoadSize; centerCrop makes Glide crop to
        // that square, otherwise applyScaleBounds fits the image.
        val target_ = if (scaleType == ScaleType.CENTER_CROP && imgLoadSize > 0){
            Glide.with(view).load(model).centerCrop().useUnlimitedSourceGeneratorsPool(useUnlimitedPool)
        }else{
            Glide.with(view).load(model).useUnlimitedSourceGeneratorsPool(useUnlimitedPool)
        }.listener(
            SourceListener(ref)
        ).into(object : CustomTarget<Drawable>(imgLoadSize,imgLoadSize){
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // The closure captured this call's model; a mismatch means a newer bindModel has
                // taken over.
                if (this@ImageLoadDrawable.model != model){
                    return
                }
                // 透明渐变效果
                var res = if (this@ImageLoadDrawable.transition && ref.element != DataSource.MEMORY_CACHE) {
                    makeCrossFade(resource)
                }else{
                    resource
                }
                if (tint != 0){
                    // 调整图片颜色
                    res = res.constantState?.newDrawable()?.mutate() ?: res
                    DrawableCompat.setTint(res,tint)
                }
                drawable = res
                drawable?.callback = this@ImageLoadDrawable
                applyScaleBounds(res)
                // The original resource is started, not the cross-fade wrapper around it.
                if (resource is Animatable){
                    resource.start()
                }
                if (res is TransitionDrawable){
                    res.startTransition(300)
                }
                // Requests the first redraw of the host view.
                invalidateDrawable(res)
            }

            // Glide calls this when the request is cleared; the resource must no longer be used or
            // drawn.
            override fun onLoadCleared(placeholder: Drawable?) {
                drawable?.callback = null
                (drawable as? Animatable)?.stop()
                drawable = null
            }

        })
        this.target = target_
    }

    /**
     * Sets the drawable's bounds inside layoutBounds and, when one sizeStrategy dimension is zero,
     * derives the item's size from the image ratio. The clip path is refreshed last, after the
     * bounds are final.
     */
    private fun applyScaleBounds(drawable: Drawable) {
        // 固定宽高
        if (sizeStrategy.width > 0 && sizeStrategy.height > 0){
            // scaleInner is the box ratio and scaleOuter the image ratio; comparing them picks
            // which side fills.
            val scaleInner = sizeStrategy.width.toFloat() / sizeStrategy.height
            val scaleOuter =  drawable.aspectRatio()
            if (scaleType == ScaleType.FIT_XY){
                drawable.bounds = layoutBounds
            }else if (scaleType == ScaleType.CENTER_CROP){
                // 按宽度适配
                val w:Int
                val h:Int
                // When the box is wider than the image, the width fills and the height overflows;
                // e.g. a 200x100 box with a 1:1 image gives 200x200 and top moves up by 50.
                // Clipping to layoutBounds hides the overflow.
                if (scaleInner > scaleOuter){
                    w = sizeStrategy.width
                    h = (w / scaleOuter).toInt()
                }else{
                    // 按高度适配
                    h = sizeStrategy.height
                    w = (h * scaleOuter).toInt()
                }
                val left = layoutBounds.left - (w - sizeStrategy.width) / 2
                val top = layoutBounds.top - (h - sizeStrategy.height) / 2
                drawable.setBounds(left,top,w + left,h + top)
                // Created on demand so even a RectClip item gets a path, filled by the clip
                // refresh at the end.
                if (clipPath == null){
                    clipPath = Path()
                }
            }else if (scaleType == ScaleType.FIT_CENTER){
                val w:Int
                val h:Int
                // A 200x100 box with a 1:1 image gives 2 > 1, so the image is 100x100 and left
                // moves right by 50, centering it.
                if (scaleInner > scaleOuter){
                    // 按高度适配
                    h = sizeStrategy.height
                    w = (h * scaleOuter).toInt()
                }else{
                    w = sizeStrategy.width
                    h = (w / scaleOuter).toInt()
                }
                val left = layoutBounds.left - (w - sizeStrategy.width) / 2
                val top = layoutBounds.top - (h - sizeStrategy.height) / 2
                drawable.setBounds(left,top,w + left,h + top)
            }
            // Resets the fixed size, which also undoes an earlier collapse to 0x0.
            setWidth(sizeStrategy.width)
            setHeight(sizeStrategy.height)
            updateBounds()
        }else if (sizeStrategy.width == 0){
            // 固定高度适配
            val scaleOuter =  drawable.aspectRatio()
            setHeight(sizeStrategy.height)
            // E.g. height 100 and a 300x150 image (ratio 2) gives width 200.
            setWidth((layoutHeight * scaleOuter).toInt())
            updateBounds()
            drawable.bounds = layoutBounds
        }else if (sizeStrategy.height == 0){
            // 固定宽度适配
            val scaleOuter =  drawable.aspectRatio()
            setWidth(sizeStrategy.width)
            // E.g. width 200 and ratio 2 gives height 100.
            setHeight((layoutWidth / scaleOuter).toInt())
            updateBounds()
            drawable.bounds = layoutBounds
        }
        clipPath?.let {
            clipShape.applyClip(it, layoutBounds)
        }
    }

    /**
     * Records the data source of each successful load for the cross-fade decision.
     */
    class SourceListener(private val ref:Ref.ObjectRef<DataSource>): RequestListener<Drawable> {

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            ref.element = dataSource
            // false lets Glide still deliver the resource to the target.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // false leaves failure handling to the target.
            return false
        }
    }

    /**
     * 执行路径裁剪，并且绘制
     */
    private fun drawClipped(canvas:Canvas, block:()->Unit){
        clipPath ?:let {
            block()
            return
        }
        // Restored in finally so an exception from block never leaves the clip on the canvas.
        val c = canvas.save()
        canvas.clipPath(clipPath!!)
        try {
            block()
        }finally {
            canvas.restoreToCount(c)
        }
    }

    override fun detachView() {
        super.detachView()
        clearResources()
    }

    override fun draw(canvas: Canvas) {
        // Any non-zero visibilityType skips drawing entirely, background included.
        if (visibilityType != 0){
            return
        }
        // The base item draws first, beneath the image.
        super.draw(canvas)
        drawClipped(canvas) {
            drawable?.let {
                it.draw(canvas)
            }?:let {
                // The color placeholder needs a positive size; otherwise the resource placeholder
                // is fetched on each draw and sized to layoutBounds.
                if (placeholder != 0 && layoutWidth > 0 && layoutHeight > 0){
                    canvas.drawColor(placeholder)
                }else if (placeholdDrawableRes != null && getView() != null){
                    val drawable = ContextCompat.getDrawable(getView()!!.context, placeholdDrawableRes)?.apply { bounds = layoutBounds }
                    drawable?.draw(canvas)
                }
            }
        }
    }

    override fun setLayoutPosition(x: Int, y: Int) {
        // Bounds and clip are recomputed only when the position or size actually changes.
        if (layoutBounds.left != x || layoutBounds.top != y || layoutBounds.width() != layoutWidth || layoutBounds.height() != layoutHeight){
            super.setLayoutPosition(x, y)
            // The comparison uses the new x, y against the old bounds before super updates them;
            // with a drawable the full placement runs, otherwise only the clip is refreshed.
            drawable?.let {
                applyScaleBounds(it)
            }?:let {
                clipPath?.let {
                    clipShape.applyClip(it, layoutBounds)
                }
            }
        }
    }

    fun setDrawableVisible(visible:Boolean){
        // restart is false, so showing the drawable again does not restart its animation.
        drawable?.setVisible(visible,false)
    }

    override fun invalidateDrawable(who: Drawable) {
        // Any drawable change redraws the whole host view.
        getView()?.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
    }
}
