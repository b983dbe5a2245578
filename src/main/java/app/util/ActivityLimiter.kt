/*
 * Caps how many live instances of each configured Activity class may exist by listening to
 * Application lifecycle callbacks. When an instance is created and its class already has its limit
 * of tracked instances, the oldest tracked one is finished before the new one is recorded.
 * Destroyed instances are dropped from the tracking lists. Builder collects the limits and
 * registers the limiter with the Application.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Limits are looked up by the instance's exact runtime class, so a subclass of a listed class is
 * not counted under it.
 */
class ActivityLimiter(private val activityLimits: Map<Class<out Activity>, Int>) :
    Application.ActivityLifecycleCallbacks {

    // 类型到Activity弱引用的映射（线程安全版本）
    private val activityRefs = ConcurrentHashMap<Class<out Activity>, CopyOnWriteArrayList<WeakReference<Activity>>>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val activityClass = activity.javaClass
        // Classes with no limit, or a limit of zero or below, are never tracked.
        val limit = activityLimits[activityClass] ?: return
        if (limit <= 0) return

        // Each class's list is created the first time one of its instances is created and is kept
        // in creation order, oldest first.
        val refs = activityRefs[activityClass]
            ?: CopyOnWriteArrayList<WeakReference<Activity>>().also { activityRefs[activityClass] = it }

        // 当数量达到限制时
        val count = refs.size
        // Only one entry is removed per creation. For example, with limit 2 and two tracked
        // instances, a third creation finishes the oldest, leaving one plus the new one, back to
        // two. If the oldest reference was already cleared, it is removed without finishing
        // anything.
        if (count >= limit) {
            // 移除并关闭最旧的Activity
            refs.removeFirstOrNull()?.get()?.run {
                if (!isDestroyed) finish()

                Log.d("ActivityMemoryOptimize","type=$activityClass count is $count, kill older one")
            }
        }

        // 添加到映射
        refs.add(WeakReference(activity))
    }

    /**
     * Removes the destroyed instance along with any references whose activity has already been
     * garbage collected.
     */
    override fun onActivityDestroyed(activity: Activity) {
        val activityClass = activity.javaClass
        if (!activityLimits.containsKey(activityClass)) return

        // 从映射中移除对应的弱引用
        activityRefs[activityClass]?.removeAll { weakRef ->
            val referent = weakRef.get()
            referent == null || referent == activity
        }
    }

    class Builder {
        private val limits = mutableMapOf<Class<out Activity>, Int>()
        fun addLimit(detectClass: Class<out Activity>, maxCount: Int): Builder {
            limits[detectClass] = maxCount
            return this
        }

        fun register(application: Application) {
            application.registerActivityLifecycleCallbacks(ActivityLimiter(limits))
        }

    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /**
         * 创建构建器
         */
        fun createBuilder() = Builder()
    }
}
