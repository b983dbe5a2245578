/*
 * Tracks the most recently resumed FragmentActivity and opens an image preview in it whenever an
 * ImagePreviewRequest arrives on the EventBus. It must be registered as application activity
 * lifecycle callbacks so that onActivityResumed keeps the reference current. It subscribes to the
 * EventBus on construction. Each request is shown either as a separate ImagePreviewActivity or as
 * an ImagePreviewTopFragment inside the current activity.
 */
package imagepreview

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util.registerEventBus
import app.util2.logDebug
import app.util2.logError
import com.meizu.galtanor.ui.common.preview.ImagePreviewActivity
import com.meizu.galtanor.ui.common.preview.ImagePreviewTopFragment
import app.event2.ImagePreviewRequest
import flyme.support.v7.widget.ActionBarOverlayLayout
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

private const val TAG = "ImagePreviewService"

class ImagePreviewService : Application.ActivityLifecycleCallbacks {

    /**
     * Weak, so the service does not keep a finished activity alive. It is only replaced on resume,
     * so it can point at a paused or destroyed activity, which the handler checks for.
     */
    private var activityRef: WeakReference<FragmentActivity>? = null

    init {
        // Subscribing in init means events are received from the moment the instance is
        // constructed.
        registerEventBus(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Resuming a non-Fragment activity leaves the previous reference in place.
        if (activity is FragmentActivity) {
            activityRef = WeakReference(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Delivered on the main thread, whichever thread posted the request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequirePreviewImage(event: ImagePreviewRequest) {
        val currentActivity = activityRef?.get()
        // 没有定位到合适的Activity，直接丢弃这个事件
        if (currentActivity == null) {
            logError(this, TAG, "no available activity!")
            return
        }

        if (currentActivity.isDestroyed) {
            logError(this, TAG, "activity is destroy!")
            return
        }
        // The parent of the content view decides which preview mode fits this activity's layout.
        val contentParent = currentActivity.findViewById<View>(android.R.id.content)?.parent
        if (contentParent == null) {
            logError(this, TAG, "contentParent is not found!")
            return
        }

        // Either ActionBarOverlayLayout type, or the request's force flag, selects the
        // separate-activity preview; otherwise the fragment is used.
        val isActivityMode = contentParent is ActionBarOverlayLayout ||
                contentParent is androidx.appcompat.widget.ActionBarOverlayLayout
                || event.forcePreviewByActivity
        if (isActivityMode) {
            ImagePreviewActivity.start(
                currentActivity,
                event.index,
                event.imageList,
                event.drawable,
                event.srcRect,
                event.centerCrop,
                event.disableCollapseAnimation

            )
            logDebug(this, TAG, "use activity preview")
            return
        }

        // The fragment preview is attached through the current activity's supportFragmentManager.
        val fm = currentActivity.supportFragmentManager
        ImagePreviewTopFragment.show(
            event.index,
            event.imageList,
            event.drawable,
            event.srcRect,
            event.centerCrop,
            event.disableCollapseAnimation,
            fm
        )
        logDebug(this, TAG, "use fragment preview")

    }

}
