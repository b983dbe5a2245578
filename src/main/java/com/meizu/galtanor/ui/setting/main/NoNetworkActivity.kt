/*
 * Shows a fixed network-error state on the "/setting/no/network" route and lets the user retry.
 * onCreate injects the title and type extras, registers for EventBus events, fills the page and
 * wires the clicks; onDestroy unregisters. A reload tap while connected passes the stored title
 * and type to PolicyHelper.showOnlinePolicy, and a "closeNoNetwork" string event closes this page.
 */
package com.meizu.galtanor.ui.setting.main

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.banner.CarOrderUtils
import app.policy.PolicyHelper
import app.util.StatusBarHelper
import app.util.registerEventBus
import app.util.unregisterEventBus
import app.util2.setThrottledClickListener
import app.util2.setVisible
import com.meizu.galtanor.databinding.ActivityNoNetworkBinding
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.ServiceLocator
import kotlin.jvm.JvmField

@Route(path = "/setting/no/network")
class NoNetworkActivity: BaseUiComponentBindingActivity<ActivityNoNetworkBinding>(){
    @Autowired(name = "title")
    @JvmField
    var pageTitle: String? = null

    @Autowired(name = "type")
    @JvmField
    var reloadType: String? = null

    /**
     * Both listeners are set once from onCreate, after setupPage has filled the views they act on.
     */
    fun initClickListeners(){
        binding.ivIcon.setThrottledClickListener {
            finish()
        }
        binding.inTipsState.tvReload.setThrottledClickListener {
            // Retry only once the network is back
            if(!CarOrderUtils.instance.isNetworkConnected(this)) {
                return@setThrottledClickListener
            }
            // toString() turns a null title or type into the text "null" before it is passed on.
            PolicyHelper.showOnlinePolicy(this, pageTitle.toString(), reloadType.toString())
        }
    }

    fun setupPage(){
        // The light status bar style is requested only when dark mode is off.
        StatusBarHelper.setLightStatusBar(this, !isDarkModeOn())
        binding.tvTitle.text = pageTitle
        showNetworkError()
    }

    fun showNetworkError(){
        binding.inTipsState.ivState.setImageResource(R.drawable.galtanor_state_network_error)
        binding.inTipsState.tvMessage.text = getString(R.string.tips_result_network_error)
        binding.inTipsState.tvReload.setVisible()
        binding.inTipsState.tvReload.text = getString(R.string.tips_action_refresh)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ServiceLocator.getInstance().inject(this)
        // Registration here pairs with the unregister in onDestroy, so events reach this page for
        // its whole lifetime.
        registerEventBus(this)
        setupPage()
        initClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderRecordComplete(event: String) {
        // Every String event posted on the bus is delivered here on the main thread; only
        // "closeNoNetwork" finishes the page.
        if("closeNoNetwork" == event){
            finish()
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityNoNetworkBinding {
        return ActivityNoNetworkBinding.inflate(inflater)
    }
}
