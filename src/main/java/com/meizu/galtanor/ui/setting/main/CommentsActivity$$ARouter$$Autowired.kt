/*
 * Copies two launch extras onto a CommentsActivity when inject is called with it; any other
 * target, or null, makes the cast throw.
 */
package com.meizu.galtanor.ui.setting.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

// Fills the @Autowired fields of CommentsActivity from its launching intent
class `CommentsActivity$$ARouter$$Autowired`: ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
        val substitute = target as CommentsActivity
        // A missing "member_uid" extra leaves the field at its current value, 0 by default, while
        // a missing "member_data" extra sets the parcelable field to null.
        substitute.memberUid = substitute.intent.getLongExtra("member_uid", substitute.memberUid)
        substitute.memberData = substitute.intent.getParcelableExtra("member_data")
    }
}
