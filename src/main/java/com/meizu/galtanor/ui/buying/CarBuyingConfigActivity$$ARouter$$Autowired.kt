/*
 * Copies launch extras from the activity's intent into fields of CarBuyingConfigActivity when
 * ARouter injects it. A string field keeps its current value when its key is absent or the intent
 * has no extras, and a boolean field keeps its value when its key is absent.
 */
package com.meizu.galtanor.ui.buying

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

// ARouter finds this class by appending "$$ARouter$$Autowired" to the activity's class name.
class `CarBuyingConfigActivity$$ARouter$$Autowired` : ISyringe {

  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ServiceLocator.getInstance().getService<SerializationService>(SerializationService::class.java)
    val substitute = target as CarBuyingConfigActivity
    // getString returns the given default for a missing key, and the elvis keeps the current value
    // when extras is null, so a missing "selectedCarModelCode" leaves the field as it was.
    substitute.selectedCarModelCode =
      substitute.intent.extras?.getString("selectedCarModelCode", substitute.selectedCarModelCode) ?: substitute.selectedCarModelCode
    // With the key absent, the field keeps its value, and false takes the place of null.
    substitute.isEdit = substitute.intent.getBooleanExtra("isEdit", substitute.isEdit ?: false)
    substitute.isFromPreviewPage = substitute.intent.getBooleanExtra("isFromPreviewPage", substitute.isFromPreviewPage ?: false)
    // The remaining string fields follow the same rule: a missing key or null extras leaves each
    // field unchanged.
    substitute.editSkuId = substitute.intent.extras?.getString("editSkuId", substitute.editSkuId) ?: substitute.editSkuId
    substitute.pageSources = substitute.intent.extras?.getString("pageSources", substitute.pageSources) ?: substitute.pageSources
    substitute.orderSn = substitute.intent.extras?.getString("orderSn", substitute.orderSn) ?: substitute.orderSn
    substitute.carModelCode = substitute.intent.extras?.getString("carModelCode", substitute.carModelCode) ?: substitute.carModelCode
    substitute.carSeriesCode = substitute.intent.extras?.getString("carSeriesCode", substitute.carSeriesCode) ?: substitute.carSeriesCode
  }
}
