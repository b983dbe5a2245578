/*
 * Runs app startup in two stages. init does the consent-free setup on every launch: storage,
 * routing, network token handling, the default list footer and activity callbacks. It then calls
 * initSdk only if every privacy consent pair is granted. initSdk starts login, map location and
 * crash reporting, and a flag makes it run at most once per process. When consent is missing,
 * initSdk is left for a later call.
 */
package app.common

import android.app.Application
import android.graphics.Bitmap
import androidx.annotation.UiThread
import com.amap.api.location.AMapLocationClient
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.meizu.galtanor.ui.circledetail.CircleDetailActivity
import com.meizu.galtanor.ui.details.PostDetailActivity
import com.meizu.galtanor.ui.member.MemberDetailActivity
import com.meizu.myplus.ui.topicdetail.TopicDetailActivity
import com.meizu.myplusbase.route.service.CrashUploadService
import com.tencent.bugly.crashreport.CrashReport
import account2.LoginManager
import app.banner.ActivityStackTracker
import app.network.ApiClient
import app.network2.TokenInterceptor
import app.policy.PolicyHelper
import app.privacy.PrivacyConsent
import app.util.ActivityLimiter
import app.util.ActivityRouter
import app.util.MmkvStore
import app.util2.AppInitializer
import app.util2.AppLogger
import app.util2.logDebug
import imagepreview.ImagePreviewService
import router.ServiceLocator

/**
 * Sdk相关的初始化工具类。
 */
object SdkInitHelper {

    /**
     * 应用启动时调用，用户已同意全部隐私条款时才初始化SDK。
     */
    fun init(application: Application) {
        AppLogger.enabled = false
        MmkvStore.initialize(application)
        PolicyHelper.initSdk(application, "2.1.9")
        ActivityRouter.init(application, false)
        ServiceLocator.getInstance().getService(CrashUploadService::class.java)
        ApiClient.setExtraInterceptor(TokenInterceptor())
        // Every adapter's load-more footer defaults to a LoadMoreFooterView with its default
        // settings.
        LoadMoreModuleConfig.defLoadMoreView = LoadMoreFooterView()
        application.registerActivityLifecycleCallbacks(ImagePreviewService())
        SubsamplingScaleImageView.setPreferredBitmapConfig(Bitmap.Config.RGB_565)
        ActivityStackTracker.registerCallbacks(application)
        AppInitializer.init(application)

        // An empty consent list also counts as all agreed, because all() on no items is true.
        val allAgreed = PrivacyConsent.getGrantPairs().all { it.second }
        if (allAgreed) {
            initSdk(application)
        } else {
            logDebug(this, "SdkInitHelper", "user not agree, wait for agree")
        }

        // Registers a limit of 5 for each of the four detail screens with ActivityLimiter,
        // whatever the consent outcome.
        ActivityLimiter.createBuilder()
            .addLimit(PostDetailActivity::class.java, 5)
            .addLimit(TopicDetailActivity::class.java, 5)
            .addLimit(CircleDetailActivity::class.java, 5)
            .addLimit(MemberDetailActivity::class.java, 5)
            .register(application)
    }

    // 此标志保证[initSdk]只执行一次。
    @Volatile
    var initialized = false

    /**
     * 初始化相关的SDK，需要在用户同意隐私条款后才能执行。
     */
    @UiThread
    fun initSdk(application: Application) {
        if (initialized) {
            return
        }
        // The flag is set before any SDK call, so a later call returns early even if an earlier
        // one threw partway.
        initialized = true
        logDebug(this, "SdkInitHelper", "user is agreed, init sdk")

        LoginManager.init(application)

        // 高德地图隐私合规
        AMapLocationClient.updatePrivacyAgree(application, true)
        AMapLocationClient.updatePrivacyShow(application, true, true)

        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false)
    }
}
