/*
 * Hosts the test-drive fragment below a title bar with a back button, with a transparent status
 * bar. A spacer view sized to the status bar height keeps the title bar below the system bar.
 */
package com.meizu.galtanor.ui.setting.main

import android.os.Bundle
import android.view.LayoutInflater
import app.util.StatusBarHelper
import app.util2.ScreenUtils
import app.util2.setThrottledClickListener
import app.util2.transparentStatusBar
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.ActivityManagerBinding
import com.meizu.galtanor.ui.home.drive.HomeTestDriveFragment
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R

@Route(path = "/setting/test/drive")
class TestDriveActivity : BaseUiComponentBindingActivity<ActivityManagerBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        transparentStatusBar(this)
        // Requests a light status bar when dark mode is off.
        StatusBarHelper.setLightStatusBar(this, !isDarkModeOn())
        // The spacer takes the real status bar height so the title bar sits just below the
        // transparent bar.
        binding.vFakeStatusBar.layoutParams.height = ScreenUtils.getStatusBarHeight(this)
        binding.tvTitle.text = getString(R.string.navigation_tab_drive)
        // 使用 transaction 加载Fragment
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, HomeTestDriveFragment())
                .commit()
        }
        // The back icon finishes the activity, with the same throttled click as the settings
        // screen.
        setupBackButton()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityManagerBinding =
        ActivityManagerBinding.inflate(inflater)


    private fun setupBackButton() {
        binding.ivIcon.setThrottledClickListener {
            finish()
        }
    }
}
