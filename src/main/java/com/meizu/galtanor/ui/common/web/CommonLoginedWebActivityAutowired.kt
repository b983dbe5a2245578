/*
 * Copies the "url" and "title" intent extras into CommonLoginedWebActivity's fields. A field keeps
 * its current value when the extra is absent.
 */
package com.meizu.galtanor.ui.common.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

class `CommonLoginedWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
        val substitute = `object` as CommonLoginedWebActivity
        // When there is no extras bundle at all, both fields are left unchanged.
        substitute.url = if (substitute.intent.extras == null) substitute.url else substitute.intent.extras!!.getString("url", substitute.url)
        substitute.title = if (substitute.intent.extras == null) substitute.title else substitute.intent.extras!!.getString("title", substitute.title)
    }
}
