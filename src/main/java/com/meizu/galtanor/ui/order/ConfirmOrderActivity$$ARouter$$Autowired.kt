/*
 * Injects the activity's routed arguments, copying the skuId, orderSn and modelUrl string extras
 * from its launch intent into the matching properties.
 */
package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

class `ConfirmOrderActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
    // Throws ClassCastException if the target is not a ConfirmOrderActivity.
    val substitute = target as ConfirmOrderActivity
    // If there are no extras, or the key is absent, the property keeps its current value, which
    // doubles as the default passed to getString.
    substitute.skuId = if (substitute.intent.extras == null) substitute.skuId else substitute.intent.extras!!.getString("skuId", substitute.skuId)
    substitute.orderSn = if (substitute.intent.extras == null) substitute.orderSn else substitute.intent.extras!!.getString("orderSn", substitute.orderSn)
    substitute.modelUrl = if (substitute.intent.extras == null) substitute.modelUrl else substitute.intent.extras!!.getString("modelUrl", substitute.modelUrl)
  }
}
