/*
 * One chain step; the chain advances only when it calls proceed.
 */
package app.paging

interface Interceptor2 {
    fun intercept(chain: Chain)
}
