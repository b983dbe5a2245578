/*
 * Turns policy and permission strings from resources into SpannableStringBuilder text in which
 * each bracketed policy name carries a ClickableSpan. Each build method first assembles or formats
 * the whole string, then finds the bracketed names with indexOf or findIndexes and sets a span
 * over each range, so spans are laid only after all text is appended. The private span classes
 * pass a name and a policy type string to PolicySdk.openPolicyByMethod on click, and draw the link
 * without underline in the policy_link_color resource. joinPermissionNames supplies the permission
 * line for buildPermissionText.
 */
package app.policy

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes
import com.cyderix.dreamcar.R.string as AppStrings
import app.util.getStringRes
import com.meizu.flyme.policy.sdk.PolicySdk
import flyme.support.v7.permission.e_2
import com.cyderix.dreamcar.R.color as ColorResIds

/**
 * Builds the policy texts shown on the UI, with the policy names as clickable links.
 */
object PolicyText {

    /**
     * Builds and returns the privacy policy text to be displayed as a dialog for permission.
     */
    fun buildPermissionText(context: Context, permissionKey: Array<String>): CharSequence {
        val title = context.getString(AppStrings.policy_base_mode_description)
        val permissionDesc = context.getString(AppStrings.policy_base_mode_permission)
        val permissionName = joinPermissionNames(context, permissionKey)
        val bottomText = context.getString(AppStrings.policy_base_mode_reminder)

        // trimIndent strips the shared leading indentation, so each value starts its own line and
        // the empty lines stay as paragraph breaks.
        val agreedText = """
            $title
            
            $permissionDesc
            $permissionName
            
            $bottomText
            """.trimIndent()
        val ssb = SpannableStringBuilder().apply {
            val privacy = context.getString(AppStrings.privacy_policy_name)
            // The span covers the name together with its 《》 brackets, while the span object is
            // given the bare name.
            val pv = "《" + context.getString(AppStrings.privacy_policy_name)+ "》"
            append(agreedText)
            val userService = context.getString(AppStrings.user_policy_name)
            val us = "《" + context.getString(AppStrings.user_policy_name) + "》"

            //-----------Locate Use Service Name-------------
            val userServiceStart = agreedText.indexOf(us)
            val userServiceEnd = userServiceStart + us.length

            //-----------Set Click Span-------------
            val privacyStrings = findIndexes(agreedText, pv)
            // Every occurrence of the bracketed privacy name gets its own span; the safe call is
            // needed because findIndexes can return null.
            privacyStrings?.forEach {
                setSpan(
                    PrivacyPolicySpan(context, privacy, "pp"),
                    it,
                    it + pv.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
            setSpan(
                UserPolicySpan(
                    context,
                    userService,
                    "up"
                ), userServiceStart, userServiceEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return ssb
    }

    /**
     * Joins the value returned by e_2.b(context).d for each key with 、 in array order; for
     * example, keys whose values are A, B and C give "A、B、C", and an empty array gives an empty
     * string.
     */
    fun joinPermissionNames(context: Context, permissionKey: Array<String>): String {
        var permissionNameStr = ""
        permissionKey.forEachIndexed { index, s ->
            val name = e_2.b(context).d(context, s)
            // The first element replaces the empty start value, so no separator leads the result.
            permissionNameStr = if ( index > 0 &&
                index <= permissionKey.size-1) {
                "$permissionNameStr、$name"
            } else {
                name
            }
        }
        return permissionNameStr
    }

    /**
     * Builds and returns the privacy policy text to be displayed as a dialog for terms.
     */
    fun buildTermsText(context: Context, @StringRes termsStringId: Int): CharSequence {
        var ssb = SpannableStringBuilder()
        val privacy = getStringRes(AppStrings.privacy_policy_name)
        val privacyName = "《" + getStringRes(AppStrings.privacy_policy_name) + "》"
        val termsStr = context.getString(termsStringId)
        // termsStr must hold one format specifier for the bracketed name; for example, "Read %s"
        // with the name Privacy Policy gives "Read 《Privacy Policy》", and the span then covers
        // indexes 5 to 21.
        val termsStrFormatted = String.format(termsStr, privacyName)
        val privacyFullNameStart = termsStrFormatted.indexOf(privacyName)
        val privacyFullNameEnd = privacyFullNameStart + privacyName.length
        ssb.append(termsStrFormatted)
        // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right at the end of the name join the link,
        // but not text inserted before it.
        ssb.setSpan(
            PrivacySpan(context, privacy),
            privacyFullNameStart,
            privacyFullNameEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        return ssb
    }

    /**
     * Builds and returns the privacy policy text to be displayed as the policy dialog reminder.
     */
    fun buildReminderText(context: Context): CharSequence {
        val ssb = SpannableStringBuilder()
        val privacyName = context.getString(AppStrings.privacy_policy_name)
        val serviceName = context.getString(AppStrings.user_service_policy)
        val privacyFullName = "《" + context.getString(AppStrings.privacy_policy_name) + "》"
        val serviceFullName = "《" + context.getString(AppStrings.user_service_policy) + "》"
        val reminderFormatted = context.getString(AppStrings.policy_dialog_reminder)
        // The reminder string takes the privacy name as its first format argument and the service
        // name as its second.
        val reminderStrFormatted = String.format(
            reminderFormatted, privacyFullName, serviceFullName
        )
        ssb.append(reminderStrFormatted)

        val privacyFullNameStart = reminderStrFormatted.indexOf(privacyFullName)
        val privacyFullNameEnd = privacyFullNameStart + privacyFullName.length

        // Each name is located by its first occurrence in the formatted text, so each policy gets
        // one link.
        val serviceFullNameStart = reminderStrFormatted.indexOf(serviceFullName)

        val serviceFullNameEnd = serviceFullNameStart + serviceFullName.length

        ssb.setSpan(
            PrivacyPolicySpan(context, privacyName, "pp"),
            privacyFullNameStart,
            privacyFullNameEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        ssb.setSpan(
            ServicePolicySpan(context, serviceName, "up"),
            serviceFullNameStart,
            serviceFullNameEnd,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return ssb
    }

    /**
     * Passes its name with the fixed type "pp" on click; unlike the other spans, its type is not a
     * parameter.
     */
    private class PrivacySpan(
        private val tContext: Context,
        val policyStringId: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            PolicySdk.openPolicyByMethod(tContext, true, policyStringId, "pp")
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the paint's link color and underline first, and both are then replaced
            // below.
            super.updateDrawState(ds)
            ds.isUnderlineText = false //设置为没有下划线
            ds.color = tContext.resources.getColor(ColorResIds.policy_link_color)
        }
    }

    /**
     * Behaves like PrivacySpan but takes the policy type from the caller; buildReminderText uses
     * it for the service link.
     */
    private class ServicePolicySpan(
        private val tContext: Context,
        private val policyStringId: String,
        private val policyType: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            PolicySdk.openPolicyByMethod(tContext, true, policyStringId, policyType)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false //设置为没有下划线
            ds.color = tContext.resources.getColor(ColorResIds.policy_link_color)
        }
    }

     /**
      * Carries the privacy links in buildPermissionText and buildReminderText, with the type given
      * by the caller.
      */
     private class PrivacyPolicySpan(
        private val tContext: Context,
         private val name: String,
         private val policyType: String
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            PolicySdk.openPolicyByMethod(tContext, true,name, policyType)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false //设置为没有下划线
            ds.color = tContext.resources.getColor(ColorResIds.policy_link_color)
        }
    }


    /**
     * Carries the single user-policy link in buildPermissionText.
     */
    private class UserPolicySpan(
        private val tContext: Context,
        private val name: String,
        private val policyType: String
    ) :
        ClickableSpan() {
        override fun onClick(widget: View) {
            PolicySdk.openPolicyByMethod(tContext, true,name, policyType)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false //设置为没有下划线
            ds.color = tContext.resources.getColor(ColorResIds.policy_link_color)
        }
    }

    /**
     * Find the indexes at which the specified chars occur in the specified string.
     */
    fun findIndexes(strFromUI: String?, chars: String): List<Int>? {
        val strs = ArrayList<Int>()
        // Null text gives an empty list and empty text gives null; otherwise every start index of
        // chars is listed in ascending order.
        if (strFromUI != null && strFromUI.isNotEmpty()) {
            var startIdx = strFromUI.indexOf(chars)
            while (startIdx != -1) {
                strs.add(startIdx)
                // Searching again from startIdx + 1 keeps overlapping matches; for example, chars
                // "aa" in "aaa" gives [0, 1].
                startIdx = strFromUI.indexOf(chars, startIdx + 1)
            }
        } else if (strFromUI != null && strFromUI.isEmpty()) {
            return null
        }
        return strs
    }
}
