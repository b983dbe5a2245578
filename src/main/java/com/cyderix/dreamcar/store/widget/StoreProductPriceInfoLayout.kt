/*
 * Shows a points amount with an optional sale price and struck-through original price, styled by a
 * fixed preset chosen through an XML scene attribute. The init block reads the scene, builds a
 * Config through createConfig and applies it once to the inflated views, so the styling stays
 * fixed for the life of the view. bindPrices is then called with values and only sets text and
 * toggles visibility.
 */
package com.cyderix.dreamcar.store.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import app.util.AmountFormatter
import com.meizu.galtanor.databinding.StoreWidgetProductPriceLayoutBinding
import com.meizu.myplusbase.utils.dp
import app.util2.setGone as hide
import app.util2.setVisible as show
import com.cyderix.dreamcar.R.styleable as MemberLayoutStyleable
import java.math.BigDecimal

class StoreProductPriceInfoLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    /**
     * Declared before the init block because Kotlin runs property initializers and init blocks in
     * order, and settingUiByConfig needs the inflated views.
     */
    private val binding: StoreWidgetProductPriceLayoutBinding =
        StoreWidgetProductPriceLayoutBinding.inflate(
            LayoutInflater.from(context), this
        )
    /**
     * Holds the preset chosen in init; it is never reassigned.
     */
    private val config: Config

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val ta = context.obtainStyledAttributes(attrs, MemberLayoutStyleable.StoreProductPriceInfoLayout)
        val scene = ta.getInt(0, 0)
        // A missing attribute reads as 0 and is rejected here. Values above 0 that createConfig
        // does not list throw there instead, so only 1 to 6 get through.
        if (scene <= 0) throw IllegalArgumentException("scene:$scene is not supported!")
        config = createConfig(scene)
        settingUiByConfig(config)
        ta.recycle()
    }

    /**
     * Sizes from Config go straight into layout params, which are in pixels, while text sizes are
     * applied in sp through setTextSizeSp.
     */
    private fun settingUiByConfig(config: Config) = binding.run {
        // 1. set textColor
        tvOnlyPoints.setTextColor(config.pointsTextColor)
        tvOnlyPoints.setTextSizeSp(config.pointsTextSizeSp)
        tvPrice.setTextColor(config.priceTextColor)
        tvPrice.setTextSizeSp(config.priceTextSizeSp)

        tvOriginalPrice.setTextColor(config.originalPriceTextColor)
        tvOriginalPrice.setTextSizeSp(config.originalPriceTextSizeSp)
        tvOriginalPrice.paint.isStrikeThruText = config.isOriginalStrike

        // 2. 设置积分图标，分割线的大小
        iconOnlyPoints.updateLayoutParams {
            height = config.pointsIconParamSize
            width = config.pointsIconParamSize
        }
        (iconOnlyPoints.layoutParams as LinearLayout.LayoutParams).rightMargin = config.pointsIconGap

        vSplit.updateLayoutParams {
            this.width = config.pointSplitLineWidth
            height = config.pointSplitLineHeight
        }
        vSplit.setBackgroundColor(config.pointSplitLineColor)

        (vSplit.layoutParams as LinearLayout.LayoutParams).apply {
            rightMargin = config.pointSplitLineGap
            leftMargin = config.pointSplitLineGap
        }

        // 3. 构建样式，是否需要粗体
        if (config.isPriceTextBold) tvPrice.typeface = Typeface.DEFAULT_BOLD
        if (config.isPointTextBold) tvOnlyPoints.typeface = Typeface.DEFAULT_BOLD

        // 4. 构建图标的tint颜色
        iconOnlyPoints.imageTintList = ColorStateList.valueOf(config.iconTintColor)
    }


    /**
     *  description: 构建样式类，按 scene(1~6) 返回对应配置
     */
    fun createConfig(scene: Int): Config = when (scene) {
        // Scenes 1 and 3 share the largest preset (28sp points, 21sp price, 24dp icon), and 5 and
        // 6 share a smaller one. Every preset keeps the original price at 12sp and struck through.
        1, 3 -> Config(
            pointsTextColor = Color.parseColor("#D7BD8A"),
            pointsTextSizeSp = 28,
            priceTextColor = Color.parseColor("#E6FFFFFF"),
            priceTextSizeSp = 21,
            originalPriceTextSizeSp = 12,
            originalPriceTextColor = Color.parseColor("#66FFFFFF"),
            isOriginalStrike = true,
            pointsIconParamSize = dp(24),
            pointSplitLineWidth = dp(1),
            pointSplitLineHeight = dp(18),
            pointSplitLineColor = Color.parseColor("#4DFFFFFF"),
            pointSplitLineGap = dp(12),
            pointsIconGap = dp(4),
            isPointTextBold = true,
            isPriceTextBold = false,
            iconTintColor = Color.parseColor("#D7BD8A")
        )

        2 -> Config(
            pointsTextColor = Color.parseColor("#D7BD8A"),
            pointsTextSizeSp = 17,
            priceTextColor = Color.parseColor("#E6FFFFFF"),
            priceTextSizeSp = 16,
            originalPriceTextSizeSp = 12,
            originalPriceTextColor = Color.parseColor("#66FFFFFF"),
            isOriginalStrike = true,
            pointsIconParamSize = dp(20),
            pointSplitLineWidth = dp(1),
            pointSplitLineHeight = dp(12),
            pointSplitLineColor = Color.parseColor("#4DFFFFFF"),
            pointSplitLineGap = dp(8),
            pointsIconGap = dp(4),
            isPointTextBold = true,
            isPriceTextBold = false,
            iconTintColor = Color.parseColor("#D7BD8A")
        )

        5, 6 -> Config(
            pointsTextColor = Color.parseColor("#D7BD8A"),
            pointsTextSizeSp = 15,
            priceTextColor = Color.parseColor("#E6FFFFFF"),
            priceTextSizeSp = 14,
            originalPriceTextSizeSp = 12,
            originalPriceTextColor = Color.parseColor("#66FFFFFF"),
            isOriginalStrike = true,
            pointsIconParamSize = dp(20),
            pointSplitLineWidth = dp(1),
            pointSplitLineHeight = dp(12),
            pointSplitLineColor = Color.parseColor("#4DFFFFFF"),
            pointSplitLineGap = dp(8),
            pointsIconGap = dp(4),
            isPointTextBold = true,
            isPriceTextBold = false,
            iconTintColor = Color.parseColor("#D7BD8A")
        )


        // Unlike the other presets, scene 4 uses one color string for points, price, divider and
        // icon tint, and makes no text bold.
        4 -> Config(
            pointsTextColor = Color.parseColor("#99FFFFFF"),
            pointsTextSizeSp = 15,
            priceTextColor = Color.parseColor("#99FFFFFF"),
            priceTextSizeSp = 15,
            originalPriceTextSizeSp = 12,
            originalPriceTextColor = Color.parseColor("#66FFFFFF"),
            isOriginalStrike = true,
            pointsIconParamSize = dp(16),
            pointSplitLineWidth = dp(1),
            pointSplitLineHeight = dp(12),
            pointSplitLineColor = Color.parseColor("#99FFFFFF"),
            pointSplitLineGap = dp(6),
            pointsIconGap = dp(2),
            isPointTextBold = false,
            isPriceTextBold = false,
            iconTintColor = Color.parseColor("#99FFFFFF")
        )

        else -> throw IllegalArgumentException("scene: $scene is not supported")
    }

    /**
     * Both prices default to zero, so bindPrices(100) shows only the points. The divider follows
     * the sale price: bindPrices(100, BigDecimal("9.90")) shows points, divider and price, and
     * hides the original price.
     */
    fun bindPrices(
        minPoints: Int, price: BigDecimal = BigDecimal.ZERO,
        originalPrice: BigDecimal = BigDecimal.ZERO
    ) = binding.run {
        tvOnlyPoints.text = minPoints.toString()
        // 1. 售卖价格
        if (price > BigDecimal.ZERO) {
            tvPrice.show()
            vSplit.show()
            tvPrice.text = AmountFormatter.format(price)
        } else {
            tvPrice.hide()
            vSplit.hide()
        }
        // 2. 原价
        if (originalPrice > BigDecimal.ZERO) {
            tvOriginalPrice.show()
            tvOriginalPrice.text = AmountFormatter.format(originalPrice)
        } else tvOriginalPrice.hide()
    }

    /**
     * Declared as a member extension, so it can only be used on TextViews inside this class.
     */
    fun TextView.setTextSizeSp(value: Int) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, value.toFloat())
    }


    /**
     * description:
     *
     * [pointsTextColor]: 积分的文字颜色
     * [pointsTextSizeSp]: 积分的文字大小
     * [priceTextColor]: 售卖价格的文字颜色
     * [priceTextSizeSp]: 售卖价格的文字大小
     * [originalPriceTextColor]: 原价的文字颜色
     * [originalPriceTextSizeSp]: 原价的文字大小
     * [isOriginalStrike]: 原价是否需要加横线
     * [pointsIconParamSize]: 积分图标的大小
     * [pointSplitLineWidth]: 分割线宽
     * [pointSplitLineHeight]: 分割线高
     * [pointSplitLineColor]: 分割线颜色
     * [pointSplitLineGap]: 分割线的左右间距
     * [pointsIconGap]: 积分图标和右边文字间距
     * [isPointTextBold]: 是否积分文字粗体
     * [isPriceTextBold]: 是否售价文字粗体
     * [iconTintColor]: 图标的tint颜色了
     */
    data class Config(
        val pointsTextColor: Int,
        val pointsTextSizeSp: Int,
        val priceTextColor: Int,
        val priceTextSizeSp: Int,
        val originalPriceTextSizeSp: Int,
        val originalPriceTextColor: Int,
        val isOriginalStrike: Boolean,
        val pointsIconParamSize: Int,
        val pointSplitLineWidth: Int,
        val pointSplitLineHeight: Int,
        val pointSplitLineColor: Int,
        val pointSplitLineGap: Int,
        val pointsIconGap: Int,
        val isPointTextBold: Boolean,
        val isPriceTextBold: Boolean,
        val iconTintColor: Int
    )
}
