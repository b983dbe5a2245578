/*
 * Copies the order_sn extra from the activity's intent into orderSn, keeping the current value
 * when the extras or that key are absent.
 */
package com.cyderix.dreamcar.store.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

/**
 * 这是生成的ARouter类 勿修改！
 * this is generate by arouter. do not modify!
 */
public class `StoreOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
    // The cast throws if target is any other class.
    val substitute = target as StoreOrderDetailActivity
    substitute.orderSn = substitute.intent.extras?.getString("order_sn", substitute.orderSn) ?: substitute.orderSn
  }
}
