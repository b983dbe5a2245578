/*
 * Injects PostCombineParentActivity's combineId from the intent's combine_id extra, and keeps the
 * existing value when there are no extras or the key is absent.
 */
package com.meizu.galtanor.ui.combine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

class `PostCombineParentActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null


    override fun inject(`object`: Any?) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
        // The cast throws ClassCastException for any other object type.
        val substitute: PostCombineParentActivity = `object` as PostCombineParentActivity
        val extras = substitute.intent.extras
        substitute.combineId = if (extras == null) substitute.combineId else extras.getString("combine_id", substitute.combineId)

    }
}
