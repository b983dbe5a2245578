/*
 * Copies the route's intent extras into a PreviewMediaActivity's @Autowired fields.
 */
package com.meizu.galtanor.ui.edit.extra

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

class `PreviewMediaActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ServiceLocator.getInstance().findService(SerializationService::class.java)
        // The cast throws ClassCastException for any other target type.
        val instance = target as PreviewMediaActivity
        // Each field keeps its current value when the intent has no extras or lacks the key,
        // because that value is passed as the default.
        instance.previewItem = if (instance.intent.extras == null) instance.previewItem
        else instance.intent.extras!!.getString("preview_item", instance.previewItem)
        instance.previewIndex = instance.intent.getIntExtra("preview_index", instance.previewIndex)
        instance.mediaType = if (instance.intent.extras == null) instance.mediaType
        else instance.intent.extras!!.getString("media_type", instance.mediaType)
    }
}
