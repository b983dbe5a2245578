/*
 * Copies route parameters from the opening intent's extras into CashierActivity's fields. A
 * missing extra leaves its field at the current value, and with no extras bundle at all nothing is
 * touched.
 */
package com.meizu.galtanor.ui.buying

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * Fills the cashier's fields from intent extras, keeping each current value when its extra is
 * absent; type and source keep -1 and 1 unless the opener puts them.
 */
class `CashierActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as com.meizu.galtanor.ui.buying.CashierActivity
    val extras = substitute.intent.extras ?: return
    substitute.amount = extras.getString("amount", substitute.amount)
    substitute.priceText = extras.getString("priceText", substitute.priceText)
    substitute.seriesName = extras.getString("seriesName", substitute.seriesName)
    substitute.modelName = extras.getString("modelName", substitute.modelName)
    substitute.modelUrl = extras.getString("modelUrl", substitute.modelUrl)
    substitute.orderSn = extras.getString("orderSn", substitute.orderSn)
    // A null type falls back to -1 only as the lookup default, so type becomes -1 when both the
    // field and the extra are absent.
    substitute.type = extras.getInt("type", substitute.type ?: -1)
    substitute.source = extras.getInt("source", substitute.source)
  }
}
