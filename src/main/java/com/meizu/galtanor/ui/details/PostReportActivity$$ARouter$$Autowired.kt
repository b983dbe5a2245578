/*
 * Fills a PostReportActivity from its intent: the target is cast, then the "is_comment" and
 * "content_id" extras are written into the matching fields.
 */
package com.meizu.galtanor.ui.details

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import router.ServiceLocator

class `PostReportActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ServiceLocator.getRouter().getService<SerializationService>(SerializationService::class.java)
        val finalTarget = target as PostReportActivity
        // Each field's current value is the default, so a missing extra leaves false or -1 in
        // place.
        finalTarget.isComment = finalTarget.intent.getBooleanExtra("is_comment", finalTarget.isComment)
        finalTarget.contentId = finalTarget.intent.getLongExtra("content_id", finalTarget.contentId)
    }
}
