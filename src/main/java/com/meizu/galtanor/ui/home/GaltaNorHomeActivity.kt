/*
 * Hosts the home screen's bottom navigation and opens pages for links handed to it. onCreate
 * styles the system bars and fills the routed extras link, push_url and bannerInfo, then builds
 * the tabs and starts the observers. After that it checks for updates, queries car info and
 * finally opens the banner target. The tab manager is given this activity as its interceptor, so
 * matchTab keeps the bottom bar's selected views in step, while the view model holds the top tab
 * offset, the first-run flag and the medal flow. Intents delivered later through onNewIntent reuse
 * the same calling_uri and bottom_bar handling as the launch intent.
 */
package com.meizu.galtanor.ui.home

import account2.AccountManager
import account2.TokenStore
import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import app.banner.RuntimeConfig
import app.banner.launchCollect
import app.net.callback.ResultCallback
import app.color.setNavigationBarColor
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.meizu.galtanor.databinding.GaltanorActivityHomeBinding
import com.meizu.galtanor.ui.common.post.RouterMessageProcessor
import com.meizu.galtanor.ui.home.dialog.NewMedalTipsDialog
import com.meizu.galtanor.ui.home.model.GaltaNorHomeViewModel
import com.meizu.galtanor.ui.home.tab.GaltaNorHomeTabManager
import com.meizu.galtanor.ui.order.OrderInfoModel
import com.meizu.myplusbase.net.bean.BannerSourceBean
import com.meizu.myplusbase.net.bean.BaseInfoBean
import com.meizu.myplusbase.net.bean.MemberMedalItem
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.meizu.update.UpdateInfo
import com.cyderix.dreamcar.R
import com.google.gson.Gson
import kotlin.jvm.JvmField
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import account.login.LoginGate
import app.util.PermissionHelper
import app.policy.PolicyHelper
import calsatra.ViewPoolFactory
import app.privacy.PrivacyConsent
import route.PageRouter
import tabs.TabMatcher
import update.UpdateManager
import update.UpdateObserver
import app.util2.logDebug
import app.util2.transparentStatusBar

