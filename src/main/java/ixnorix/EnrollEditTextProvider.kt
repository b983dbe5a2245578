/*
 * Binds an editable enrollment form field: a title marked with a red asterisk when required, an
 * EditText switched between single-line and multi-line modes, a character counter, and keyboard
 * and scroll handling. convert reconfigures the recycled row on every bind, swapping the previous
 * EnrollTextWatcher held in the EditText tag for a new one tied to the current item. Each text
 * change goes through EnrollTextWatcher, which refreshes the counter, writes the text back into
 * the item state and calls the onTextChange callback supplied by the owner.
 */
package ixnorix

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.KeyboardUtils
import app.util2.setGone
import app.util2.setVisible
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.ui.edit.enroll.model.IxnoRixItemState
import com.meizu.myplusbase.utils.dp as dpToPx
import com.meizu.myplusbase.utils.setMaxLength
import com.cyderix.dreamcar.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import store.item.model.ViewDataWrapper
import ui.smoothpath.ReflectionUtils

class EnrollEditTextProvider(val activity: Activity?, val onTextChange: () -> Unit) :
    BaseItemProvider<ViewDataWrapper>() {
    override val itemViewType: Int
        get() = 502

    override val layoutId: Int
        get() = R.layout.galtanor_item_enroll_info_input_edit

    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val viewData = item.data as IxnoRixItemState
        //显示标题 必填项加红色的*号
        if (viewData.isRequired) {
            // A null title becomes an empty string, so the row then shows just the asterisk.
            val titleStringBuilder = buildRequiredTitle(viewData.title ?: "")
            helper.setText(R.id.tv_title, titleStringBuilder)
        } else {
            helper.setText(R.id.tv_title, viewData.title)
        }
        val etInput = helper.getView<EditText>(R.id.et_items)
        val tvTextLimit = helper.getView<TextView>(R.id.tv_text_counter)
        val clInput = helper.getView<ConstraintLayout>(R.id.cl_input)
        //是否多行显示
        if (viewData.isMultiLine) {
            // The counter starts from the stored value's length, for example 12/150; a null value
            // shows 0/150.
            tvTextLimit.text = "${viewData.value?.length ?: 0}/$MULTI_INPUT_LENGTH" //设置默认文字
            tvTextLimit.setVisible()
            //通过反射关闭单行模式
            ReflectionUtils.of(TextView::class.java).method("setSingleLine", Boolean::class.javaPrimitiveType)
                .invoke(etInput, false)
            // Multi-line rows get a 100 dp minimum height and a 150 character cap, while the
            // single-line branch resets the height to 0 dp and caps at 20, so a recycled row does
            // not keep the other mode's settings.
            clInput.minHeight = dpToPx(100)
            etInput.setMaxLength(MULTI_INPUT_LENGTH)
            etInput.setLines(2)
        } else {
            tvTextLimit.setGone()
            etInput.setSingleLine()
            etInput.setMaxLength(SINGLE_INPUT_LENGTH)
            clInput.minHeight = dpToPx(0)
        }
        //是否可以编辑
        etInput.isEnabled = viewData.isEditable
        // The watcher is kept in the view tag so the next bind of this recycled view can remove
        // it; otherwise old watchers would keep writing into items the row no longer shows.
        val tempTxtWatcher = etInput.tag as? TextWatcher
        if (tempTxtWatcher != null) etInput.removeTextChangedListener(tempTxtWatcher)
        val textWatcher = EnrollTextWatcher(tvTextLimit, viewData, this)
        etInput.tag = textWatcher
        etInput.addTextChangedListener(textWatcher)
        // The new watcher is already attached, so this setText runs afterTextChanged during
        // binding: the counter is refreshed, the value is written back to the item and
        // onTextChange fires.
        if (viewData.value != null) etInput.setText(viewData.value) else etInput.text = null
        clInput.setOnClickListener {
            // activity is nullable; without it, tapping the container does not open the keyboard.
            activity?.apply { KeyboardUtils.postShowKeyboard(this, etInput) }
        }
        //增加触屏滚动到内容输入框底部继续操作时仍然可滚动
        etInput.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // On touch down the text is laid out at the field's width and text size; if it is
                // taller than the field, the parent RecyclerView is told not to intercept, so the
                // field scrolls its own content instead of the list.
                val text: CharSequence = etInput.text
                val textLength: Int = etInput.length()
                val textPaint = TextPaint()
                textPaint.textSize = etInput.textSize
                val staticLayout = StaticLayout.Builder.obtain(text, 0, textLength, textPaint, etInput.width).build()
                val selfTouch: Boolean = staticLayout.height <= etInput.height
                //当输入框里的内容大于输入框本身高度时，让recycleview不处理滑动事件（防止输入框滑动与列表滑动冲突），反之则向上传递（让外层列表可滑动
                val recyclerView = getAdapter()?.recyclerViewOrNull
                recyclerView?.apply { this.requestDisallowInterceptTouchEvent(!selfTouch) }
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                //同理，离开输入框时，恢复recycleview的滑动事件处理
                val recyclerView = getAdapter()?.recyclerViewOrNull
                // Lifting or cancelling the touch always hands scrolling back to the list.
                recyclerView?.apply { this.requestDisallowInterceptTouchEvent(false) }
            }
            // Returning false lets the EditText still handle the event itself.
            false
        }
    }

    /**
     * Builds the required title: for example Name becomes *Name, with only the asterisk colored,
     * because the exclusive span does not extend over text appended after it.
     */
    fun buildRequiredTitle(title: String): CharSequence {
        val ssb = SpannableStringBuilder()
        ssb.append("*", ForegroundColorSpan(Color.parseColor("#FA6A5F")), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(title)

        return ssb
    }

    companion object {
        private const val SINGLE_INPUT_LENGTH = 20
        private const val MULTI_INPUT_LENGTH = 150
    }


    class EnrollTextWatcher(
        private val counter: TextView,
        private val item: IxnoRixItemState,
        private val provider: EnrollEditTextProvider
    ) :
        TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val length = s?.length ?: 0
            // The counter always shows the multi-line limit; it is visible only in multi-line
            // mode.
            counter.text = "${length}/${MULTI_INPUT_LENGTH}"
            item.value = s?.toString()
            provider.onTextChange()
        }

    }
}
