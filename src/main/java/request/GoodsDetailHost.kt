/*
 * One link in the request chain; a host that does not call the dispatcher it is given stops the
 * request there.
 */
package request

/**
 * A screen part that handles product detail requests; it hands each request on through the
 * dispatcher when done.
 */
interface GoodsDetailHost {
    fun handleRequest(request: GoodsDetailRequest, dispatcher: RequestDispatcher)
}
