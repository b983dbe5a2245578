/*
 * Application subclass that keeps a process-wide singleton and supplies client identity and a
 * bearer token as both ApiClient.InfoProvider and AppInfoProvider. onCreate stores the instance,
 * installs the ID provider, forces the dark theme, and then hands itself to ApiClient,
 * AppInfoHolder and the default EventBus before it starts SdkInitHelper and VideoCache.
 * onTerminate and onTrimMemory release or clear those caches.
 */
package com.meizu.galtanor

import android.app.Application
import android.content.res.Configuration
import android.os.Build
import android.util.Log
import account2.TokenStore
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import appinfo.AppInfoHolder
import appinfo.AppInfoProvider
import app.banner.VideoCache
import app.common.SdkInitHelper
import ids.IdGenerator
import java.util.UUID
import kotlinx.coroutines.runBlocking
import login.LoginSuccessEvent
import app.network.ApiClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import calsatra.ViewPoolFactory
import util.AppCleanup

class GaltaNorApp : Application(), ApiClient.InfoProvider, AppInfoProvider {

    companion object {
        /**
         * Assigned only in onCreate, so reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: GaltaNorApp
            private set
    }

    override val clientKey: String get() {
        return "meizu"
    }

    override val appVersion: String get() {
        return "2100009"
    }

    override val sessionId: String get() {
        return "2.1.9"
    }

    override val authToken: String get() {
        // Blocks the calling thread while the stored token is loaded.
        return runBlocking {
            val token = TokenStore.getTokenSuspend()
            // A null or empty stored token gives "" rather than a bare "Bearer " prefix; a token
            // abc gives "Bearer abc".
            if (token.isNullOrEmpty()) "" else "Bearer $token"
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so any code that reads instance during the initialisation calls below finds
        // it set.
        instance = this

        initUuidGenerator()
        
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        ApiClient.setInfoProvider(this)
        AppInfoHolder.init(this)
        // EventBus register throws if the class has no @Subscribe method; onLoginSuccessEvent
        // meets that requirement.
        EventBus.getDefault().register(this)
        SdkInitHelper.init(this)
        VideoCache.init(this)

        Log.d("KeepMethod", "flyme dark mode:" + mzNightModeUseOf())
    }

    override fun onTerminate() {
        super.onTerminate()

        AppCleanup.release()
        VideoCache.release()
    }
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Runs for every trim level, not only severe ones.
        ViewPoolFactory.clear()
    }

    fun initUuidGenerator() {
        IdGenerator.setProvider {
            // The provider answers 2 with a fresh random UUID string and every other argument with
            // null.
            if (it == 2) return@setProvider UUID.randomUUID().toString()
            return@setProvider null as Any?
        }
    }

    @Keep
    fun mzNightModeUseOf(): Int {
        // Returns 0 on API 29 and above and -1 below it; the result here is only logged from
        // onCreate.
        if (Build.VERSION.SDK_INT >= 29) {
            return 0
        }
        return -1
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    @Subscribe
    fun onLoginSuccessEvent(event: LoginSuccessEvent) {
    }
}
