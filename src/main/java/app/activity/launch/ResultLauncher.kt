package app.activity.launch

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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

    companion object {
        private var nextKey = 0

        /**
         * Registers a one-off result callback in the activity's registry, launches the intent and
         * unregisters once the result is back; the base activities' ResultLauncher runs through this.
         */
        fun launchActivityForResult(activity: ComponentActivity, intent: Intent, callback: (ActivityResult) -> Unit) {
            var launcher: ActivityResultLauncher<Intent>? = null
            launcher = activity.activityResultRegistry.register(
                "result_launcher_" + nextKey++,
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher?.unregister()
                callback(result)
            }
            launcher.launch(intent)
        }
    }
}
