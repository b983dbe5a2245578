/*
 * Copies the post_id and mark_icon string extras from the opening intent into PostDetailActivity's
 * fields.
 */
package com.meizu.galtanor.ui.details

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import router.ServiceLocator

class `PostDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Each extra keeps the field's current value when it is missing from the intent.
     */
    override fun inject(target: Any) {
        serializationService = ServiceLocator.getRouter().getService<SerializationService>(SerializationService::class.java)
        val finalTarget = target as PostDetailActivity
        // Falling back with the elvis operator also keeps the current field when the extra is
        // present but null.
        finalTarget.postId = finalTarget.intent.getStringExtra("post_id") ?: finalTarget.postId
        finalTarget.markIcon = finalTarget.intent.getStringExtra("mark_icon") ?: finalTarget.markIcon
    }
}
