/*
 * Pager implements it to start again at the first host, and each chain link implements it to move
 * on to the next.
 */
package request

/**
 * Passes a request on to the hosts that have not seen it yet.
 */
interface RequestDispatcher {
    fun dispatch(request: GoodsDetailRequest)
}
