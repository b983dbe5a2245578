/*
 * ARouter injector that copies link, push_url and bannerInfo from the launching intent into the
 * home activity.
 */
package com.meizu.galtanor.ui.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.meizu.myplusbase.net.bean.BannerSourceBean
import router.ServiceLocator

class `GaltaNorHomeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
        val target = `object` as GaltaNorHomeActivity
        // With no extras, or without the key, linkUrl and pushUrl keep their current values,
        // whereas bannerInfo becomes null when its extra is missing.
        target.linkUrl = if (target.intent.extras == null) target.linkUrl else target.intent.extras!!
            .getString("link", target.linkUrl)
        target.pushUrl = if (target.intent.extras == null) target.pushUrl else target.intent.extras!!
            .getString("push_url", target.pushUrl)
        target.bannerInfo = target.intent.getSerializableExtra("bannerInfo") as BannerSourceBean?
    }
}
