/*
 * Copies the share_member, share_medal and share_url extras of the launching intent into
 * MemberMedalPosterActivity; a missing extra leaves that field as it was.
 */
package com.meizu.galtanor.ui.member.medal.share

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

// Fills the @Autowired fields of MemberMedalPosterActivity from its launching intent
class `MemberMedalPosterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ServiceLocator.getInstance().getService(SerializationService::class.java)
        // The target must be a MemberMedalPosterActivity, or this cast throws ClassCastException.
        val substitute = target as MemberMedalPosterActivity
        substitute.shareMember = substitute.intent.getParcelableExtra("share_member") ?: substitute.shareMember
        substitute.shareMedal = substitute.intent.getParcelableExtra("share_medal") ?: substitute.shareMedal
        substitute.shareUrl = substitute.intent.getStringExtra("share_url") ?: substitute.shareUrl
    }
}
