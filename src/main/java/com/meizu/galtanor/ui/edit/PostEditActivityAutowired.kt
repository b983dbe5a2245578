/*
 * Copies the three extras from PostEditActivity's launching intent into its matching fields, using
 * the same keys as the @Autowired names.
 */
package com.meizu.galtanor.ui.edit

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.meizu.galtanor.entity.MediaItem
import com.meizu.myplusbase.net.bean.PostDetailData
import router.ServiceLocator

/**发布页面参数自动注入
 */
class `PostEditActivity$$ARouter$$Autowired` : ISyringe {
	private var serializationService: SerializationService? = null
	override fun inject(target: Any) {
		serializationService = ServiceLocator.getInstance().getService(
			SerializationService::class.java
		)
		// Any target other than PostEditActivity makes this cast throw.
		val substitute = target as PostEditActivity
		// An absent extra leaves the field null.
		substitute.medias = substitute.intent.getSerializableExtra("medias") as ArrayList<MediaItem>?
		substitute.reeditData = substitute.intent.getParcelableExtra("reedit_data")
		substitute.extra = substitute.intent.getParcelableExtra<Bundle>("extra")
	}
}
