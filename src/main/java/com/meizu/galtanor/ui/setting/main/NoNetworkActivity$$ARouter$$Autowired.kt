/*
 * Copies the "title" and "type" extras onto a NoNetworkActivity passed to inject; the page later
 * hands both to its reload action.
 */
package com.meizu.galtanor.ui.setting.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

// Fills the @Autowired fields of NoNetworkActivity from its launching intent
class `NoNetworkActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
        val substitute = target as NoNetworkActivity
        // Both fields start null, so a missing extra or a missing extras bundle leaves them null
        // and the page shows no title.
        substitute.pageTitle = substitute.intent.extras?.getString("title",substitute.pageTitle) ?: substitute.pageTitle
        substitute.reloadType = substitute.intent.extras?.getString("type",substitute.reloadType) ?: substitute.reloadType
    }

}
