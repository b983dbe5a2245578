/*
 * Copies the launching intent's extras into MemberMedalDetailActivity's fields, and keeps each
 * field's current value when its extra is absent. The target must be that activity, or the cast
 * throws.
 */
package com.meizu.galtanor.ui.member.medal.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

// Fills the @Autowired fields of MemberMedalDetailActivity from its launching intent
class `MemberMedalDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
        val substitute = target as MemberMedalDetailActivity
        // The long fields pass the current value as getLongExtra's default, so with no member_uid
        // extra memberUid keeps what it held; the Parcelable and String fields get the same effect
        // through ?:.
        substitute.medalItem = substitute.intent.getParcelableExtra("medal_item") ?: substitute.medalItem
        substitute.memberUid = substitute.intent.getLongExtra("member_uid", substitute.memberUid)
        substitute.memberName = substitute.intent.getStringExtra("member_name") ?: substitute.memberName
        substitute.memberAvatar = substitute.intent.getStringExtra("member_avatar") ?: substitute.memberAvatar
        substitute.shareUrl = substitute.intent.getStringExtra("share_url") ?: substitute.shareUrl
        substitute.medalId = substitute.intent.getLongExtra("medal_id", substitute.medalId)
    }
}
