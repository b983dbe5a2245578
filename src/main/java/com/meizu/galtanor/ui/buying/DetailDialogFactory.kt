/*
 * Each call makes a new BuyingOptionDetailDialog through its newInstance method.
 */
package com.meizu.galtanor.ui.buying

import com.meizu.galtanor.ui.buying.widget.BuyingOptionDetailDialog

val DetailDialogFactory: () -> BuyingOptionDetailDialog = {
    BuyingOptionDetailDialog.newInstance()
}
