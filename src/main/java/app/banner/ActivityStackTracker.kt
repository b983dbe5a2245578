/*
 * Keeps track of open activities through lifecycle callbacks, which only start arriving after
 * registerCallbacks hands this object to the Application. Each created activity is held by a weak
 * reference in a copy-on-write list and removed again when it is destroyed. The most recently
 * resumed one is stored separately. isActivityOpen scans the list, so it only sees activities
 * created after registration.
 */
package app.banner

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Activity 生命周期跟踪器
 */
object ActivityStackTracker : Application.ActivityLifecycleCallbacks {

    // 最后一次 resume 的 Activity
    private var lastResumedActivity: WeakReference<Activity>? = null

    // 所有打开的 Activity(比 lastResumedActivity 范围大)
    private val activityRefs = CopyOnWriteArrayList<WeakReference<Activity>>()

    /**
     * 检查指定 Activity 是否已打开
     */
    fun isActivityOpen(clazz: Class<out Activity>): Boolean {
        // The loop walks a snapshot of the copy-on-write list, so a concurrent removal in
        // onActivityDestroyed cannot break it. References that have been cleared are skipped.
        // Matching is by class name, so any live instance of that class counts.
        for (ref in activityRefs) {
            val activity = ref.get()
            if (activity != null && activity.javaClass.name == clazz.name) {
                return true
            }
        }
        return false
    }

    /**
     * 注册生命周期监听
     */
    fun registerCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    // ========== Application.ActivityLifecycleCallbacks 实现 ==========

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Adding the same instance twice would leave two entries, and onActivityDestroyed removes
        // only one of them.
        activityRefs.add(WeakReference(activity))
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        lastResumedActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Removes only the first entry pointing at this exact instance. Calling remove while
        // iterating is allowed because the iterator reads a snapshot.
        for (ref in activityRefs) {
            if (ref.get() === activity) {
                activityRefs.remove(ref)
                break
            }
        }
    }
}
