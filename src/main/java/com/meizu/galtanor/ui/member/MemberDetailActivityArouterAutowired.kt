/*
 * Copies the "member_uid" long extra from the launching intent into
 * MemberDetailActivity.memberUid, keeping the field's current value when the extra is absent. A
 * target of any other type fails the cast.
 */
package com.meizu.galtanor.ui.member

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

class `MemberDetailActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
        val substitute = target as MemberDetailActivity
        substitute.memberUid = substitute.intent.getLongExtra("member_uid", substitute.memberUid);
    }
}
