/*
 * Wraps the update SDK's manager: checkUpdate passes the result code and the update info straight
 * to the caller's lambda, and showUpdateDialog shows the SDK's dialog for that info.
 */
package update

import android.app.Activity
import android.content.Context
import com.meizu.update.UpdateInfo
import zf.UpdateResultListener

/**
 * 应用更新: 经更新 SDK 检查新版本, 有新版本时弹出更新对话框。
 */
object UpdateManager {

    /** 检查结果回调: code 为 0 表示检查成功, 是否有新版本见 [UpdateInfo.mExistsUpdate]。 */
    fun checkUpdate(context: Context, onResult: (Int, UpdateInfo) -> Unit) {
        // The SDK is given the application context, not the context the caller passed.
        zf.UpdateManager.checkUpdate(context.applicationContext, object : UpdateResultListener {
            override fun onCheckResult(code: Int, updateInfo: UpdateInfo) {
                onResult(code, updateInfo)
            }
        })
    }

    fun showUpdateDialog(activity: Activity, updateInfo: UpdateInfo) {
        zf.UpdateManager.showUpdate(activity, updateInfo)
    }
}
