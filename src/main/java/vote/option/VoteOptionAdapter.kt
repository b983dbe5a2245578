/*
 * Supplies vote-option input rows for a vote creation list, building each row in code as a
 * full-width VoteOptionInputView instead of inflating a layout. Each bind reads enableImg,
 * enableDelete and editable from the owning adapter, which must be a VoteCreateAdapter or the
 * casts throw. Focus and text-change events from the row are passed to lambdas set through
 * setFocusInterceptor and setChangeCallback. When no interceptor is set, focus interception
 * returns false, and when no change callback is set, text changes are ignored.
 */
package vote.option

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meizu.galtanor.ui.edit.vote.VoteCreateAdapter
import com.meizu.galtanor.ui.edit.vote.VoteOptionInputView
import com.meizu.galtanor.ui.edit.vote.model.VoteOptionItemState
import store.item.model.ViewDataWrapper

class VoteOptionAdapter :
    BaseItemProvider<ViewDataWrapper>() {
    private var focusInterceptor: ((position: Int) -> Boolean)? = null
    private var changeCallback: (() ->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var voteOptionInputView  = VoteOptionInputView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return BaseViewHolder(voteOptionInputView)
    }

    override val itemViewType: Int
        get() = 384

    /**
     * The layout id is 0 because onCreateViewHolder builds the view itself.
     */
    override val layoutId: Int
        get() = 0

    override fun convert(helper: BaseViewHolder, item: ViewDataWrapper) {
        val voteOptionInputView = helper.itemView as VoteOptionInputView
        val voteOptionItemState: VoteOptionItemState = item.data as VoteOptionItemState
        // The position read at bind time goes to bind(). The focus lambda reads adapterPosition
        // again when the event fires, so it reflects moves made after binding.
        val position: Int = helper.adapterPosition
        voteOptionInputView.bind(voteOptionItemState,position,(getAdapter() as VoteCreateAdapter).enableImg,(getAdapter() as VoteCreateAdapter).enableDelete)
        voteOptionInputView.setFocusInterceptor{
            focusInterceptor?.invoke(helper.adapterPosition)?:false
        }

        voteOptionInputView.setTextChangeCallback{
            changeCallback?.invoke()
        }
        voteOptionInputView.setViewEnable((getAdapter() as VoteCreateAdapter).editable)
    }

    fun setFocusInterceptor(interceptor: (position: Int) -> Boolean) {
        focusInterceptor = interceptor
    }

    fun setChangeCallback(callback: () -> Unit) {
        changeCallback = callback
    }
}
