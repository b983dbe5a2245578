/*
 * Copies the item_state parcelable extra from the activity's intent into its itemState field,
 * which stays null when the extra is missing; any other target type makes the cast throw.
 */
package com.meizu.galtanor.ui.edit.enroll

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

class `EnrollItemEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
        target as EnrollItemEditActivity
        target.itemState = target.intent.getParcelableExtra("item_state")
    }

}
