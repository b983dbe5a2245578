/*
 * ARouter injector that writes the order success activity's storeTel field from the launching
 * intent.
 */
package com.meizu.galtanor.ui.home.drive.order

import com.alibaba.android.arouter.facade.template.ISyringe

/** Fills store_tel from the intent extras; it stays empty when the opener puts none. */
class `TestDriveOrderSuccessActivity$$ARouter$$Autowired` : ISyringe {
  override fun inject(target: Any) {
    val substitute = target as com.meizu.galtanor.ui.home.drive.order.TestDriveOrderSuccessActivity
    // The field itself serves as the default both for a missing key and for missing extras.
    substitute.storeTel = substitute.intent.extras?.getString("store_tel", substitute.storeTel) ?: substitute.storeTel
  }
}
