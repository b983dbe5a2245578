/*
 * Singleton supplier that calls StoreOptionDialog.newInstance each time it is invoked.
 */
package com.meizu.galtanor.ui.order

import com.meizu.galtanor.ui.order.dialog.StoreOptionDialog

object StoreOptionDialogProvider : () -> StoreOptionDialog {
    override fun invoke(): StoreOptionDialog = StoreOptionDialog.newInstance()
}
