/*
 * Fills PreviewConfigureActivity's orderInfo from the "orderInfo" serializable extra of its
 * launching intent whenever ARouter injects that activity, after first fetching a
 * SerializationService through ARouter navigation.
 */
package com.meizu.galtanor.ui.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.meizu.myplusbase.net.bean.OrderDetailBean
import com.alibaba.android.arouter.launcher.ARouter

class `PreviewConfigureActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject is handed any other object.
        val target = `object` as PreviewConfigureActivity
        // Yields null when the extra is absent; an extra of another type fails the cast.
        target.orderInfo = target.intent.getSerializableExtra("orderInfo") as OrderDetailBean?
    }
}
