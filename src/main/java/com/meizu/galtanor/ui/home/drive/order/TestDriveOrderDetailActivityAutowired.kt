/*
 * Copies the drive_no intent extra into TestDriveOrderDetailActivity.driveNo when ARouter's inject
 * is called on that activity.
 */
package com.meizu.galtanor.ui.home.drive.order

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `TestDriveOrderDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as TestDriveOrderDetailActivity
    // With no extras, or no drive_no key, driveNo keeps its current value as the default.
    substitute.driveNo = if (substitute.intent.extras == null) substitute.driveNo else substitute.intent.extras!!.getString("drive_no", substitute.driveNo)
  }
}
