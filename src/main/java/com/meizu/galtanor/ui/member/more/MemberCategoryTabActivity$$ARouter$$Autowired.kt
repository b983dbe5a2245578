/*
 * Copies the route extras from a MemberCategoryTabActivity's intent into its Autowired fields,
 * keeping a field's current value when its extra is missing, except memberData.
 */
package com.meizu.galtanor.ui.member.more

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.ServiceLocator

class `MemberCategoryTabActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ServiceLocator.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MemberCategoryTabActivity
        // If the extras bundle is null, the field is left as is. A missing key returns the field
        // itself as the default, so infoType stays fans_and_follows unless the extra is sent.
        substitute.infoType = if (substitute.intent.extras == null) substitute.infoType else substitute.intent.extras!!.getString("info_type", substitute.infoType)
        substitute.entryType = if (substitute.intent.extras == null) substitute.entryType else substitute.intent.extras!!.getString("entrance", substitute.entryType)
        substitute.memberUid = substitute.intent.getLongExtra("member_uid", substitute.memberUid)
        // No default is passed here, so an absent extra sets memberData to null.
        substitute.memberData = substitute.intent.getParcelableExtra("member_data")
        substitute.selectIndex = substitute.intent.getIntExtra("select_index", substitute.selectIndex)
    }
}
