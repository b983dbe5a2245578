/*
 * Copies navigation extras into the @Autowired fields of CarBuyingPreviewActivity when
 * ARouter.inject is called. String extras fall back to the field's current value when the key is
 * absent or the bundle is null, so declared defaults survive. The three beans are read as
 * Serializable extras instead.
 */
package com.meizu.galtanor.ui.buying

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean.VehicleInfOptionsBean
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean.VehicleInfoBean
import com.meizu.myplusbase.net.bean.BuyingCarSkuBean.VehicleSkuBean

/**
 * Fills the @Autowired fields of [CarBuyingPreviewActivity] from its intent extras.
 */
class `CarBuyingPreviewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  /**
   * target must be a CarBuyingPreviewActivity, or the cast throws ClassCastException.
   */
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as CarBuyingPreviewActivity
    val bundle: Bundle? = substitute.intent.extras
    substitute.isInEditMode =
        substitute.intent.getBooleanExtra("isInEditMode", substitute.isInEditMode)
    substitute.originPrice = bundle?.getString("originPrice", substitute.originPrice) ?:
        substitute.originPrice
    substitute.source = bundle?.getString("source", substitute.source) ?: substitute.source
    substitute.orderSn = bundle?.getString("orderSn", substitute.orderSn) ?: substitute.orderSn
    substitute.skuId = bundle?.getString("skuId", substitute.skuId) ?: substitute.skuId
    // getIntExtra returns a plain Int, so modifyStatus and enterType are never null after
    // injection; a null field falls back to 0.
    substitute.modifyStatus = substitute.intent.getIntExtra("modifyStatus", substitute.modifyStatus
        ?: 0)
    substitute.confirmOrder = bundle?.getString("confirmOrder",
        substitute.confirmOrder) ?: substitute.confirmOrder
    substitute.enterType = substitute.intent.getIntExtra("enterType", substitute.enterType ?: 0)
    // An absent key returns null and overwrites the field. A value of another type makes the cast
    // throw.
    substitute.currentSku =
        substitute.intent.getSerializableExtra("currentSku") as VehicleSkuBean?
    substitute.currentOption =
        substitute.intent.getSerializableExtra("mCurrentOption") as VehicleInfOptionsBean?
    substitute.currentVersion =
        substitute.intent.getSerializableExtra("mCurrentVersion") as VehicleInfoBean?
    substitute.carModelCode =
        bundle?.getString("carModelCode", substitute.carModelCode) ?: substitute.carModelCode
    substitute.carSeriesCode =
        bundle?.getString("carSeriesCode", substitute.carSeriesCode) ?: substitute.carSeriesCode
    substitute.pageSources =
        bundle?.getString("pageSources", substitute.pageSources) ?: substitute.pageSources
  }
}
