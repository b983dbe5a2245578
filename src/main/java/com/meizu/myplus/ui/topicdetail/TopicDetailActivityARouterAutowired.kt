/*
 * Copies route extras into a TopicDetailActivity: topic_id as a long and topic_title as a string,
 * each keeping the field's current value when the extra is absent.
 */
package com.meizu.myplus.ui.topicdetail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

class `TopicDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
override fun inject(target: Any) {
        serializationService = ServiceLocator.instance().getService(SerializationService::class.java)
        val substitute = target as TopicDetailActivity
        substitute.topicId = substitute.intent.getLongExtra("topic_id", substitute.topicId)
        substitute.topicTitle =
            if (null == substitute.intent.extras) substitute.topicTitle else substitute.intent.extras!!.getString(
                "topic_title",
                substitute.topicTitle,
            )
    }
}
