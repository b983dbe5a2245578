/*
 * Copies intent extras onto a MediaChooseActivity's fields. Each key matches the name in that
 * field's @Autowired annotation, and each lookup falls back to the field's current value, so
 * declared defaults survive when an extra is absent. Only "extra" has no fallback and becomes null
 * when it is missing.
 */
package com.meizu.galtanor.ui.album

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import router.ServiceLocator

class `MediaChooseActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
        // The cast accepts null, but the following !! then throws, so target must be a non-null
        // MediaChooseActivity.
        val substitute = target as MediaChooseActivity?
        
        substitute!!.navigationTarget = substitute.intent
            .extras?.getString("navigation", substitute.navigationTarget) ?: substitute.navigationTarget

        substitute.maxPhotos =  substitute.intent.getIntExtra("max_photos", substitute.maxPhotos)

        substitute.chooseMode = substitute.intent
            .extras?.getString("choose_mode", substitute.chooseMode) ?: substitute.chooseMode

        substitute.skipEnable = substitute.intent.getBooleanExtra("skip_enable", substitute.skipEnable)

        substitute.extraBundle = substitute.intent.getParcelableExtra<Bundle>("extra")

        substitute.clipEnable = substitute.intent.getBooleanExtra("clip_enable", substitute.clipEnable)

        
    }
}
