/*
 * Shows one enrollment form item row from an inflated layout holding a title plus edit and delete
 * icons. The constructor sets the background and padding, then applies the XML attributes through
 * updateItem. Callers can call updateItem again later to show another item's title, required mark,
 * line mode and editable look.
 */
package com.meizu.galtanor.ui.edit.enroll

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.meizu.myplusbase.utils.dimenPx
import com.meizu.myplusbase.utils.dp
import com.cyderix.dreamcar.R
import com.cyderix.dreamcar.R.styleable as MemberLayoutStyleable

class IxnoRixItemView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        background = ContextCompat.getDrawable(context, R.drawable.galtanor_bg_enroll_item_input)
        val horizonPadding = dimenPx(R.dimen.galtanor_common_padding_horizon)
        setPadding(horizonPadding, dp(12), horizonPadding, dp(12))
        inflate(context, R.layout.galtanor_widget_enroll_input_item, this)

        // attribute indices: 0 multi lines, 1 necessary, 2 title
        val ta = context.obtainStyledAttributes(attrs, MemberLayoutStyleable.ixnoRixItemStyleable)
        val itemNecessary = ta.getBoolean(1, false)
        val itemMultiLines = ta.getBoolean(0, false)
        val itemTitle = ta.getString(2) ?: ""
        updateItem(itemNecessary, itemMultiLines, itemTitle)
        // Recycled only after every attribute is read, because the array can't be used afterwards.
        ta.recycle()
    }

    fun updateItem(itemNecessary: Boolean, itemMultiLines: Boolean, itemTitle: String, editable: Boolean = true) {
        val tvTitle = findViewById<TextView>(R.id.tv_item_title)!!
        tvTitle.text = buildTitle(itemTitle, itemNecessary)
        val ivDelete = findViewById<View>(R.id.iv_del)!!
        val ivEdit = findViewById<View>(R.id.iv_edit)!!

        // Clones the current constraints so that applying them changes only the delete icon's top
        // link.
        val cs = ConstraintSet()
        cs.clone(this)
        // Multi-line rows are at least 104dp tall, with no cap on title lines and no top
        // constraint on the delete icon. Single-line rows use 48dp, two title lines, and an icon
        // tied to this view's top.
        if (itemMultiLines) {
            minHeight = dp(104)
            tvTitle.maxLines = Int.MAX_VALUE
            cs.clear(R.id.iv_del, ConstraintSet.TOP)
        } else {
            minHeight = dp(48)
            tvTitle.maxLines = 2
            cs.connect(R.id.iv_del, ConstraintSet.TOP, id, ConstraintSet.TOP)
        }
        cs.applyTo(this)

        // Only alpha changes here: a non-editable row dims both icons to 30%.
        if (editable) {
            ivEdit.alpha = 1f
            ivDelete.alpha = 1f
        } else {
            ivEdit.alpha = .3f
            ivDelete.alpha = .3f
        }
    }

    /**
     * For example, ("Phone", true) gives "*Phone" with only the star colored, because the
     * exclusive span does not spread over the appended title.
     */
    fun buildTitle(title: String?, isNecessary: Boolean): CharSequence {
        title ?: return ""
        title.ifEmpty { return "" }
        if (!isNecessary) { return title }
        return SpannableStringBuilder().apply {
            append("*", ForegroundColorSpan(Color.parseColor("#FA6A5F")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            append(title)
        }
    }

}