@Route(path = "/main/home")
class GaltaNorHomeActivity : BaseUiComponentBindingActivity<GaltanorActivityHomeBinding>(),
    TabMatcher {
    val homeViewModel by viewModels<GaltaNorHomeViewModel>()
    /**
     * Created lazily on first use, which is in setupTabs or onSaveInstanceState; both run after
     * the binding exists.
     */
    private val tabManager by lazy {
        GaltaNorHomeTabManager(
            this,
            R.id.fl_container
        )
    }

    @Autowired(name = "link")
    @JvmField
    var linkUrl: String? = null

    @Autowired(name = "push_url")
    @JvmField
    var pushUrl: String? = null

    @Autowired(name = "bannerInfo")
    @JvmField
    var bannerInfo: BannerSourceBean? = null

    private val orderInfoModel by viewModels<OrderInfoModel>()

    /**
     * The lint suppression covers this API 33 constant; it is only read behind the TIRAMISU check
     * in requestNotificationPermission.
     */
    @SuppressLint("InlinedApi")
    private val postNotificationPermission = Manifest.permission.POST_NOTIFICATIONS

    override fun createBinding(inflater: LayoutInflater): GaltanorActivityHomeBinding =
        GaltanorActivityHomeBinding.inflate(inflater)

    /**
     * Policy result handler: on failure it saves the given categories with the flags false and
     * true, logs out a logged-in account and exits the app; on success it does nothing.
     */
    private object CategoryCallback : (Boolean, List<String>) -> Unit {
        override fun invoke(isSuccess: Boolean, categoryList: List<String>) {
            if (!isSuccess) {
                PrivacyConsent
                    .saveGrants(categoryList, false, true)
                val accountManager = AccountManager
                if (accountManager.isLoggedIn()) {
                    accountManager.logout()
                }
                AppUtils.exitApp()
            }
        }
    }

    /**
     * Returns false for a repeat of the same tab and only pushes its type to the view model.
     * Otherwise it deselects the old tab and selects the new one, e.g. last "buying", current
     * "drive" clears the buying views, marks the drive views and returns true.
     */
    override fun matchTab(lastTab: String?, currentTab: String?): Boolean {
        // 如果相同的tab不重复处理
        if (lastTab == currentTab) {
            currentTab?.let { homeViewModel.setTabType(it) }
            return false
        }
        // 切换之前底部tab先置为未选中状态
        lastTab?.let { setTabSelected(it, false) }
        currentTab?.let { setTabSelected(it, true) }
        return true
    }

    @SuppressLint("SetTextI18n")
    private fun setupObservers() {
        lifecycleScope.launch {
            loadInitialData()
        }

        //初始化消息处理
        RouterMessageProcessor().register(this)

        // 请求通知权限
        requestNotificationPermission()

        // 监听奖牌
        lifecycleScope.launch {
            // The null filter runs before collection, so the non-null assertion below only ever
            // sees real medals.
            homeViewModel.getMedalFlow().filter { it != null }.launchCollect(this) { medal ->
                showMedalDialog(medal!!)
            }
        }

        // The token refresh runs on the IO dispatcher to keep it off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            // 刷新令牌
            TokenStore.refreshTokenIfNeeded()
        }

        // 处理启动意图
        handleLaunchIntent(intent)

        // 如果是首次启动，处理初始链接
        if (homeViewModel.claimFirstRun()) {
            // Runs only when claimFirstRun returns true; push_url is routed before link, so when
            // both are set both pages open in that order.
            pushUrl?.also {
                PageRouter.routePage(it, this@GaltaNorHomeActivity)
            }
            linkUrl?.also {
                PageRouter.routePage(it, this@GaltaNorHomeActivity)
            }
        }

        //登录成功后加载徽章、注册积分
        AccountManager.FlowHolder.statusFlow.launchCollect(this@GaltaNorHomeActivity.lifecycleScope){
            // Status 1 loads medals, points and startup config; with no cached token loginCustomer
            // receives an empty string.
            if(it == 1){
                homeViewModel.loadHonorMedal()
                homeViewModel.registerPoints()
                homeViewModel.loginCustomer(TokenStore.getCachedToken() ?: "")
                homeViewModel.loadStartupConfig()
            }
        }

        //加载白名单
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted suspends until the activity is at least started; loadStartupConfig
            // can therefore run here and again from the login status collector.
            homeViewModel.loadWhiteLinks()
            homeViewModel.loadStartupConfig()
            if (AccountManager.isLoggedIn()) {
                //加载荣耀徽章
                homeViewModel.loadHonorMedal()
            }
        }
    }

    /**
     * Routes calling_uri or switches tabs, then routes push_url, removing each handled extra so
     * the same intent object cannot trigger them twice.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // 添加调试日志
        logDebug(this, "CallingIntent", "onNewIntent => $intent")

        // 处理新的Intent
        intent?.let {
            // 处理可能的新链接
            handleLaunchIntent(it)

            // 清除已处理的链接
            it.removeExtra("calling_uri")

            // 处理pushUrl
            it.getStringExtra("push_url")?.let { url ->
                PageRouter.routePage(url, this@GaltaNorHomeActivity)
                it.removeExtra("push_url")
            }
        }
        // Replacing the activity's intent with an empty one means later reads of intent find none
        // of the handled extras.
        setIntent(Intent())
    }

    /**
     * Saving the tab type lets setupTabs restore the same tab after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 保存当前选中的 Tab 类型
        tabManager.saveTabType(outState)
    }

    private fun setupTabs(savedInstanceState: Bundle?) {
        binding.llTabDiscover.setOnClickListener { tabManager.showTab("discover") }
        binding.llTabDrive.setOnClickListener { tabManager.showTab("drive") }
        binding.llTabBuying.setOnClickListener { tabManager.showTab("buying") }
        binding.llTabStore.setOnClickListener { tabManager.showTab("store") }
        binding.llTabMine.setOnClickListener {
            tabManager.showTab("mine")
            // The mine tab is shown first and the login gate is checked afterwards.
            LoginGate.requireLoginThen(this@GaltaNorHomeActivity)
        }

        // A fresh start has no saved state, so this is null and the buying tab is shown.
        val currentTab = tabManager.getSavedTabType(savedInstanceState)
        // 设置 Tab 拦截器
        tabManager.setInterceptor(this@GaltaNorHomeActivity)
        // 启动时默认加载选中的Tab，如果没有选择则默认选择购车页面
        tabManager.showTab(currentTab ?: "buying")
    }

    private fun requestNotificationPermission() {
        // Only asks on API 33 and above, and only when the permission is currently denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    postNotificationPermission
                ) == PackageManager.PERMISSION_DENIED
            ) {
                PermissionHelper.requestPermissions(
                    this@GaltaNorHomeActivity,
                    arrayListOf(postNotificationPermission),
                    null
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared view pool when the home screen is destroyed.
        ViewPoolFactory.release()
    }

    override fun onBackPressed() {
        // With no enabled callback the task is moved to the back instead of finishing, so the home
        // activity stays alive.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
            moveTaskToBack(true)
        }
        // Runs on both paths, asking Glide to trim memory at background level.
        Glide.get(this).onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND)
    }

    /**
     * Marks the drive views directly, shows the drive tab and sets the top tab offset to 1.
     */
    fun selectDriveTab() {
        binding.tvTabDrive.isSelected = true
        binding.ivTabDrive.isSelected = true
        tabManager.showTab("drive")
        homeViewModel.selectTab(1)
    }

    /**
     * A tab type matching none of the five branches changes nothing.
     */
    private fun setTabSelected(tabType: String, isSelected: Boolean) {
        when (tabType) {
            "discover" -> {
                binding.tvTabDiscover.isSelected = isSelected
                binding.ivTabDiscover.isSelected = isSelected
            }

            "drive" -> {
                binding.tvTabDrive.isSelected = isSelected
                binding.ivTabDrive.isSelected = isSelected
            }

            "buying" -> {
                binding.tvTabBuying.isSelected = isSelected
                binding.ivTabBuying.isSelected = isSelected
            }

            "store" -> {
                binding.tvTabStore.isSelected = isSelected
                binding.ivTabStore.isSelected = isSelected
            }

            "mine" -> {
                binding.tvTabMine.isSelected = isSelected
                binding.ivTabMine.isSelected = isSelected
            }
        }
    }

    private fun handleLaunchIntent(intent: Intent) {
        val uri = intent.getStringExtra("calling_uri")
        // A calling_uri takes priority; the return skips the bottom_bar handling entirely.
        uri?.let {
            logDebug(this, "CallingIntent", "uri => $uri")
            PageRouter.routePage(it, this@GaltaNorHomeActivity)
            return
        }

        //主页的tab切换
        val position = intent.getIntExtra("bottom_bar", -1)
        // bottom_bar defaults to -1, so a missing, zero or negative value leaves tabs alone;
        // values above 4 fall through to mine.
        if (position <= 0) return
        when (position) {
            1 -> tabManager.showTab("discover")
            2 -> tabManager.showTab("drive")
            3 -> tabManager.showTab("buying")
            4 -> tabManager.showTab("store")
            else -> tabManager.showTab("mine")
        }
        //tab对应的展示偏移量
        val index = intent.getIntExtra("top_bar", 0) - 1
        homeViewModel.selectTab(index)
    }

    /**
     * Does nothing for a null banner or an empty jumpUrl; jumpType is matched lowercased and
     * unknown types are ignored.
     */
    fun handleBanner(bannerInfo: BannerSourceBean?) {
        if (bannerInfo != null) {
            logDebug(this, "CallingIntent", "bannerInfo => ${Gson().toJson(bannerInfo)}")
            val actionUrl = bannerInfo.jumpUrl
            if (actionUrl.isNullOrEmpty()) {
                return
            }
            when (bannerInfo.jumpType?.lowercase()) {
                // A null jumpType is treated like h5 and inner_module and routed inside the app
                // with the trimmed URL.
                null, "h5", "inner_module" -> {
                    PageRouter
                        .routePage(actionUrl.trim(), this@GaltaNorHomeActivity)
                }
                "external" -> {
                    // External links open through ACTION_VIEW; any exception from startActivity,
                    // such as no matching handler, is swallowed.
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                actionUrl.trim().toUri()
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * 初始化加载数据
     */
    private suspend fun loadInitialData() {
        // Hands CategoryCallback to the policy check, which decides whether the app keeps running.
        PolicyHelper.checkPolicies(this@GaltaNorHomeActivity, CategoryCallback)
    }

    /**
     * Shows the dialog only when code is 0, an update exists and the page is not gone; posting to
     * the root view runs it on the UI thread.
     */
    private fun registerUpdateCheck() {
        // 检查更新
        UpdateManager.checkUpdate(this) { code, updateInfo: UpdateInfo ->
            // 在回调中处理更新信息
            if (code == 0 && updateInfo.mExistsUpdate && !isPageGone()) {
                // 在 UI 线程显示更新对话框
                binding.root.post {
                    UpdateManager.showUpdateDialog(this@GaltaNorHomeActivity, updateInfo)
                }
            }
        }
    }

    /**
     * Stores the car model and series codes as strings in RuntimeConfig; a null result or a
     * failure leaves both values unchanged.
     */
    private class CarInfoCallback : ResultCallback<BaseInfoBean> {
        override fun onSuccess(t: BaseInfoBean?) {
            if (t == null) return
            RuntimeConfig.firstValue = t.carModelCode.toString()
            RuntimeConfig.secondValue = t.carSeriesCode.toString()
        }

        override fun onFailure(message: String?) {}
    }

    override fun onStart() {
        super.onStart()
        // Attached on start and detached in onStop, so the observer is registered only while the
        // activity is visible.
        UpdateObserver.attach(this)
    }

    override fun onStop() {
        super.onStop()
        UpdateObserver.detach(this)
    }

    private fun loadOrderInfo() {
        // Queries base info with empty strings for both parameters; the result goes to
        // CarInfoCallback.
        orderInfoModel.queryBaseInfo("", "", CarInfoCallback())
    }

    private fun showMedalDialog(medal: MemberMedalItem) {
        NewMedalTipsDialog.Factory.create(medal).showDialog(supportFragmentManager)
    }

    /**
     * Bar styling and ARouter injection come before super.onCreate so the autowired extras are set
     * before setup uses them; handleBanner runs last, after tabs and observers exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        transparentStatusBar()
        setNavigationBarColor(this@GaltaNorHomeActivity, R.color.black3)
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        // 初始化底部导航栏
        setupTabs(savedInstanceState)
        // 初始化数据和事件监听
        setupObservers()
        // 检查更新
        registerUpdateCheck()
        // 加载订单信息
        loadOrderInfo()

        handleBanner(bannerInfo)
    }
}
