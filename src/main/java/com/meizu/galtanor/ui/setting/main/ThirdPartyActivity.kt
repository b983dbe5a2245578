/*
 * A third-party binding screen. On creation it sets the tvWxBinding label to a fixed unbound text.
 * It then wires the icon to close the activity and the linWxBinding row to run AuthTokenAction.
 */
package com.meizu.galtanor.ui.setting.main

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.ActivityThirdPartyBinding
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import app.util2.setThrottledClickListener

@Route(path = "/setting/third/party")
class ThirdPartyActivity : BaseUiComponentBindingActivity<ActivityThirdPartyBinding>() {

    override fun createBinding(inflater: LayoutInflater): ActivityThirdPartyBinding =
        ActivityThirdPartyBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showWxUnbound()
        setupListeners()
    }

    private fun showWxUnbound() {
        // The same literal is written every time; nothing on this screen reads a real binding
        // state.
        requireBinding().tvWxBinding.text = "未绑定"
    }

    private fun setupListeners() {
        requireBinding().ivIcon.setThrottledClickListener { finish() }

        // AuthTokenAction is itself a () -> Unit, so it is passed straight in as the click handler
        // with no wrapping lambda.
        requireBinding().linWxBinding.setThrottledClickListener(AuthTokenAction)
    }

}
