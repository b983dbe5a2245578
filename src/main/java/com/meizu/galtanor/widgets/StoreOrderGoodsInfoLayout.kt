/*
 * Renders one ordered goods item as a card: the image on a rounded background, name, SKU
 * description, quantity and price. Construction reads the card color from attributes and builds
 * the image background. bind fills the views from a StoreOrderChildBean and can also wire a
 * return-details link and a tap through to the goods page, each launched with an id taken from the
 * bean.
 */
package com.meizu.galtanor.widgets

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.banner.ImageLoader
import app.util.orZero
import app.util2.setGone as gone
import app.util2.setThrottledClickListener
import app.util2.setVisible as visible
import com.meizu.galtanor.databinding.StoreLayoutOrderGoodsInfoBinding
import com.meizu.myplusbase.net.bean.StoreOrderChildBean
import com.meizu.myplusbase.utils.dp as dpToPx
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.store.detail.GoodsDetailActivity
import com.cyderix.dreamcar.store.order.StoreOrderReturnDetailActivity
import com.cyderix.dreamcar.R.styleable as MemberLayoutStyleable

internal class StoreOrderGoodsInfoLayout(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

  private var cardColor: Int
  private val binding = StoreLayoutOrderGoodsInfoBinding.inflate(LayoutInflater.from(context), this)


  init {
    val defaultCardColor = resources.getColor(R.color.bbs_card_color)
    val a = context.obtainStyledAttributes(attrs, MemberLayoutStyleable.cardCommonInfoLayout)
    // Reads index 0 of the cardCommonInfoLayout styleable, falling back to bbs_card_color; the
    // TypedArray is read before recycle releases it.
    cardColor = a.getColor(0, defaultCardColor)
    a.recycle()

    val drawable = GradientDrawable()
    drawable.cornerRadius = dpToPx(4.0f)
    drawable.setColor(cardColor)

    binding.ivGoodsImg.background = drawable
  }

  fun bind(
      data: StoreOrderChildBean,
      clickable: Boolean = false,
      returnTipsShow: Boolean = false) {
    ImageLoader.loadCropped(binding.ivGoodsImg, data.itemImg)
    binding.tvGoodsTitle.text = data.itemName ?: ""
    binding.tvGoodsProperty.text = data.itemSkuDesc
    // Quantity shows as X followed by the count, e.g. X3.
    binding.tvGoodsNum.text = "X${data.buyCount}"
    binding.priceInfoLayout.bindPrices(
        data.points ?: 0,
        data.price?.toBigDecimal().orZero())
    if (returnTipsShow) {
      binding.tvReturnTips.visible()
      // Opens the return details for this item's refundSn.
      binding.tvReturnTips.setThrottledClickListener {
        val intent = Intent(context, StoreOrderReturnDetailActivity::class.java)
        intent.putExtra("refund_sn", data.refundSn)
        context.startActivity(intent)
      }
    } else {
      binding.tvReturnTips.gone()
    }

    if (clickable) {
      setThrottledClickListener {
        val intent = Intent(context, GoodsDetailActivity::class.java)
        intent.putExtra("goods_id", data.itemId)
        context.startActivity(intent)
      }
    }

  }
}
