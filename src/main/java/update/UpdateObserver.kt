/*
 * Keeps a weak reference to one activity, replaced by each call to attach.
 */
package update

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * 持有当前可见、可展示更新提示的页面; 页面 onStart 时 attach, onStop 时 detach。
 */
object UpdateObserver {
    private var visible: WeakReference<Activity>? = null

    fun attach(activity: Activity) {
        visible = WeakReference(activity)
    }

    fun detach(activity: Activity) {
        // A late detach from an earlier page leaves a newer page's attachment in place.
        if (visible?.get() === activity) visible = null
    }
}
