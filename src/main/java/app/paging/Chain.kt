/*
 * Lets an interceptor read the request, pass a result on, or end early.
 */
package app.paging

interface Chain {
    fun proceed(response: Response2)

    fun finish()

    fun getResponse(): Response2

    fun request(): PageRequest
}
