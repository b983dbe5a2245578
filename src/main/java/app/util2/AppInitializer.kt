/*
 * Startup step that hands the Application to the utility library before its helpers are used.
 */
package app.util2

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * 启动时即需可用、与隐私授权无关的工具库初始化。
 */
object AppInitializer {
    fun init(application: Application) {
        // SPUtils 等工具类通过它取得应用上下文
        Utils.init(application)
    }
}
