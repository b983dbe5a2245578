/*
 * Holds one store product as an editor block; uiType, which can change later, marks where its card
 * sits.
 */
package editor.model

import com.meizu.myplusbase.net.bean.StoreProductItem

class ProductBlock(
    var uiType: CardPosition,
    val item: StoreProductItem,
    focusRecord: FocusPosition? = null
) : EditorBlock(focusRecord) {

    override fun getViewType(): Int {
        return 159
    }

    enum class CardPosition {
        SINGLE, TOP, CENTER, BOTTOM;
    }
}
