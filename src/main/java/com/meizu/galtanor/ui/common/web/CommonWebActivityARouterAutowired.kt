/*
 * Copies the load_url and web_title intent extras into CommonWebActivity's fields, keeping the
 * current values when there are no extras or a key is missing; it runs when onCreate calls
 * ServiceLocator inject.
 */
package com.meizu.galtanor.ui.common.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

class `CommonWebActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
        val target = `object` as CommonWebActivity
        target.loadUrl = if (target.intent.extras == null) target.loadUrl else target.intent.extras!!
            .getString("load_url", target.loadUrl)
        target.webTitle = if (target.intent.extras == null) target.webTitle else target.intent.extras!!
            .getString("web_title", target.webTitle)
    }
}
