/*
 * Decides whether a previous tab and a target tab count as matching.
 */
package tabs

interface TabMatcher {
    fun matchTab(lastTab: String?, targetTab: String?): Boolean
}
