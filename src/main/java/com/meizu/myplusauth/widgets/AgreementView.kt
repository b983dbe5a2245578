/*
 * Shows the agreement line as one TextView whose left compound drawable acts as a checkbox.
 * Tapping the leading plain text flips the selection, swaps the icon and reports the new value
 * through the select callback. The two link spans only forward taps to their listeners. All three
 * spans are built once in init, so the setters can be called any time before the first tap. shake
 * gives a horizontal wobble, and callers read the choice through isAgreeSelected.
 */
package com.meizu.myplusauth.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.CycleInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.meizu.myplusauth.R
import com.meizu.myplusbase.utils.dp as dpToPx

internal class AgreementView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Starts false and changes only in toggleSelected. There is no public setter, so only a tap
     * can check the box.
     */
    private var selected: Boolean = false

    private val selectIcon: Drawable? by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.ic_agree_checked
        )
    }

    private val unselectIcon: Drawable? by lazy {
        ContextCompat.getDrawable(
            context,
            R.drawable.ic_agree_unchecked
        )
    }

    val hintsView: TextView
    private var selectCallback: ((selected: Boolean) -> Unit)? = null
    private var userAgreementClickListener: (() -> Unit)? = null
    private var privacyPolicyClickListener: (() -> Unit)? = null
    var shakeAnimator : ViewPropertyAnimator? = null
        private set

    init {
        val iconSize = resources.getDimensionPixelSize(R.dimen.agree_icon_size)
        inflate(context, R.layout.view_agreement, this)
        hintsView = findViewById<TextView>(R.id.tv_agree_hints)!!

        // setCompoundDrawables draws each drawable using its own bounds, so both icons must be
        // sized here or they would draw with empty bounds.
        selectIcon?.setBounds(0, 0, iconSize, iconSize)
        unselectIcon?.setBounds(0, 0, iconSize, iconSize)

        //set default unselected icon
        hintsView.setCompoundDrawables(unselectIcon, null, null, null)

        initSpannableText()
    }

    private fun initSpannableText() {
        val userAgreementHint = resources.getString(com.meizu.myplusbase.R.string.account_user_agreement)
        val privacyPolicyHint = resources.getString(com.meizu.myplusbase.R.string.galtanor_privacy_policy)
        val hintFull =
            resources.getString(com.meizu.myplusbase.R.string.login_agree_hints, userAgreementHint, privacyPolicyHint)
        // Both hints must appear word for word in the formatted text. If one does not, indexOf
        // returns -1 and setSpan would throw for a negative start.
        val userAgreementStart = hintFull.indexOf(userAgreementHint)
        val privacyPolicyStart = hintFull.indexOf(privacyPolicyHint)
        val sb = SpannableString(hintFull)

        val foregroundHints = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Makes the tap highlight transparent, so LinkMovementMethod's selection of the
                // tapped span does not leave a coloured block.
                clearHighlight(widget)
                toggleSelected()
            }

            // Not calling super keeps this span from taking the link colour and underline, so the
            // leading text looks plain yet still toggles the selection.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#A6A6A6")
            }
        }

        // The toggle span covers the text before the first placeholder. Its end offset comes from
        // the unformatted pattern, which matches the formatted string only up to its first "%", so
        // the pattern must contain a "%".
        val priviHint = getResources().getString(com.meizu.myplusbase.R.string.login_agree_hints)
        val end = priviHint.indexOf("%")
        sb.setSpan(foregroundHints, 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        sb.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    userAgreementClickListener?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#4767D3")
                }
            },
            userAgreementStart, userAgreementStart + userAgreementHint.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    privacyPolicyClickListener?.invoke()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#4767D3")
                }
            },
            privacyPolicyStart, privacyPolicyStart + privacyPolicyHint.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod routes touches to the ClickableSpans; without it no span's onClick
        // runs.
        hintsView.movementMethod = LinkMovementMethod.getInstance()
        hintsView.text = sb
    }

    private fun toggleSelected() {
        selected = !selected
        if (selected) {
            hintsView.setCompoundDrawables(selectIcon, null, null, null)
        } else {
            hintsView.setCompoundDrawables(unselectIcon, null, null, null)
        }
        // Fires after the icon swap, with the new value.
        selectCallback?.invoke(selected)
    }

    fun shake(duration: Long = 300L, nbShake: Float = 2f, shakeTranslation: Float = 5f) {
        // animate() returns the view's own ViewPropertyAnimator, so cancelling here stops a shake
        // still in progress before it restarts.
        shakeAnimator?.cancel()
        val animator = animate()
        // CycleInterpolator(nbShake) swings the move back and forth nbShake times over the
        // duration, so the defaults give 2 cycles in 300 ms. The distance is given in dp and
        // converted by dpToPx.
        animator
            .setDuration(duration)
            .setInterpolator(CycleInterpolator(nbShake))
            .translationX(-shakeTranslation.dpToPx())
            .translationX(shakeTranslation.dpToPx())

        shakeAnimator = animator
        animator.start()
    }

    private fun clearHighlight(view: View?){
        (view as? TextView)?.setHighlightColor(resources.getColor(android.R.color.transparent))
    }

    fun isAgreeSelected(): Boolean =  selected

    fun setPrivacyPolicyClickListener(privacyPolicyClickListener: () -> Unit) {
        this.privacyPolicyClickListener = privacyPolicyClickListener
    }

    fun setSelectCallback(callback: (selected: Boolean) -> Unit) {
        selectCallback = callback
    }

    fun setUserAgreementClickListener(userAgreementClickListener: () -> Unit) {
        this.userAgreementClickListener = userAgreementClickListener
    }
}
