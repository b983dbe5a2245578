/*
 * Inflates a fixed batch of post-list item views on a background thread ahead of time and hands
 * them out when a matching layout is requested. preload starts one batch unless the gate refuses,
 * inflates the views in preloadViews, then posts to the main thread, where addPreloaded appends
 * them to the three per-layout lists and runs the caller's completion. createView, the
 * ViewProvider entry point, takes the oldest cached view for one of the three pooled layouts and
 * falls back to ViewPoolFactory.inflate when that list is empty or the layout is not pooled.
 */
package calsatra

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.MainThread
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util2.OneShotGate
import app.util2.ThreadUtil
import app.util2.logDebug
import com.cyderix.dreamcar.R

class ViewPreloadPool : ViewProvider {
    /**
     * Cached views per layout: singleViews for the pic single layout, aioViews for the pic aio
     * layout and videoViews for the video single layout; they are appended to only in addPreloaded
     * and drained one view at a time by createView.
     */
    val singleViews = mutableListOf<View>()
    val aioViews = mutableListOf<View>()
    val videoViews = mutableListOf<View>()
    /**
     * Guards preload; once it refuses, later calls skip inflation entirely.
     */
    val preloadGate = OneShotGate()

    fun preload(@MainThread complete: Runnable, uiContext: Context) {
        // When the gate refuses, the completion still runs synchronously on the calling thread, so
        // callers get their callback either way.
        if (!preloadGate.tryFire()) {
            complete.run()
            return
        }
        logDebug(this, TAG, "use load context:$uiContext")
        // Inflation runs off the calling thread; the Runnable captures this pool so the results
        // are added back to the same instance.
        ThreadUtil.runInBackgroundDelayed(Runnable { preloadViews(uiContext, this, complete) })
    }

    override fun createView(context: Context, layoutId: Int): View {
        // Each pooled branch hands out the oldest cached view and reports the reuse to
        // ViewPoolFactory, while an empty list inflates a fresh view instead; for example, after
        // one preload the first three requests for the pic single layout come from singleViews and
        // the fourth inflates.
        when (layoutId) {
            R.layout.galtanor_item_post_list_video_single_content -> {
                return if (videoViews.isEmpty()) {
                    ViewPoolFactory.inflate(context, layoutId, 2, 3, 1)
                } else {
                    val view = videoViews.removeFirst()
                    ViewPoolFactory.notifyReused(context, layoutId, 2, 1)
                    view
                }
            }

            R.layout.galtanor_item_post_list_pic_aio_content -> {
                return if (aioViews.isEmpty()) {
                    ViewPoolFactory.inflate(context, layoutId, 2, 3, 1)
                } else {
                    val view = aioViews.removeFirst()
                    ViewPoolFactory.notifyReused(context, layoutId, 2, 1)
                    view
                }
            }

            R.layout.galtanor_item_post_list_pic_single_content -> {
                return if (singleViews.isEmpty()) {
                    ViewPoolFactory.inflate(context, layoutId, 2, 3, 1)
                } else {
                    val view = singleViews.removeFirst()
                    ViewPoolFactory.notifyReused(context, layoutId, 2, 1)
                    view
                }
            }
            else -> {
                // Layouts outside the three pooled ones are never cached and always inflate.
                return ViewPoolFactory.inflate(context, layoutId, 2, 3, 1)
            }
        }
    }

    companion object {
        private const val TAG = "PostContent"
        /**
         * Runs on the background thread started by preload.
         */
        private fun preloadViews(uiContext: Context, pool: ViewPreloadPool, complete: Runnable) {
            val applicationContext = uiContext.applicationContext
            val startTime = System.currentTimeMillis()
            // A throwaway RecyclerView with a vertical LinearLayoutManager serves as the inflation
            // parent so each root gets layout params from it; attachToRoot is false, so no view is
            // added to it.
            val parent = RecyclerView(applicationContext)
            parent.layoutManager = LinearLayoutManager(applicationContext, RecyclerView.VERTICAL, false)
            val type1Ret = ArrayList<View>()
            val type2Ret = ArrayList<View>()
            val type3Ret = ArrayList<View>()
            val inflater = LayoutInflater.from(uiContext)
            // Three views each of the pic single and pic aio layouts plus two of the video layout,
            // eight in total.
            repeat(3) {
                val v1 = inflater.inflate(
                    R.layout.galtanor_item_post_list_pic_single_content,
                    parent,
                    false
                )
                type1Ret.add(v1)
                val v2 =
                    inflater.inflate(R.layout.galtanor_item_post_list_pic_aio_content, parent, false)
                type2Ret.add(v2)
            }
            repeat(2) {
                val v3 = inflater.inflate(
                    R.layout.galtanor_item_post_list_video_single_content,
                    parent,
                    false
                )
                type3Ret.add(v3)
            }
            // Elapsed wall-clock milliseconds for the eight inflations, used only for the log
            // line.
            val costTime = System.currentTimeMillis() - startTime
            logDebug(pool, TAG, "preload cost time:$costTime")
            // Appending to the lists and running the completion are posted to the main thread
            // rather than done here.
            ThreadUtil.runOnMain(Runnable {
                addPreloaded(pool, type1Ret, type2Ret, type3Ret, complete)
            })
        }

        private fun addPreloaded(pool: ViewPreloadPool, type1Ret: MutableList<View>, type2Ret: MutableList<View>, type3Ret: MutableList<View>, complete: Runnable) {
            // Appends rather than replaces, so views left over from an earlier batch stay ahead of
            // the new ones; the completion runs only after all three lists are filled.
            pool.singleViews.addAll(type1Ret)
            pool.aioViews.addAll(type2Ret)
            pool.videoViews.addAll(type3Ret)
            complete.run()
        }
    }
}
