/*
 * Keys an order by type plus either orderSn or orderBigId; each constructor leaves the other null.
 */
package app.media

class OrderKey{

    var orderBigId: Int? = null
    var orderSn: String? = null
    var type: String
    constructor(orderSn: String?, type: String){
        this.orderSn = orderSn
        this.type = type
    }
    constructor(orderBigId: Int?, type: String){
        this.orderBigId = orderBigId
        this.type = type
    }
}
