package app.activity.launch

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityOptionsCompat

/**
 * Starts an activity and passes its result to a callback, so callers do not override
 * onActivityResult.
 */
interface ResultLauncher {
    /**
     * 异步启动一个activity，通过回调函数获取其结果。
     *
     * @param intent 承载对应activity所需的信息
     * @param option 描述该Activity的desc信息
     * @param callback 获取对应activity结果的回调
     */
    fun launchActivityForResult(intent: Intent, option: ActivityOptionsCompat? = null, callback: (ActivityResult) -> Unit)
}
