/*
 * Runs interceptors in order for one page request. Each proceed, inside ThreadUtil.runOnUiThread,
 * stores the response and calls the next interceptor with this chain, so the chain moves forward
 * only when each interceptor calls proceed. The callback receives the last response.
 */
package app.paging

import app.util2.ThreadUtil

class ChainProcessor(
    private val children: List<Interceptor2>,
    private val request: PageRequest,
    private val callback: ((Response2) -> Unit)?
) : Chain {

    private var response: Response2 = Response2.Idle

    /**
     * Advanced before each intercept call, so each interceptor runs at most once per processor.
     */
    private var index = 0
    private var finished = false

    override fun getResponse(): Response2 {
        return response
    }

    override fun request(): PageRequest {
        return request
    }

    // Hands the response to the next interceptor, or to the callback once finished or none remain.
    override fun proceed(response: Response2) {
        ThreadUtil.runOnUiThread {
            this.response = response
            when {
                finished -> {
                    callback?.invoke(this.response)
                }

                children.isEmpty() || index >= children.size -> {
                    callback?.invoke(this.response)
                }

                else -> {
                    children[index++].intercept(this)
                }
            }
        }
    }

    /**
     * Takes effect on the next proceed, which then skips the remaining interceptors.
     */
    override fun finish() {
        this.finished = true
    }

    fun start() {
        proceed(Response2.Idle)
    }

}
