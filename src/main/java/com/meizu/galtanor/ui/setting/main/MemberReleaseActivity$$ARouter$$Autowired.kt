/*
 * Copies the uid, nickname and title extras onto a MemberReleaseActivity passed to inject, keeping
 * each field's current value when its extra is absent.
 */
package com.meizu.galtanor.ui.setting.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

// Fills the @Autowired fields of MemberReleaseActivity from its launching intent
class `MemberReleaseActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
        val substitute = target as MemberReleaseActivity
        substitute.memberUid = substitute.intent.getLongExtra("key_member_uid", substitute.memberUid)
        // The elvis fallback covers an intent with no extras bundle at all, and getString's own
        // default covers a missing key.
        substitute.memberNickname = substitute.intent.extras?.getString("key_member_nickname",substitute.memberNickname) ?: substitute.memberNickname
        substitute.title = substitute.intent.extras?.getString("title", substitute.title) ?: substitute.title
    }

}
