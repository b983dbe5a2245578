/*
 * ARouter injector that fills the enroll activity's enrollModel from the launching intent.
 */
package com.meizu.galtanor.ui.edit.enroll

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

/**
 * Reads the "enroll_model" parcelable that PageRouter.openEnrollPartake puts on the launching
 * intent into the activity.
 */
class `EnrollInfoInputActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
        target as EnrollInfoInputActivity
        // Left null when the extra is missing.
        target.enrollModel = target.intent.getParcelableExtra("enroll_model")
    }

}
