/*
 * Fills refundSn from the intent extra "refund_sn" when the activity is injected.
 */
package com.cyderix.dreamcar.store.order

import com.alibaba.android.arouter.facade.template.ISyringe

/**
 * ARouter 注入类（与 StoreOrderDetailActivity 的同名类写法一致）：填入 "refund_sn"。
 */
public class `StoreOrderReturnDetailActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as StoreOrderReturnDetailActivity
    // If there are no extras or the key is missing, the current refundSn is kept.
    substitute.refundSn = substitute.intent.extras?.getString("refund_sn", substitute.refundSn) ?: substitute.refundSn
  }
}
