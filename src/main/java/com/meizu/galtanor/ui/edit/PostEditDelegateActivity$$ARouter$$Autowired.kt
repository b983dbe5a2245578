/*
 * Copies the "post_id" extra from the launching intent into PostEditDelegateActivity.postId when
 * ARouter's inject(this) is called from that activity. When the intent has no extras bundle, or
 * the key is absent, postId keeps its current value.
 */
package com.meizu.galtanor.ui.edit

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PostEditDelegateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails with ClassCastException if any other object is passed in.
        val substitute = `object` as PostEditDelegateActivity
        substitute.postId =
            if (substitute.intent.extras == null) substitute.postId else substitute.intent.extras!!
                .getString("post_id", substitute.postId)
    }
}
