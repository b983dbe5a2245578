/*
 * Forwards the launching intent's data URI as the "calling_uri" string extra. It routes to
 * "/main/home" when ActivityStackTracker reports GaltaNorHomeActivity open, and to "/main/splash"
 * otherwise.
 */
package com.meizu.galtanor.ui.splash

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.banner.ActivityStackTracker
import app.util.navigateFromActivity
import com.meizu.galtanor.ui.home.GaltaNorHomeActivity

class CallingDelegateActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 判断是否有首页页面存活
        if (ActivityStackTracker.isActivityOpen(GaltaNorHomeActivity::class.java)) {
            // 存在则直接跳首页
            navigateFromActivity(
                this,
                "/main/home"
            ) {
                // intent.data can be null, and then the extra is put as a null string.
                withString(
                    "calling_uri",
                    intent.data?.toString()
                )
            }
        } else {
            // 不存在则跳启动页
            navigateFromActivity(
                this,
                "/main/splash"
            ) {
                withString(
                    "calling_uri",
                    intent.data?.toString()
                )
            }
        }
        // Finishing right after routing keeps this activity out of the back stack.
        finish()
    }
}
