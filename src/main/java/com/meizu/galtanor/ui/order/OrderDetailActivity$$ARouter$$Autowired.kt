/*
 * Injects route extras into an OrderDetailActivity: it first looks up the serialization service,
 * then copies orderSn, skuId and modelUrl from the intent's extras.
 */
package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

class `OrderDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is of any other type.
        val substitute = target as OrderDetailActivity
        // With no extras the field keeps its value; a missing key keeps it too, since the current
        // value is the default, so extras holding only orderSn leave skuId and modelUrl unchanged.
        substitute.orderSn = if (substitute.intent.extras == null) substitute.orderSn else substitute.intent.extras!!.getString("orderSn", substitute.orderSn)
        substitute.skuId = if (substitute.intent.extras == null) substitute.skuId else substitute.intent.extras!!.getString("skuId", substitute.skuId)
        substitute.modelUrl = if (substitute.intent.extras == null) substitute.modelUrl else substitute.intent.extras!!.getString("modelUrl", substitute.modelUrl)
    }
}
