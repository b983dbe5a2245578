/*
 * Supplies a new store option dialog on each call.
 */
package com.meizu.galtanor.ui.order

import com.meizu.galtanor.ui.order.dialog.StoreOptionDialog

class StoreOptionDialogProvider : () -> StoreOptionDialog {
    override fun invoke(): StoreOptionDialog = StoreOptionDialog.newInstance()

    companion object {
        // One shared provider is enough because it holds no state.
        val instance = StoreOptionDialogProvider()
    }
}
