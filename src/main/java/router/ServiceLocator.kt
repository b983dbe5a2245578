/*
 * A single entry point over ARouter for building postcards, injecting fields and looking up
 * services. Every accessor returns the same instance. init runs ARouter's normal start-up. If the
 * group index is still empty afterwards, init registers the generated route classes by name
 * through reflection and then calls the launcher's afterInit itself. When init runs again in the
 * same process, it only replaces the Application held by the launcher.
 */
package router

import android.app.Application
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 路由门面: 包装 ARouter, 页面跳转、参数注入与服务查找都经过这里。
 *
 * ARouter 通过扫描 dex 找到编译期生成的路由表(com.alibaba.android.arouter.routes.*)。
 * 没有 dex 可扫描时(如 Robolectric 下运行), init 按类名逐个注册这些路由表,
 * 与 arouter-auto-register 插件写入 LogisticsCenter 的方式相同。
 */
class ServiceLocator private constructor() {

    fun build(path: String): Postcard = ARouter.getInstance().build(path)

    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }

    fun <T> navigation(service: Class<out T>): T? = ARouter.getInstance().navigation(service)

    /**
     * getService and findService are plain aliases of navigation.
     */
    fun <T> getService(service: Class<out T>): T? = navigation(service)

    fun <T> findService(service: Class<out T>): T? = navigation(service)

    companion object {
        /** 生成路由表的模块名, 即 arouter-compiler 的 AROUTER_MODULE_NAME。 */
        private val MODULES = listOf("app", "arouterapi")

        private const val ROUTES_PACKAGE = "com.alibaba.android.arouter.routes"

        private val locator = ServiceLocator()

        // All six accessors return the one instance that is created when the companion object
        // loads.
        @JvmStatic
        fun getInstance(): ServiceLocator = locator

        @JvmStatic
        fun instance(): ServiceLocator = locator

        @JvmStatic
        fun getRouter(): ServiceLocator = locator

        @JvmStatic
        fun router(): ServiceLocator = locator

        @JvmStatic
        fun shared(): ServiceLocator = locator

        @JvmStatic
        fun get(): ServiceLocator = locator

        @JvmStatic
        fun enableLogging() {
            ARouter.openLog()
        }

        @JvmStatic
        fun enableDebugMode() {
            ARouter.openDebug()
        }

        @JvmStatic
        fun init(application: Application) {
            // ARouter's internal launcher class is loaded by name so that its static field and
            // afterInit can be reached.
            val launcher = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
            // Reading hasInit first means ARouter.init never runs twice in one process.
            if (isInitialized()) {
                // 已初始化过(同一进程里新建了 Application, 如逐个测试): 换上新的 Context
                launcher.getDeclaredField("mContext").apply { isAccessible = true }.set(null, application)
                return
            }
            ARouter.init(application)
            // An empty group index after init means that no route table was loaded.
            if (groupsIndex().isEmpty()) {
                // dex 扫描没有找到路由表: 按类名注册, 再重做 ARouter 的初始化后续(拦截器服务)
                val register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
                for (module in MODULES) {
                    for (kind in listOf("Root", "Providers", "Interceptors")) {
                        // For module app and kind Root this gives
                        // com.alibaba.android.arouter.routes.ARouter$$Root$$app. Six names are
                        // tried in all.
                        val className = "$ROUTES_PACKAGE.ARouter\$\$$kind\$\$$module"
                        // A table that a module did not generate is skipped instead of making
                        // registration fail.
                        if (exists(className)) register.invoke(null, className)
                    }
                }
                launcher.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
            }
        }

        private fun isInitialized(): Boolean =
            ARouter::class.java.getDeclaredField("hasInit").apply { isAccessible = true }.getBoolean(null)

        private fun groupsIndex(): Map<*, *> =
            Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("groupsIndex")
                .apply { isAccessible = true }.get(null) as Map<*, *>

        // Class.forName also initialises the class it finds. Only ClassNotFoundException becomes
        // false; any other error still propagates.
        private fun exists(className: String): Boolean = try {
            Class.forName(className)
            true
        } catch (e: ClassNotFoundException) {
            false
        }
    }
}
