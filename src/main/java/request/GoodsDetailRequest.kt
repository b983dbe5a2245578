/*
 * Request types for the product detail chain. A host tells them apart by class and reads the
 * values that each one carries.
 */
package request

import store.detail.state.AttributeCategory
import store.detail.state.AttributeOption

/**
 * What a product detail page or its package sheet asks for; each host handles the ones it knows.
 */
abstract class GoodsDetailRequest {

    class PackageSelect : GoodsDetailRequest()

    class ServiceDeclare : GoodsDetailRequest()

    /**
     * With skipDialog false the package sheet opens first.
     */
    class BuyNow(val skipDialog: Boolean) : GoodsDetailRequest()

    class Exchange(val enabled: Boolean) : GoodsDetailRequest()

    /**
     * A position of 0 sets the quantity to count; any other position is a step added to it.
     */
    class ChangeQuantity(val position: Int = 0, val count: Int = 0) : GoodsDetailRequest()

    class SelectAttr(val attr: AttributeCategory, val value: AttributeOption) : GoodsDetailRequest()
}
