/*
 * Fills the orderSn, priceText, modelName and modelUrl fields of a BookingSuccessfulActivity from
 * its intent extras. Each read passes the field's current value as the default. When the intent
 * has no extras, the elvis keeps that value, so only keys present in the extras change a field.
 */
package com.meizu.galtanor.ui.buying

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

class `BookingSuccessfulActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ServiceLocator.getRouter().getService(SerializationService::class.java)
    val substitute = target as com.meizu.galtanor.ui.buying.BookingSuccessfulActivity
    substitute.orderSn = substitute.intent.extras?.getString("orderSn", substitute.orderSn) ?: substitute.orderSn
    substitute.priceText = substitute.intent.extras?.getString("priceText", substitute.priceText) ?: substitute.priceText
    substitute.modelName = substitute.intent.extras?.getString("modelName", substitute.modelName) ?: substitute.modelName
    substitute.modelUrl = substitute.intent.extras?.getString("modelUrl", substitute.modelUrl) ?: substitute.modelUrl
  }
}
