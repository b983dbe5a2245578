/*
 * Shows a short-lived ban notice by adding a layout directly onto the activity's decor view, and
 * also offers a plain system Toast helper. showUserBanToast removes any earlier copy, adds the new
 * view and fades it in over 200 ms. Its end action calls fadeOutAndRemove, which waits 1 s, fades
 * out over 200 ms and then removes the view.
 */
package app.banner

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.annotation.StringRes
import com.cyderix.dreamcar.R

object UserBanToast {

    //显示自定义toast
    fun showUserBanToast(activity: Activity) {
        // The cast requires the window's decor view to be a FrameLayout.
        val decorView = activity.window.decorView as FrameLayout
        // 移除旧的 Toast 视图
        val existingToast = decorView.findViewById<View>(R.id.root_toast_user_ban)
        // Removing by id stops rapid repeat calls from stacking several copies.
        existingToast?.let { decorView.removeView(it) }

        // 创建并添加新的 Toast 视图
        val toastView = LayoutInflater.from(activity).inflate(R.layout.galtanor_toast_user_ban, decorView, false)
        decorView.addView(toastView)

        // 显示动画
        toastView.animate()
                .alpha(1f)
                .setDuration(200)
                .withEndAction { fadeOutAndRemove(toastView, decorView) }
                .start()
    }

    //延迟 1 秒后淡出隐藏
    private fun fadeOutAndRemove(view: View, decorView: FrameLayout) {
        view.animate()
                .alpha(0f)
                .setDuration(200)
                .setStartDelay(1000)
                .withEndAction { removeToastView(decorView, view) }
                .start()
    }
//移除view
    private fun removeToastView(decorView: FrameLayout, view: View?) {
        decorView.removeView(view)
    }

    /**
     * 展示 Toast
     *
     * @param context 上下文
     * @param textId  Toast 的文字资源 ID
     */
    fun showToast(context: Context, @StringRes textId: Int) {
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show()
    }


}
