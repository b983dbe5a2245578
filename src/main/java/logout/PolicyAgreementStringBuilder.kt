/*
 * Appends two linked names to a string resource. The agreement comes first, then the policy, each
 * in 《》 brackets. Each link calls its own listener method. The links react only in a TextView that
 * has a link movement method, such as LinkMovementMethod.
 */
package logout

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes
import com.cyderix.dreamcar.R

/**
 * The agreement line of the sign-in pages: the given text followed by the service agreement and
 * privacy policy names, each a link that tells the listener.
 */
class PolicyAgreementStringBuilder(private val context: Context, private val listener: Listener) {

    interface Listener {
        fun onPolicyClicked()
        fun onAgreementClicked()
    }

    fun buildText(@StringRes textId: Int): CharSequence {
        val builder = SpannableStringBuilder(context.getString(textId))
        appendLink(builder, "《" + context.getString(R.string.honey_service_agreement) + "》") { listener.onAgreementClicked() }
        appendLink(builder, "《" + context.getString(R.string.honey_privacy_policy) + "》") { listener.onPolicyClicked() }
        return builder
    }

    private fun appendLink(builder: SpannableStringBuilder, name: String, onClick: () -> Unit) {
        // Taken before append, so the span covers exactly the appended name, brackets included.
        val start = builder.length
        builder.append(name)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                // Uses the paint's link color and removes the underline.
                ds.color = ds.linkColor
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
