/*
 * A listener called once when a refresh starts and once when it completes.
 */
package ptr

/**
 * Told about the pull-to-refresh progress of a PtrPullRefreshLayout.
 */
interface PtrUIHandler {
    fun onRefreshBegin()
    fun onRefreshComplete()
}
