/*
 * Gates launch on privacy consent, then decides whether to show a launch ad before going home. A
 * coroutine started in onCreate checks the stored grants: a full set goes straight to the ad
 * check, a policy update asks only for the missing categories, and anything else shows the
 * first-run dialog. A new ad is fetched only when two hours have passed since one was last shown.
 * A 3 s fallback timer covers the request and a 4 s skip countdown runs once the ad is shown.
 * Every navigation goes through the private wrapper that forwards "calling_uri".
 */
package com.meizu.galtanor.ui.splash

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.meizu.galtanor.databinding.GaltanorActivitySplashBinding
import com.meizu.galtanor.ui.buying.SharePosterModel
import com.meizu.galtanor.ui.common.post.RouterMessageProcessor
import com.meizu.myplusbase.net.bean.BannerBean
import com.meizu.myplusbase.net.bean.BannerPosition
import com.meizu.myplusbase.net.bean.BannerSourceBean
import com.meizu.myplusbase.net.bean.TextListBean
import com.meizu.myplusbase.ui.BaseUiComponentBindingActivity
import com.cyderix.dreamcar.R
import app.banner.CarOrderUtils
import app.common.SdkInitHelper
import app.net.callback.ResultCallback
import app.policy.PolicyHelper
import app.privacy.PrivacyConsent
import app.util.navigateFromActivity
import app.util2.setThrottledClickListener
import app.util2.setVisible as visible
import app.util2.transparentSystemBars
import kotlinx.coroutines.launch

