/*
 * Contract for tracking a paging cursor of type P across requests and responses.
 */
package paging

interface PageResolver<P> {
    fun getPageTag(): P
    fun canUpdate(reqPageTag: P, respPageTag: P?): Boolean
    fun updatePageTag(reqPageTag: P, respPageTag: P?)
    fun isFirstPage(pageTag: P): Boolean
    fun reset()
}
