/*
 * Collects dialog texts and callbacks in mutable fields, then builds a CommonConfirmChooseDialog
 * from them and adds it to a FragmentManager. Setters return the builder so calls chain.
 * applySettings overwrites every text field, so call it before any setter meant to override a
 * preset value. The callbacks are read when a dialog button fires, not when showDialog runs.
 */
package app.ui.dialog

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.util.getStringRes
import com.meizu.myplusbase.common.CommonConfirmChooseDialog

/**
 * 确认对话框构建器
 * 提供链式调用方式创建和显示对话框，支持所有配置参数
 */
class ConfirmDialogBuilder {
    private var title: String? = null
    private var subtitle: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    private var hintType: String? = null
    private var onPositive: (() -> Unit)? = null
    private var onNegative: (() -> Unit)? = null

    companion object ConfirmDialogBuilderFactory {
        fun create(): ConfirmDialogBuilder = ConfirmDialogBuilder()
    }

    fun setTitle(title: String?): ConfirmDialogBuilder {
        this.title = title
        return this
    }

    fun setTitleRes(@StringRes titleRes: Int): ConfirmDialogBuilder {
        // getStringRes runs here, not in showDialog, so the stored title is whatever it returns at
        // this call; the other Res setters work the same way.
        this.title = titleRes.getStringRes()
        return this
    }

    fun setSubtitle(subtitle: String?): ConfirmDialogBuilder {
        this.subtitle = subtitle
        return this
    }

    fun setSubtitleRes(@StringRes subtitleRes: Int): ConfirmDialogBuilder {
        this.subtitle = subtitleRes.getStringRes()
        return this
    }

    fun setPositiveTextRes(@StringRes positiveTextRes: Int): ConfirmDialogBuilder {
        this.positiveText = positiveTextRes.getStringRes()
        return this
    }

    fun setNegativeTextRes(@StringRes negativeTextRes: Int): ConfirmDialogBuilder {
        this.negativeText = negativeTextRes.getStringRes()
        return this
    }

    fun setHintRes(@StringRes hintTypeRes: Int): ConfirmDialogBuilder {
        this.hintType = hintTypeRes.getStringRes()
        return this
    }

    fun setPositiveCallback(callback: () -> Unit): ConfirmDialogBuilder {
        this.onPositive = callback
        return this
    }

    /**
     * 应用配置对象
     */
    fun applySettings(settings: ConfirmDialogSettings): ConfirmDialogBuilder {
        // All five texts are replaced, including with nulls from the settings; callbacks are left
        // as they were.
        this.title = settings.title
        this.subtitle = settings.subtitle
        this.positiveText = settings.positive
        this.negativeText = settings.negative
        this.hintType = settings.hintType
        return this
    }

    /**
     * 显示对话框
     */
    fun show(activity: AppCompatActivity) {
        showDialog(activity.supportFragmentManager)
    }

    /**
     * 实际显示对话框，回调触发后清空两个回调
     */
    fun showDialog(fragmentManager: FragmentManager) {
        val dialog = CommonConfirmChooseDialog.newInstance(
            title = title,
            subtitle = subtitle,
            positive = positiveText,
            negative = negativeText,
            hintType = hintType
        ).apply {
            setConfirmCallback {
                onPositive?.invoke()
                // Either button clears both callbacks, so a later press or a reuse of this builder
                // does not repeat the earlier action, and the builder drops its references to the
                // lambdas.
                onPositive = null
                onNegative = null
            }
            setCancelCallback {
                onNegative?.invoke()
                onPositive = null
                onNegative = null
            }
        }

        // commitAllowingStateLoss lets the add go through even after the host's state is saved,
        // where commit would throw; the dialog may then not survive a state restore.
        fragmentManager.beginTransaction()
            .add(dialog, "CommonConfirmChooseDialog")
            .commitAllowingStateLoss()
    }
}
