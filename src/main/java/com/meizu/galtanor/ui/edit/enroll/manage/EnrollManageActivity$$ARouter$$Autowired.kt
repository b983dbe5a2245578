/*
 * Copies the "post_id" long extra from the launching intent into the activity's postId, keeping
 * its current value when the extra is absent, after first looking up ARouter's
 * SerializationService.
 */
package com.meizu.galtanor.ui.edit.enroll.manage

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired fields of [EnrollManageActivity].
 */
class `EnrollManageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails with an exception if anything other than an EnrollManageActivity,
        // including null, is passed in.
        val substitute = `object` as EnrollManageActivity
        substitute.postId = substitute.intent.getLongExtra("post_id", substitute.postId)
    }
}
