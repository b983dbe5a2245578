/*
 * Copies the member_uid, member_name, member_data and share_url extras from the launching intent
 * into MemberMedalListActivity, and leaves a field unchanged when its extra is missing.
 */
package com.meizu.galtanor.ui.member.medal.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

// Fills the @Autowired fields of MemberMedalListActivity from its launching intent
class `MemberMedalListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
        val substitute = target as MemberMedalListActivity
        // getLongExtra takes the current memberUid as its default, so an absent extra keeps it
        // instead of writing 0.
        substitute.memberUid = substitute.intent.getLongExtra("member_uid", substitute.memberUid)
        substitute.memberName = substitute.intent.getStringExtra("member_name") ?: substitute.memberName
        substitute.memberData = substitute.intent.getParcelableExtra("member_data") ?: substitute.memberData
        substitute.shareUrl = substitute.intent.getStringExtra("share_url") ?: substitute.shareUrl
    }
}
