/*
 * Copies the orderSn and orderInfo extras into BuyerInfoActivity; orderSn is kept when either the
 * extra or the whole extras bundle is missing.
 */
package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.meizu.myplusbase.net.bean.OrderDetailBean

class `BuyerInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as BuyerInfoActivity
    substitute.orderSn = substitute.intent.extras?.getString("orderSn", substitute.orderSn) ?: substitute.orderSn
    // Unlike orderSn, orderInfo is set to null when the extra is absent.
    substitute.orderInfo = substitute.intent.getSerializableExtra("orderInfo") as OrderDetailBean?
  }
}
