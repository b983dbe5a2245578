/*
 * Builds and binds product card rows in either read-only or editable mode. Read-only cards get
 * side margins. Editable cards become focusable and get key and focus listeners that forward
 * events to the RichEditorListener with the holder's current position. Binding sets vertical
 * margins from the card's place in its group, restores focus from the block's focus record and
 * reports the row to the listener.
 */
package app.article.adapter

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.myplusbase.utils.updateVerticalMargin
import com.meizu.myplusbase.utils.dimenPx as toDimenPx
import com.cyderix.dreamcar.R
import app.article.editor.RichEditorListener
import app.ui.ProductCardView
import editor.model.ProductBlock
import store.item.model.ViewDataWrapper

/**
 * 商品卡片item
 */
class ProductItemAdapter(
    private val callback: RichEditorListener,
    private val editable: Boolean
) : ArticleItemAdapter() {

    /**
     * The card is created in code instead of inflated, which is why layoutId is 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        val productCard = ProductCardView(context).apply {
            id = R.id.store_product_card
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Read-only rows get fixed side margins. Editable rows get none and instead are
                // made focusable so key events can reach them.
                if (!editable) {
                    leftMargin = R.dimen.convert_54px.toDimenPx()
                    rightMargin = R.dimen.convert_54px.toDimenPx()
                } else {
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
            }
        }
        val helper = BaseViewHolder(productCard)
        if (editable) {
            // Listeners are attached once per holder and read the holder's position when an event
            // arrives, so they stay valid after the row moves.
            helper.itemView.attachKeyListeners(helper)
        }
        return helper
    }

    override fun convert(helper: BaseViewHolder, data: ViewDataWrapper) {
        val product = data.data as ProductBlock
        val productCardView = helper.itemView as ProductCardView
        val adapterPosition = helper.adapterPosition
        // Only the first card of a group (SINGLE or TOP) gets a top gap, and never at position 0.
        // For example, a TOP card at position 3 gets the 48px dimension above and nothing below.
        val topMargin = if (adapterPosition != 0 && (product.uiType == ProductBlock.CardPosition.SINGLE
            || product.uiType == ProductBlock.CardPosition.TOP)
        ) R.dimen.convert_48px.toDimenPx() else 0
        // Only the last card of a group (SINGLE or BOTTOM) gets a bottom gap. Any other position
        // type gets neither margin.
        val bottomMargin = if (product.uiType == ProductBlock.CardPosition.SINGLE
            || product.uiType == ProductBlock.CardPosition.BOTTOM
        ) R.dimen.convert_48px.toDimenPx() else 0
        productCardView.bindProductState(editable, product)
        productCardView.updateVerticalMargin(topMargin, bottomMargin)
        if (editable) {
            val index = helper.adapterPosition
            // Focus follows the block's stored focus index, so after a rebind only the row whose
            // position matches keeps focus.
            if (product.focusRecord?.focusIndex == index) {
                productCardView.requestFocus()
            } else {
                productCardView.clearFocus()
            }
            // Runs on every editable bind, not only on a tap, passing the card and its current
            // position.
            callback.onItemClick(productCardView, index)
        }
    }

    /**
     * Declared inside the provider so the lambdas can reach both the holder and this provider's
     * callback.
     */
    fun View.attachKeyListeners(helper: BaseViewHolder) {
        setOnKeyListener { v, keyCode, event ->
            onProductKey(helper, this@ProductItemAdapter, this@attachKeyListeners, v, keyCode, event)
        }
        setOnFocusChangeListener { v, hasFocus ->
            onProductFocusChange (helper, this@ProductItemAdapter, this@attachKeyListeners, v, hasFocus)
        }
    }

    private fun onProductKey(
        holder: BaseViewHolder,
        adapter: ProductItemAdapter,
        productCardView: View,
        view: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only key-down is handled, so each press acts once; key-up events are left unconsumed.
        if (event.action != KeyEvent.ACTION_DOWN) return false

        return when (keyCode) {
            KeyEvent.KEYCODE_DEL -> {
                // A holder that is no longer attached reports NO_POSITION; the press is then left
                // unconsumed instead of acting on a wrong row.
                val index = holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return false
                adapter.callback.onItemLongClick(productCardView, index)
                true
            }
            else -> false
        }
    }

    private fun onProductFocusChange(
        holder: BaseViewHolder,
        adapter: ProductItemAdapter,
        productCardView: View,
        view: View,
        hasFocus: Boolean
    ) {
        // Focus changes on a detached holder are dropped.
        val adapterPosition = holder.adapterPosition
        if (adapterPosition != RecyclerView.NO_POSITION) {
            adapter.callback.onFocusChange(productCardView, hasFocus, adapterPosition)
        }
    }


    /**
     * Row type 159 keeps product rows apart from text (155) and video (158) rows.
     */
    override val itemViewType: Int
        get() = 159

    // 视图在 onCreateViewHolder 中以代码创建，不使用布局资源
    override val layoutId: Int
        get() = 0
}