@Route(path = "/main/splash")
@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseUiComponentBindingActivity<GaltanorActivitySplashBinding>() {
    /**
     * Exists only while an ad is on screen, and its onFinish goes home.
     */
    private var skipTimer: CountDownTimer? = null
    private var fallbackTimer: CountDownTimer? = null
    /**
     * The shown ad's source; the image click reads its jumpUrl and passes it on as "bannerInfo".
     */
    private var bannerSource: BannerSourceBean? = null
    private val splashDurationMillis = 4000L // 广告闪现时长

    private val sharePosterModel: SharePosterModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        // 启动页面需要在super之前
        installSplashScreen()
        transparentSystemBars(this) //实现状态栏透明
        super.onCreate(savedInstanceState)
        initPrivacyFlow()
        RouterMessageProcessor().register(this)
        // Both requests start on every launch, whatever the consent result, and only fill caches.
        observeBanners()
        observeTextList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops a pending onFinish from navigating after the activity is gone.
        cancelSkipTimer()
        cancelFallbackTimer()
    }

    override fun inflateBinding(inflater: LayoutInflater) = GaltanorActivitySplashBinding.inflate(inflater)

    /**
     * 处理隐私与权限批量授权流程
     */
    private fun initPrivacyFlow() {
        getCoroutineScope().launch {
            val privacyConsent = PrivacyConsent
            val updatePolicy = privacyConsent.isUpdatePolicy()
            val pairs = privacyConsent.getGrantPairs()
            // all() on an empty list is true, so with no grant pairs the flow goes straight to the
            // ad check.
            val allGranted = pairs.all { it.second }
            when {
                allGranted -> checkAdExpiry()
                updatePolicy ->  { // 更新政策，弹窗提示
                    // Keeps only refused categories, e.g. [(a,true),(b,false)] gives [b].
                    val map = pairs.mapNotNull { if (!it.second) it.first else null }
                    loadCategoriesAndProceed(map)
                }
                else -> requestPrivacyConsent()  // 未授权的流程
            }
        }
    }

    /**
     * 初始隐私授权申请发起流程。
     */
    private suspend fun requestPrivacyConsent() {
        PolicyHelper.showCustomPolicyDialog(
            this,
            false
        ) { agreePrivacy, agreeAgreement ->
            if (agreePrivacy) {
                SdkInitHelper.initSdk(application) // 隐私授权成功初始化sdk
                PrivacyConsent.saveGrants(arrayListOf("pp", "up"),true,false)
                // This first-run path goes home without the ad check.
                navigateFromActivity(this, "/main/home") // 跳首页
            }
            finish()
        }
    }

    /**
     * 处理政策更新时的多权限授权流程。
     */
    private suspend fun loadCategoriesAndProceed(categoryList: List<String>) {
        val authorizedCategories: Pair<List<String>, Boolean> =
            PolicyHelper.showCombinedPolicyDialog(
                this,
                categoryList
            )
        // Only a true flag saves the returned categories and goes on to the ad check.
        if (authorizedCategories.second) {
            SdkInitHelper.initSdk(application)
            PrivacyConsent.saveGrants(authorizedCategories.first,true,true)
            checkAdExpiry()
        } else {
            finish()
        }
    }


    private fun checkAdExpiry() {
        // Seconds, like currentTime: saved 1000 and now 8200 gives 7200, which reaches the limit
        // and fetches; at 8199 it goes home with no ad.
        val lastTime = SPUtils.getInstance(timeCacheKey).getLong("time")
        val currentTime = System.currentTimeMillis() / 1000
        if (currentTime - lastTime >= 2 * 3600) { // 超过2小时，加载新广告
            fetchSplashAd()
            startFallbackCountdown() // 启动广告加载的后备计时
        } else { // 广告未过期，跳转首页
            navigateFromActivity(this, "/main/home")
            finish()
        }
    }

    private fun startFallbackCountdown() { // 3秒钟后自动跳转首页
        // Ticks are ignored; onFinish fires 3000 ms after start unless an ad arrives or the
        // activity is destroyed first.
        fallbackTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) { }

            override fun onFinish() {
                navigateFromActivity(this@SplashActivity, "/main/home")
                finish()
            }
        }.start()
    }

    private fun fetchSplashAd() { // 拉取启动页广告图
        sharePosterModel.loadBanners(object : ResultCallback<List<BannerBean>> {
            override fun onSuccess(result: List<BannerBean>?) {
                // A null or empty result returns without navigating, so the fallback timer sends
                // the user home after 3 s.
                if (result.isNullOrEmpty()) return
                val banners = result.firstOrNull { banner -> banner.position == BannerPosition.SCREEN_INDEX.value }
                if (banners != null && banners.sourceList.isNotEmpty()) {
                    viewBinding.imgBg.visible()
                    viewBinding.linSkip.visible()
                    // Cancelled before the ad shows so the 3 s fallback cannot cut the 4 s
                    // countdown short.
                    cancelFallbackTimer() // 取消后备计时
                    val currentTime = System.currentTimeMillis() / 1000
                    // Stored only when an ad will be shown; this starts the two-hour window that
                    // checkAdExpiry tests.
                    SPUtils.getInstance(timeCacheKey).put("time", currentTime)  // 缓存广告获取时间
                    bannerSource = banners.sourceList[0] // 只取第一个广告图
                    showSplashImage(viewBinding.imgBg, banners.sourceList[0].imageUrl)
                    startSkipCountdown() // 显示广告并启动跳过倒计时
                } else { // 非启动页广告数据情况
                    navigateFromActivity(this@SplashActivity, "/main/home")
                    finish()
                }
            }

            override fun onFailure(msg: String?) { // 跳首页
                navigateFromActivity(this@SplashActivity, "/main/home")
                finish()
            }
        })
    }

    private fun showSplashImage(ivImg: ImageView, url: String) {
        val cropTransform = RequestOptions().centerCrop() as RequestOptions
        Glide.with(ivImg)
            .load(url)
            .placeholder(R.drawable.icon_image_placehold)
            .error(R.drawable.icon_image_placehold)
            .listener(object : RequestListener<Drawable> {
                // Returning false lets Glide still apply the error drawable, though home and
                // finish are already requested.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean { // 此处处理图片加载失败的特殊情况
                    navigateFromActivity(this@SplashActivity, "/main/home")
                    finish()
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    return false
                }
            })
            .apply(cropTransform) // 应用裁剪
            .into(ivImg)
    }

    private fun startSkipCountdown() {
        skipTimer = object : CountDownTimer(splashDurationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 3999 ms left reads "3 s".
                val secondsLeft = millisUntilFinished / 1000
                viewBinding.tvSkip.text = "$secondsLeft$timeUnitSuffix"
            }

            override fun onFinish() {
                navigateFromActivity(this@SplashActivity, "/main/home")
                finish()
            }
        }.start()
        // Cancels both timers first so no onFinish navigates a second time.
        viewBinding.linSkip.setThrottledClickListener {
            cancelSkipTimer()
            cancelFallbackTimer() // 取消后备计时
            navigateFromActivity(this, "/main/home")
            finish()
        }
        viewBinding.imgBg.setThrottledClickListener {  // 启动页面广告面点击
            // Without a jumpUrl a click does nothing and the countdown keeps running. With one,
            // the timer is left for onDestroy to cancel.
            val link = bannerSource?.jumpUrl
            if (!link.isNullOrEmpty()) {
                navigateFromActivity(this, "/main/home") {
                    withSerializable("bannerInfo", bannerSource)
                }
                finish()
            }
        }
    }

    private fun cancelSkipTimer() {
        skipTimer?.cancel()
        skipTimer = null
    }

    private fun cancelFallbackTimer() {
        fallbackTimer?.cancel()
        fallbackTimer = null
    }

    private fun observeBanners() { // 顺带请求banner数据并缓存
        sharePosterModel.loadBanners(object : ResultCallback<List<BannerBean>> {
            override fun onSuccess(result: List<BannerBean>?) {
                CarOrderUtils.saveBannerInfo(result)
            }

            // Failures are ignored; nothing in the splash flow waits on this request.
            override fun onFailure(msg: String?) {

            }
        })
    }

    private fun observeTextList() { // 顺带请求广告词数据并缓存
        sharePosterModel.loadTextList(object : ResultCallback<List<TextListBean>> {
            override fun onSuccess(result: List<TextListBean>?) {
                CarOrderUtils.saveTextInfo(result)
            }

            override fun onFailure(msg: String?) {

            }
        })
    }

    /**
     * Every way the splash ends goes home; a link CallingDelegateActivity handed to the splash
     * ("calling_uri") goes on to home with it, as when home is already open.
     */
    private fun navigateFromActivity(activity: Activity, path: String, params: (Postcard.() -> Unit)? = null) =
        app.util.navigateFromActivity(activity, path) {
            // This member shadows the imported function, so every call in this class passes here.
            // A non-null extra is copied before the caller's params run.
            intent.getStringExtra("calling_uri")?.let { withString("calling_uri", it) }
            params?.invoke(this)
        }

    private var timeUnitSuffix = " s" // 计时单位
    /**
     * This names the SPUtils store; the timestamp sits under "time" inside it.
     */
    private var timeCacheKey = "LOCAL_TIME" // 缓存时间的key
}
