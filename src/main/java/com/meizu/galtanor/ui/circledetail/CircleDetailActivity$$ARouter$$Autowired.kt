/*
 * Sets CircleDetailActivity.circleId from the circle_id long extra, keeping the field's current
 * value when the extra is absent.
 */
package com.meizu.galtanor.ui.circledetail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

/**
 * Injects the route parameters of [CircleDetailActivity]; looked up by its class name. */
public class `CircleDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // The service is looked up again on every inject call and stored in the field.
    serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
    val substitute: CircleDetailActivity = target as CircleDetailActivity
    substitute.circleId = substitute.intent.getLongExtra("circle_id", substitute.circleId)
  }
}
