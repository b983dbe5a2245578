/*
 * Runs product detail requests through the registered hosts as a chain. request copies the host
 * list and starts a Chain at index 0, and each Chain gives its host a Chain one index further on.
 * A host that never calls dispatch ends the pass there.
 */
package paging

import request.GoodsDetailHost
import request.GoodsDetailRequest
import request.RequestDispatcher

/**
 * Sends each request through the registered hosts in the order they registered; a host passes it
 * to the next one by calling dispatch on the dispatcher it is given.
 */
class Pager : RequestDispatcher {

    private val hosts = mutableListOf<GoodsDetailHost>()

    fun register(host: GoodsDetailHost) {
        // The contains check keeps a host from being listed twice, so it never sees one request
        // twice in a pass.
        if (!hosts.contains(host)) hosts.add(host)
    }

    fun unregister(host: GoodsDetailHost) {
        hosts.remove(host)
    }

    fun clear() {
        hosts.clear()
    }

    fun request(request: GoodsDetailRequest) {
        // Working on a copy means hosts that register or unregister during a pass leave that pass
        // unchanged.
        Chain(hosts.toList(), 0).dispatch(request)
    }

    fun send(request: GoodsDetailRequest) {
        request(request)
    }

    override fun dispatch(request: GoodsDetailRequest) {
        request(request)
    }

    private class Chain(private val hosts: List<GoodsDetailHost>, private val index: Int) : RequestDispatcher {
        override fun dispatch(request: GoodsDetailRequest) {
            // With two hosts, the Chain at index 2 is past the end, so a request the second host
            // passes on goes nowhere.
            if (index >= hosts.size) return
            hosts[index].handleRequest(request, Chain(hosts, index + 1))
        }
    }
}
