/*
 * Fills WebConfirmDelegateActivity.mUrl from the url string extra. When there are no extras or no
 * url key, mUrl keeps its current value.
 */
package com.meizu.galtanor.ui.common.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

class `WebConfirmDelegateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
        val target = `object` as WebConfirmDelegateActivity
        target.mUrl = if (target.intent.extras == null) target.mUrl else target.intent.extras!!
            .getString("url", target.mUrl)
    }
}
