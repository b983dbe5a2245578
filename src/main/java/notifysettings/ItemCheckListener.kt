/*
 * Callback for a settings row toggle, given row index and new state.
 */
package notifysettings

interface ItemCheckListener {
    fun onItemChecked(index: Int?, status: Boolean)
}
