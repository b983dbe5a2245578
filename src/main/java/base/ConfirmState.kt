/*
 * Models the events of a product confirmation flow. Each event carries the current
 * StoreProductState through StateHolder. The subclasses cover an order-confirmation result,
 * loading, an attribute selection change with its changeStocks values, and an operation outcome
 * with its type, success flag and optional failure details.
 */
package base

import com.meizu.myplusbase.net.bean.Resource
import com.meizu.myplusbase.net.bean.StoreOrderConfirmBean
import store.detail.state.AttributeCategory
import store.detail.state.AttributeOption
import store.detail.state.StoreProductState

/**
 * Because the class is sealed, a `when` over ConfirmState can cover every case without an else
 * branch.
 */
sealed class ConfirmState(uiState: StoreProductState) : StateHolder<StoreProductState>(uiState) {

    class OrderConfirmResult(
        uiState: StoreProductState, val resource: Resource<StoreOrderConfirmBean?>
    ) : ConfirmState(uiState)

    class Loading(uiState: StoreProductState) : ConfirmState(uiState)

    class SelectionChanged(
        uiState: StoreProductState,
        val selected: AttributeOption,
        val category: AttributeCategory,
        val changeStocks: List<Int>
    ) : ConfirmState(uiState)

    class OperationResult(
        uiState: StoreProductState,
        val opType: String,
        val success: Boolean,
        val message: String?,
        val failType: String?
    ) : ConfirmState(uiState)
}
