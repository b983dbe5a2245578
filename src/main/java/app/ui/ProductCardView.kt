/*
 * Shows one product (title, subtitle, price and image) as a card whose outline depends on its
 * place in a stacked group. A single card gets a full rounded rectangle, and a top card gets
 * rounded top corners with an open bottom. A center card gets side lines plus an inset top
 * divider, and a bottom card gets rounded bottom corners plus the divider. bindProductState sets
 * the position and marks the outline dirty, then dispatchDraw rebuilds the path lazily from the
 * current size and draws it before the children. Size changes also mark it dirty, and focus
 * recolors the stroke when highlighting is enabled.
 */
package app.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.banner.ImageLoader
import app.color.colorOf
import com.meizu.galtanor.databinding.GaltanorItemArticleStoreProductBinding
import com.meizu.myplusbase.utils.dimenFloat as getDimensionPx
import com.cyderix.dreamcar.R
import editor.model.ProductBlock
import editor.model.ProductBlock.CardPosition

class ProductCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The binding is inflated as a direct child of this FrameLayout, so the card content is drawn
     * over the outline.
     */
    val binding = GaltanorItemArticleStoreProductBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var position = CardPosition.SINGLE

    // 配置参数
    val strokeWidth = getDimensionPx(R.dimen.convert_3px) // 描边厚度
    val cornerRadius = getDimensionPx(R.dimen.convert_12px) //圆角大小
    val innerPadding = getDimensionPx(R.dimen.convert_36px) // 内部分隔线的左右缩进，避免连到四角
    val outlinePath = Path()
    /**
     * This is set whenever the position or size changes and cleared by buildOutlinePath, so the
     * path is rebuilt at most once per change.
     */
    var outlineDirty = true

    var focusHighlightEnabled = false
    init {
        paint.color = colorOf(R.color.bbs_auto_color_ebedf0)
        paint.strokeWidth = getDimensionPx(R.dimen.convert_3px) // 描边厚度
        paint.style = Paint.Style.STROKE
    }

    @SuppressLint("SetTextI18n")
    fun bindProductState(editMode: Boolean, productState: ProductBlock) {
        val product = productState.item
        // A recycled card may have stood at another place in its group: the outline is rebuilt.
        position = productState.uiType
        outlineDirty = true
        // Only the editor's cards take focus, so only they highlight their outline.
        focusHighlightEnabled = editMode
        binding.tvTitle.text = product.title
        binding.tvSubtitle.text = product.subTitle
        binding.tvPrice.text = "¥${product.price}"
        ImageLoader.loadWithCallback(binding.ivProduct, product.imageUrl)
        invalidate()
    }

    private fun buildOutlinePath() {
        if (!outlineDirty) return
        outlineDirty = false
        outlinePath.reset()
        val w = width
        val h = height
        // Insetting by half the stroke keeps the stroke fully inside the view; for example, a
        // stroke 4 wide centered at 2 spans 0 to 4 instead of being half clipped.
        val inset = strokeWidth / 2f
        val right = w - inset
        val bottom = h - inset
        val radius = cornerRadius
        when (position) {
            CardPosition.SINGLE -> {
                outlinePath.addRoundRect(
                    inset, inset, right, bottom, radius, radius, Path.Direction.CW
                )
            }

            CardPosition.TOP -> {
                // The path starts at the bottom edge with no line across it, so it joins the card
                // below without a seam; the first arc sweeps from 180° to 270° for the top-left
                // corner.
                outlinePath.moveTo(inset, h.toFloat())
                outlinePath.lineTo(inset, radius)
                outlinePath.addArc(inset, inset, inset + 2 * radius, radius * 2, 180f, 90f)
                outlinePath.lineTo(right - radius, inset)
                outlinePath.addArc(
                    right - 2 * radius, inset, right, radius * 2, -90f, 90f
                )
                outlinePath.lineTo(right, h.toFloat())
            }

            CardPosition.CENTER -> {
                // The side lines run the full height from 0 to h so they meet the neighbors'
                // sides, and the top divider separates this card from the one above.
                outlinePath.moveTo(inset, 0f)
                outlinePath.lineTo(inset, h.toFloat())
                outlinePath.moveTo(right, 0f)
                outlinePath.lineTo(right, h.toFloat())
                outlinePath.moveTo(innerPadding, inset)
                outlinePath.lineTo(w - innerPadding, inset)
            }

            CardPosition.BOTTOM -> {
                outlinePath.moveTo(inset, 0f)
                outlinePath.lineTo(inset, h - radius)
                // Negative sweeps trace the bottom corners from the left side at 180° down to 90°,
                // then from 90° to 0° on the right.
                outlinePath.addArc(
                    inset, h - radius * 2, inset + radius * 2, bottom, 180f, -90f
                )
                outlinePath.lineTo(right - radius, bottom)
                outlinePath.addArc(
                    right - radius * 2, h - radius * 2, right, bottom, 90f, -90f
                )
                outlinePath.lineTo(right, 0f)
                outlinePath.moveTo(innerPadding, inset)
                outlinePath.lineTo(w - innerPadding, inset)
            }
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Building at draw time means the width and height are already laid out, and drawing the
        // path first puts the children above it.
        buildOutlinePath()
        canvas.drawPath(outlinePath, paint)
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        outlineDirty = true
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        // Without this flag, the outline keeps its default color whatever the focus.
        if (!focusHighlightEnabled) return
        paint.color = if (gainFocus) {
            ContextCompat.getColor(context, R.color.my_plus_theme_color)
        } else {
            colorOf(R.color.bbs_auto_color_ebedf0)
        }
        invalidate()
    }
}
