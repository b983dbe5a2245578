/*
 * When ARouter injects a VoteCreateActivity, this class copies the "edit_model", "enable_edit" and
 * "is_vote_end" extras from the activity's launching intent into its fields.
 */
package com.meizu.galtanor.ui.edit.vote

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `VoteCreateActivity$$ARouter$$Autowired`: ISyringe{
    private var serializationService: SerializationService? = null

    /**
     * The target must be a VoteCreateActivity, or the first cast throws. Each boolean read passes
     * the field's current value as its default. So a missing extra keeps the activity's
     * initializer: enableEdit stays true and isVoteEnd stays false.
     */
    override fun inject(target: Any){
        serializationService= ARouter.getInstance().navigation(SerializationService::class.java)
        (target as VoteCreateActivity).editModel = (target as VoteCreateActivity).intent.getParcelableExtra("edit_model")
        (target as VoteCreateActivity).enableEdit = (target as VoteCreateActivity).intent.getBooleanExtra("enable_edit", target.enableEdit)
        (target as VoteCreateActivity).isVoteEnd = (target as VoteCreateActivity).intent.getBooleanExtra("is_vote_end", target.isVoteEnd)
    }
}
