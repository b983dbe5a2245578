/*
 * Page position marker; two shared instances mark the first page and the end of paging.
 */
package app.paging

interface PageTag {
    companion object Defaults {
        val firstPageTag: PageTag = object : PageTag {}
        val emptyPageTag: PageTag = object : PageTag {}
    }
}
