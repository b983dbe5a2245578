/*
 * Shows the user's collected items as a full-screen page opened through the "/setting/collected"
 * route. onCreate first makes the status bar transparent. After super.onCreate it pads the layout
 * with a view as tall as the status bar and sets the title. It then adds a
 * MemberCollectedFragment, with no arguments, to the shared container and wires the back icon.
 */
package com.meizu.galtanor.ui.setting.main

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import app.util2.ScreenUtils
import app.util2.StatusBarSpec
import app.util2.setThrottledClickListener
import com.meizu.galtanor.databinding.ActivityManagerBinding
import com.meizu.galtanor.ui.common.post.RouterMessageProcessor
import com.meizu.galtanor.ui.member.page.MemberCollectedFragment
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R

@Route(path = "/setting/collected")
class CollectedActivity: BaseUiComponentBindingActivity<ActivityManagerBinding>() {

    override fun createBinding(inflater: LayoutInflater): ActivityManagerBinding {
        return ActivityManagerBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Status bar setup has to happen before the window is created
        StatusBarSpec.transparentStatusBar(this)
        super.onCreate(savedInstanceState)
        RouterMessageProcessor().register(this)
        // Sizing this view to the status bar height keeps the title bar below the transparent bar.
        binding.vFakeStatusBar.layoutParams.height = ScreenUtils.getStatusBarHeight(this)
        binding.tvTitle.text = getString(R.string.my_collection)
        val mFragmentManager = supportFragmentManager
        val transaction = mFragmentManager.beginTransaction()
        val fragment: Fragment = MemberCollectedFragment()
        transaction.add(R.id.fragment_container, fragment)
        transaction.commit()
        initBackButton()
    }

    /**
     * The title bar icon's only action is to finish the activity.
     */
    fun initBackButton() {
        binding.ivIcon.setThrottledClickListener {
            finish()
        }
    }
}
