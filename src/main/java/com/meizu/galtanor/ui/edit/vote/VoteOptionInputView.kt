/*
 * A vote option row made of an image slot, a text field capped at 20 characters and a delete
 * button, all inflated from one layout. bind attaches a VoteOptionItemState and shows its image
 * path, else its local item, else a placeholder, then fills in the text. From then on the view
 * acts as its own TextWatcher, writing each edit back into that state and calling the callback set
 * by setTextChangeCallback. The other setters change only visibility, padding, alpha and focus.
 */
package com.meizu.galtanor.ui.edit.vote

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.banner.ImageLoader
import app.media.resolveTitle
import app.util2.setGone
import app.util2.setVisible
import com.meizu.galtanor.ui.edit.vote.model.VoteOptionItemState
import com.meizu.myplusbase.utils.dp as dpToPx
import com.cyderix.dreamcar.R

class VoteOptionInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), TextWatcher {
    /**
     * All four views are looked up with !! in init, so the layout must contain every one of these
     * ids or construction throws.
     */
    private val icon: ImageView
    private val editText: EditText
    private val deleteImgView: View
    private val deleteItemView: ImageView

    /**
     * This is null until the first bind, and edits made before then are not stored anywhere.
     */
    private var itemState: VoteOptionItemState? = null
    private var callback: (() -> Unit)? = null

    init {
        inflate(context, R.layout.galtanor_widget_vote_option_item, this)

        icon = findViewById<ImageView>(R.id.iv_vote_icon)!!
        editText = findViewById<EditText>(R.id.et_vote_option)!!
        deleteImgView = findViewById<View>(R.id.view_delete_img)!!
        deleteItemView = findViewById<ImageView>(R.id.iv_delete_item)!!

        // 最大限制20字
        editText.filters = arrayOf(InputFilter.LengthFilter(20))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Each finished edit replaces the content of the bound state, then notifies the callback so
     * the owner can re-check things such as submit availability.
     */
    override fun afterTextChanged(s: Editable?) {
        itemState?.content = s?.toString()
        callback?.invoke()
    }

    fun setFocusInterceptor(interceptor: () -> Boolean) {
    }

    /**
     * The right padding of the text field leaves room for the delete button when it is shown, at
     * 44dp, and shrinks to 12dp when it is hidden.
     */
    fun setDeleteItemEnable(enableDeleteItem: Boolean) {
        if (enableDeleteItem.not()) {
            deleteItemView.setGone()
            editText.setPadding(
                editText.paddingLeft,
                editText.paddingTop,
                12.dpToPx(),
                editText.paddingBottom
            )
        } else {
            deleteItemView.setVisible()
            editText.setPadding(
                editText.paddingLeft,
                editText.paddingTop,
                44.dpToPx(),
                editText.paddingBottom
            )
        }
    }

    fun setIconEnable(enableIcon: Boolean) {
        if (enableIcon.not()) {
            icon.setGone()
            deleteImgView.setGone()
        } else {
            icon.setVisible()
            deleteImgView.setVisible()
        }
    }

    /**
     * Visibility flags are applied first, and the image source is then chosen in priority order:
     * imagePath, then localItem, then the placeholder.
     */
    fun bind(
        itemState: VoteOptionItemState, index: Int, enableIcon: Boolean, enableDeleteItem: Boolean
    ) {
        this.itemState = itemState

        setIconEnable(enableIcon)
        setDeleteItemEnable(enableDeleteItem)

        if (!itemState.imagePath.isNullOrEmpty()) {
            deleteImgView.setVisible()
            ImageLoader.loadWithCallback(icon, itemState.imagePath)
        } else if (itemState.localItem != null) {
            deleteImgView.setVisible()
            ImageLoader.loadWithCallback(icon, itemState.localItem!!.resolveTitle())
        } else {
            deleteImgView.setGone()
            icon.setImageResource(R.drawable.ic_vote_add_picture_placeholder)
        }

        editText.hint = "请输入"

        // On a re-bind the earlier watcher registration is still attached, so this setText already
        // runs afterTextChanged against the new itemState.
        editText.setText(itemState.content)

        // Removing before adding keeps exactly one registration of this view as a watcher, however
        // many times the row is bound.
        editText.removeTextChangedListener(this)
        editText.addTextChangedListener(this)
    }



    fun setTextChangeCallback(callback: () -> Unit) {
        this.callback = callback
    }

    /**
     * When disabled, the image delete view becomes fully transparent and the item delete is
     * dimmed. The text field can no longer take focus but stays clickable.
     */
    fun setViewEnable(isEnable: Boolean) {
        if (isEnable.not()) {
            deleteImgView.alpha = 0f
            deleteItemView.alpha = 0.5f
            editText.isFocusable = false
            editText.isClickable = true
        } else {
            deleteImgView.alpha = 1f
            deleteItemView.alpha = 1f
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            editText.isClickable = true
        }
    }
}
