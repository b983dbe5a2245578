/*
 * Settings screen for the account holder. It shows the version and cache size, and it shows the
 * account rows only when the user is logged in. Row taps go to the address list, third-party
 * binding, account cancellation, cache clearing or logout. Cache clearing runs through
 * SettingViewModel, and its LiveData result drives the loading overlay. While the screen is
 * resumed, the logout button's enabled state follows the account status flow, and ten quick taps
 * on the title open a debug page.
 */
package com.meizu.galtanor.ui.setting.main

import account.login.LoginGate
import account2.AccountManager
import account2.LoginManager
import account2.TokenStore
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.banner.launchCollect
import app.ui.dialog.ConfirmDialogBuilder
import app.ui.dialog.ConfirmDialogSettings
import app.util.StatusBarHelper
import app.util.navigateFromActivity
import app.util2.CacheUtils
import app.util2.setGone
import app.util2.setThrottledClickListener
import app.util2.setVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.meizu.galtanor.databinding.ActivitySettingMeBinding
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.myplusbase.utils.setEnabledState
import com.cyderix.dreamcar.R

@Route(path = "/setting/me")
class SettingMeActivity : BaseUiComponentBindingActivity<ActivitySettingMeBinding>() {
    /**
     * Set to true once setupViews has run; this class never reads it.
     */
    var initialized = false

    private val viewModel by viewModels<SettingViewModel>()

    // 点击控制：5秒内点击10次跳转
    private var tapCount = 10
    /**
     * The oldest of the recorded taps must fall inside this many milliseconds of the newest tap:
     * 5000 here.
     */
    private var tapInterval = 5 * 1000L
    /**
     * Holds the most recent title tap times, oldest at index 0. Its size sets how many taps are
     * needed, and after each trigger it is replaced by a new array of tapCount zeros.
     */
    private var tapHits = LongArray(10)

    override fun inflateBinding(inflater: LayoutInflater): ActivitySettingMeBinding {
        return ActivitySettingMeBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        bindClickListeners()
        // 监听登录状态流
        lifecycleScope.launchWhenResumed {
            // The block runs while the activity is resumed. Only the logout button follows the
            // flow; the third-party and cancellation rows keep the visibility set once in
            // setupViews.
            AccountManager.FlowHolder.instance.statusFlow.launchCollect(this) {
                // 状态 1 表示已登录
                binding.tvLogout.setEnabledState(it == 1)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Attach happens on each start and detach on each stop, so the update view is attached
        // only between onStart and onStop.
        binding.checkUpdateView.attachActivity(this)
    }

    override fun onStop() {
        super.onStop()
        binding.checkUpdateView.detachActivity()
    }

    /**
     * 初始化视图
     */
    @SuppressLint("SetTextI18n")
    private fun setupViews() {
        StatusBarHelper.setLightStatusBar(this, !isDarkModeOn())

        // 设置版本号
        binding.run {
            tvCurrentVersion.text = "当前版本 v2.1.9"
        }

        // 获取缓存大小
        CacheUtils.getCacheSize(cacheDir).observe(this) {
            binding.tvCacheSize.text = it
        }

        // Login state is read only once here. Afterwards the status flow keeps the logout button
        // current, but the two rows set below are never updated again.
        binding.tvLogout.setEnabledState(AccountManager.instance.isLoggedIn())
        initialized = true
        binding.linThirdParty.visibility = if (AccountManager.instance.isLoggedIn()) View.VISIBLE else View.GONE

        binding.linAccountCancellation.visibility =
            if (AccountManager.instance.isLoggedIn()) View.VISIBLE else View.GONE
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        binding.run {
            ivIcon.setThrottledClickListener {
                finish()
            }
            linAddress.setThrottledClickListener {
                // When requireLoginThen returns true, the tap ends here; the same guard comes
                // first on each of the three account rows.
                if (LoginGate.requireLoginThen(this@SettingMeActivity)) return@setThrottledClickListener
                navigateFromActivity("/address/address_list")
            }
            linThirdParty.setThrottledClickListener {
                if (LoginGate.requireLoginThen(this@SettingMeActivity)) return@setThrottledClickListener
                LoginManager.openBindThirdParty(this@SettingMeActivity)
            }
            linAccountCancellation.setThrottledClickListener {
                if (LoginGate.requireLoginThen(this@SettingMeActivity)) return@setThrottledClickListener
                TokenStore.getCachedToken()
                // The cancellation page opens only if some activity can handle this view intent;
                // otherwise the tap does nothing.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://account.flyme.cn/user/cancel"))
                if (intent.resolveActivity(packageManager) != null){
                    startActivity(intent)
                }
            }
            linCleanCache.setThrottledClickListener {
                ConfirmDialogBuilder.create()
                    .applySettings(ConfirmDialogSettings.clearCacheSettings)
                    .setPositiveCallback {
                        // The overlay fades in over 200 ms, and clearing starts only when that
                        // fade ends, so the result cannot arrive before the overlay is fully
                        // shown.
                        flCleanLoading.setVisible()
                        flCleanLoading.animate()
                            .alpha(1f)
                            .setDuration(200)
                            .withEndAction { observeCleanResult() }
                            .start()
                    }
                    .show(this@SettingMeActivity)
            }
            tvLogout.setThrottledClickListener {
                ConfirmDialogBuilder.create()
                    .applySettings(ConfirmDialogSettings.logoutSettings)
                    .setPositiveCallback {
                        // Logout runs before finish, so the screen closes as soon as the
                        // confirmation is accepted.
                        AccountManager.instance.logout()
                        this@SettingMeActivity.finish()
                    }
                    .show(this@SettingMeActivity)
            }
        }
        // 点击指定控件，触发开发者模式（可根据实际需求调整触发条件）
        binding.tvTitle.setOnClickListener {
            // Shifts every timestamp one slot left, dropping the oldest, then stores the current
            // time in the last slot.
            System.arraycopy(tapHits, 1, tapHits, 0, tapHits.size - 1)
            tapHits[tapHits.size - 1] = SystemClock.uptimeMillis()
            // Fires when the tap nine taps before this one is within 5000 ms of now. For example,
            // with taps at 0, 400, …, 3600 ms, slot 0 holds 0, and 0 >= 3600 - 5000 is true.
            if (tapHits[0] >= (SystemClock.uptimeMillis() - tapInterval)) {
                // After the reset to zeros, ten new taps are needed before the debug page opens
                // again; the toast reads the new array's size, which is tapCount.
                tapHits = LongArray(tapCount)
                Toast.makeText(this, "已连续点击${tapHits.size}次", Toast.LENGTH_SHORT).show()
                //打开调试页面
                navigateFromActivity("/debug/tools")
            }
        }
    }

    // 观察缓存清除结果
    private fun observeCleanResult() {
        // Each call gets a new LiveData. Any posted value fades the overlay out over 100 ms and
        // sets the zero-size text, because the value itself is ignored.
        viewModel.clearCache().observe(this) {
            binding.flCleanLoading.animate()
                .alpha(0f)
                .setDuration(100)
                .withEndAction {
                    binding.flCleanLoading.setGone()
                }
                .start()
            binding.tvCacheSize.setText(R.string.zero_cache_size)
            showToast("清除缓存完成")
        }
    }
}
