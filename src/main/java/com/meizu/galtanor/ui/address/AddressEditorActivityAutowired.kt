/*
 * Injects the activity's routed arguments: it casts the target to AddressEditorActivity, reads the
 * "address" serializable extra, and reads the "choose_mode" boolean, keeping the field's current
 * value when that extra is absent.
 */
package com.meizu.galtanor.ui.address

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.meizu.myplusbase.net.bean.AddressBean
import router.ServiceLocator

class `AddressEditorActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
        val substitute = target as AddressEditorActivity
        substitute.address = substitute.intent.getSerializableExtra("address") as AddressBean?
        substitute.chooseMode = substitute.intent.getBooleanExtra("choose_mode", substitute.chooseMode)
    }
}
