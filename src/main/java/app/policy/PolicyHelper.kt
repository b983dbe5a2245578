/*
 * Wraps the policy SDK so the app can register its bundled policy pages, open an online policy
 * page, and show consent dialogs for the "pp" and "up" categories. checkPolicies queries the SDK
 * for both categories in parallel on IO. It then switches to Main and suspends inside
 * showCombinedPolicyDialog until PolicyPermissionResultListener resumes it with the categories and
 * the user's choice. showCustomPolicyDialog is a separate entry point: when the user refuses in
 * base mode, its listener opens showBasicPermissionDialog with the same callback. SDK callbacks
 * are bridged to coroutines through suspendCancellableCoroutine and resumeSafely.
 */
package app.policy

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.meizu.flyme.policy.sdk.PolicySdk
import com.meizu.flyme.policy.sdk.bean.PolicySdkResultBean
import com.meizu.flyme.policy.sdk.dialog.PolicyPermissionDialogBuilder
import com.meizu.flyme.policy.sdk.util.PolicySdkNetworkUtil
import com.meizu.flyme.policy.sdk.util.PolicySdkToolsUtils
import com.cyderix.dreamcar.R.array as AppArrays
import com.cyderix.dreamcar.R.color as AppColors
import com.cyderix.dreamcar.R.string as AppStrings
import app.util.getStringRes
import app.util.navigateTo
import app.util.resumeSafely
import app.util.toJson
import app.util.wrapWithTheme
import app.util2.AppLogger
import flyme.support.v7.app.c_2
import flyme.support.v7.app.p_2
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object PolicyHelper {
    private val TAG = PolicyHelper::class.java.simpleName

    /**
     * Passed to PolicySdk.initSDK together with appKey.
     */
    val appId = "YOUR_APP_ID"
    val appKey = "YOUR_APP_KEY"

    /**
     * Each category key is paired with a bundled asset page in initSdk. The same keys are queried
     * by checkPolicies and linked by showCombinedPolicyDialog.
     */
    private const val upCategory = "up"
    private const val upPolicyUrl = "file:////android_asset/up_11.html"
    private const val ppCategory = "pp"
    private const val ppPolicyUrl = "file:////android_asset/pp_8.html"


    /**
     * 初始化
     *
     * @param application  接入该 SDK 的应用
     * @param appVersionName 当前应用的版本名，即 [PackageInfo.versionName]
     */
    fun initSdk(application: Application, appVersionName: String) {
        Log.d(TAG, "initSDK")
        // 包含所有用到的 Category 和与之对应的默认的隐私政策 URL
        val localPolicyMap = HashMap<String, String>().apply {
            put(upCategory, upPolicyUrl)
            put(ppCategory, ppPolicyUrl)
        }
        PolicySdk.initSDK(application, appId, appKey, appVersionName, localPolicyMap)
    }

    /**
     * 检查并拉取策略 URL，然后跳转到展示策略网页的页面
     *
     * @param context 当前页面
     * @param title 标题
     * @param category 策略类别
     */
    fun showOnlinePolicy(context: Context, title: String, category: String) {
        try {
            val language = PolicySdkToolsUtils.getLanguage()
            // When the network check fails, nothing is shown and no toast appears. Only a thrown
            // exception reaches the toast path.
            if (PolicySdkNetworkUtil.isNetworkAvailable(context)) {
                // The result arrives in a callback, and onPolicyUrlResult decides between a toast
                // and navigation.
                PolicySdk.getOnlinePolicyUrl(language, category) { resultBean ->
                    onPolicyUrlResult(context, title, resultBean)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            (context as? Activity)?.runOnUiThread {
                showRetryToastFromActivity(context)
            }
        }
    }

    /**
     * 根据 SDK 返回结果的 code 提示错误或跳转到策略网页
     */
    private fun onPolicyUrlResult(context: Context, title: String, resultBean: PolicySdkResultBean) {
        // Only code 0 counts as success. Any other code shows the retry toast, posted through
        // runOnUiThread because the callback thread is not controlled here.
        if (resultBean.code != 0) {
            (context as? Activity)?.runOnUiThread {
                showRetryToast(context)
            }
        } else {
            // 跳转到展示策略网页的页面
            (context as? Activity)?.let {
                // The web page route receives the fetched URL as load_url and the caller's title
                // as web_title.
                navigateTo(it, "/web/common_page") {
                    withString("load_url", resultBean.policyUrl)
                    withString("web_title", title)
                }
            }
        }
    }

    private fun showRetryToast(context: Context) {
        Toast.makeText(context, "未知错误，请稍后重试", Toast.LENGTH_SHORT).show()
    }

    private fun showRetryToastFromActivity(activity: Context) {
        Toast.makeText(activity, "未知错误，请稍后重试", Toast.LENGTH_SHORT).show()
    }

    /**
     * 确定授权弹窗
     */
    private fun showBasicPermissionDialog(
        activity: Context,
        doClickListener: (allow: Boolean, showCombinedDialog: Boolean) -> Unit
    ): c_2? {
        // The adapter reports the click's allow flag and always passes true as the second flag.
        val clickListener = PermissionClickAdapter(doClickListener)

        // Only READ_PHONE_STATE is described in this dialog's text.
        val permission = arrayOf(Manifest.permission.READ_PHONE_STATE)
        // 授权弹窗标题
        val title = activity.getString(AppStrings.dialogTitle)
        // 授权弹窗描述，内含所有权限的描述
        val permissionDescription = PolicyText.buildPermissionText(activity, permission)
        // 同意
        val agree = activity.getString(AppStrings.confirmText)
        // 不同意
        val disagree = activity.getString(AppStrings.permission_exit)

        // 包含需要授权的 Category
        val category = arrayOf(ppCategory)
        // The SDK call can return null, so show and the returned value are both guarded.
        val basicDialog = PolicySdk.showBasicDialogRecord(
            wrapWithTheme(activity), title,
            permissionDescription, disagree, agree, category, "", clickListener
        )
        basicDialog?.show()
        return basicDialog
    }

    /**
     * 组合拉取的策略 [category] 并提供展示对话框
     */
    suspend fun showCombinedPolicyDialog(
        activity: Context,
        category: List<String>
    ): Pair<List<String>, Boolean> = suspendCancellableCoroutine<Pair<List<String>, Boolean>> { cont ->
        try {
            // The titles are wrapped in 《》 brackets. The same bracketed strings are searched for
            // in customTerms below and stripped again in PolicyLinkSpan.onClick.
            val pp = "《${getStringRes(AppStrings.ppTitle)}》"
            val up = "《${getStringRes(AppStrings.upTitle)}》"
            // Example: ["up","pp"] gives "《pp title》 和 《up title》" and ["pp"] gives the pp title
            // alone. Any list without pp, including an empty one, falls through to the up title.
            val title = when {
                category.containsAll(listOf(ppCategory, upCategory)) -> "$pp 和 $up"
                category.contains(ppCategory) -> pp
                else -> up
            }
            val customTerms = SpannableStringBuilder().append(
                getStringRes(AppStrings.customTermsTemplate, title)
            )
            val keyword = listOf(
                Pair(pp, ppCategory),
                Pair(up, upCategory),
            )
            // Each bracketed title found in the text gets one clickable span over its first
            // occurrence, and titles absent from the text are skipped. Example: in "请阅读《A》" with
            // pp = "《A》", index is 3 and end is 3 + 3 = 6.
            keyword.forEach {
                val index = customTerms.indexOf(it.first)
                if (index == -1) return@forEach
                val end = index + it.first.length
                customTerms.setSpan(PolicyLinkSpan(it.first, activity, it.second), index, end, 34)
            }
            // The coroutine stays suspended until PolicyPermissionResultListener receives a click
            // and resumes it with the requested category list and the allow flag.
            PolicySdk.showNewestDialog(
                wrapWithTheme(activity), "", getStringRes(
                    AppStrings.galtanor_app_name
                ), category.toTypedArray(),
                true, customTerms, getStringRes(AppStrings.positiveText),
                getStringRes(AppStrings.negativeText),
                PolicyPermissionResultListener(cont, category)
            ).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 高级授权弹窗
     */
    fun showCustomPolicyDialog(
        context: Context,
        openBaseMode: Boolean,
        doClickListener: (Boolean, Boolean) -> Unit
    ) {
        // The summary strings from the array resource are passed alongside the permission array in
        // the same call.
        val summaryPermission = context.resources.getStringArray(AppArrays.permissionSummaryValues)
        val permission = arrayOf(Manifest.permission.INTERNET)
        val appName = context.getString(AppStrings.galtanor_app_name)
        val preFix = PolicyText.buildReminderText(context)
        val category = arrayOf(ppCategory, upCategory)
        // If building the dialog throws, customDialog becomes null and both the show listener and
        // show() are skipped.
        val customDialog = try {
            PolicySdk.showCustomPolicyDialogRecord(
                wrapWithTheme(context), false, permission,
                summaryPermission, appName, "", preFix, category, "",
                PolicyPermissionDialogListener(doClickListener, openBaseMode, context)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // The negative button label is replaced inside the show listener, after the dialog is
        // displayed, rather than before show().
        customDialog?.setOnShowListener { dialog -> setNegativeButtonText(customDialog, dialog) }
        customDialog?.show()
    }

    private fun setNegativeButtonText(
        customDialog: c_2,
        dialog: DialogInterface
    ) {
        customDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setText(AppStrings.permission_exit)
    }

    /**
     * 检查策略，更多详情可查看 [PolicySdk.checkNewestPolicy]
     */
    suspend fun checkPolicies(
        activity: Context,
        doClickListener: (allow: Boolean, category: List<String>) -> Unit
    ) {
        // All checks run on IO. Each category gets its own async job, so both SDK requests are in
        // flight at once and awaitAll waits for both.
        withContext(Dispatchers.IO) {
            val language = PolicySdkToolsUtils.getLanguage()
            val checkPolicies = listOf(ppCategory, upCategory).map { category ->
                async {
                    // 检查指定类型的策略是否需要更新，需要时返回该类型
                    val resultBean = suspendCancellableCoroutine<PolicySdkResultBean> { cont ->
                        PolicySdk.checkNewestPolicy(
                            activity, true, language, category, NewestPolicyCallback(
                                cont
                            )
                        )
                    }
                    AppLogger.debug(TAG, toJson(resultBean))
                    // A category is kept only when the request succeeded, the policy is not the
                    // newest, and regrant is flagged. Example: code 0, newest false, regrant true
                    // keeps it. Code 0 with newest true, or any nonzero code, drops it.
                    if (resultBean.code == 0 && !resultBean.policyNewest && resultBean.policyRegrantFlag) category else null
                }
            }.awaitAll().filterNotNull()
            // When no category needs consent, no dialog is shown and doClickListener is never
            // called.
            if (checkPolicies.isEmpty()) return@withContext
            // The dialog is shown on Main. doClickListener also runs there, receiving the allow
            // flag and the categories the dialog was shown for.
            withContext(Dispatchers.Main) {
                val (categories, isAllow) = showCombinedPolicyDialog(activity, checkPolicies)
                doClickListener(isAllow, categories)
            }
        }
    }

    /**
     * 权限许可弹窗回传点击事件
     */
    class PermissionClickAdapter(
        private val doClickListener: (allow: Boolean, showCombinedDialog: Boolean) -> Unit
    ) : p_2.h_2 {
        /**
         * The super call runs first, then the allow flag is forwarded with true as the second
         * flag.
         */
        override fun onPermissionClick(
            dialog: DialogInterface?,
            alwaysDeny: Boolean,
            allow: Boolean
        ) {
            super.onPermissionClick(dialog, alwaysDeny, allow)
            doClickListener(allow, true)
        }
    }

    /**
     * 各个 Category 关键词点击事件回传
     */
    class PolicyLinkSpan(
        private val termText: String,
        private val context: Context,
        private val policyType: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The brackets added in showCombinedPolicyDialog are removed, so only the plain title
            // reaches the SDK.
            val text = termText.replace("《", "").replace("》", "")
            PolicySdk.openPolicyByMethod(context, true, text, policyType)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The link is drawn without an underline, in the link color resource, on top of the
            // default span styling.
            ds.isUnderlineText = false
            ds.color = ContextCompat.getColor(context, AppColors.linkColor)
        }

    }

    /**
     * 多个类型组合的弹窗回传点击事件
     */
    class PolicyPermissionResultListener(
        private val cont: CancellableContinuation<Pair<List<String>, Boolean>>,
        private val category: List<String>
    ) : p_2.h_2 {
        override fun onPermissionClick(
            dialog: DialogInterface?,
            alwaysDeny: Boolean,
            allow: Boolean
        ) {
            super.onPermissionClick(dialog, alwaysDeny, allow)
            // The coroutine resumes with the category list it was created with, paired with the
            // user's choice.
            cont.resumeSafely(category to allow)
        }
    }

    /**
     * 检查策略结果回传
     */
    class NewestPolicyCallback(private val cont: CancellableContinuation<PolicySdkResultBean>) :
        PolicySdk.PolicySdkCallback {
        override fun getResult(resultBean: PolicySdkResultBean) {
            // The SDK result is handed straight to the suspended check in checkPolicies, which
            // then inspects code, policyNewest and policyRegrantFlag.
            cont.resumeSafely(resultBean)
        }

    }

    /**
     * Handles clicks for the custom policy dialog, holding the caller's callback, the base-mode
     * switch and the context needed to open the fallback dialog.
     */
    class PolicyPermissionDialogListener(
        private val doClickListener: (allow: Boolean, showCombinedDialog: Boolean) -> Unit,
        private val openBaseMode: Boolean,
        private val activity: Context
    ) :
        PolicyPermissionDialogBuilder.OnPermissionClickListener {
        override fun onPermissionClick(
            dialogInterface: DialogInterface?,
            alwaysDeny: Boolean,
            allow: Boolean
        ) {
            super.onPermissionClick(dialogInterface, alwaysDeny, allow)
            // On allow, the callback gets (true, false). The false second flag lets the caller
            // tell this dialog apart from the basic dialog, whose adapter reports true.
            if (allow) {
                doClickListener.invoke(allow, false)
            } else {
                // 拒绝时若为基础模式，改为展示基础授权弹窗
                if (openBaseMode) {
                    // The fallback reuses the same callback, so the caller's final answer comes
                    // from the basic dialog as (allow, true).
                    PolicyHelper.showBasicPermissionDialog(activity, doClickListener)
                } else {
                    doClickListener(allow, false)
                }
            }
        }
    }


}
