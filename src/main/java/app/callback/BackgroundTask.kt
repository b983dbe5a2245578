package app.callback

import android.content.Context

/**
 * 发布流程中的一步；完成后必须且只调用一次 callback
 */
interface BackgroundTask {
    fun execute(context: Context, callback: Callback2)
}
