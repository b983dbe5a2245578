/*
 * Copies the circle_id extra from the activity's launch intent into circleId. If the extra is
 * missing, circleId keeps its current value.
 */
package com.meizu.galtanor.ui.circledetail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

/**
 * Injects the route parameters of [CircleModeratorActivity]; looked up by its class name. */
public class `CircleModeratorActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    // The fetched service is stored, but this injection never uses it.
    serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
    val substitute: CircleModeratorActivity = target as CircleModeratorActivity
    substitute.circleId = substitute.intent.getLongExtra("circle_id", substitute.circleId)
  }
}
