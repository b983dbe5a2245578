/*
 * Copies route extras into the fields of a BigSuccessfulActivity that inject receives as Any. Each
 * read passes the field's current value as the default. When the intent has no extras, the elvis
 * keeps that value, so a missing key leaves the field unchanged.
 */
package com.meizu.galtanor.ui.buying

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

class `BigSuccessfulActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ServiceLocator.getRouter().getService(SerializationService::class.java)
    val substitute = target as com.meizu.galtanor.ui.buying.BigSuccessfulActivity
    substitute.orderSn = substitute.intent.extras?.getString("orderSn", substitute.orderSn) ?: substitute.orderSn
    substitute.priceText = substitute.intent.extras?.getString("priceText", substitute.priceText) ?: substitute.priceText
    substitute.seriesName = substitute.intent.extras?.getString("seriesName", substitute.seriesName) ?: substitute.seriesName
    substitute.modelName = substitute.intent.extras?.getString("modelName", substitute.modelName) ?: substitute.modelName
    substitute.modelUrl = substitute.intent.extras?.getString("modelUrl", substitute.modelUrl) ?: substitute.modelUrl
    // The extra key here is share_url rather than the field name, matching the Autowired name
    // declared on shareUrl.
    substitute.shareUrl = substitute.intent.extras?.getString("share_url", substitute.shareUrl) ?: substitute.shareUrl
  }
}
