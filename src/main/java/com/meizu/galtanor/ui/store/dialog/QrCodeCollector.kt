/*
 * Receives generated QR bitmaps and shows each non-null one in the dialog's QR image view.
 */
package com.meizu.galtanor.ui.store.dialog

import android.graphics.Bitmap
import app.banner.ImageLoader
import kotlinx.coroutines.flow.FlowCollector

class QrCodeCollector(private val dialog: GiftCouponQrCodeDialog)  : FlowCollector<Bitmap?> {
    override suspend fun emit(value: Bitmap?) {
       if(value == null){
           return
       }
        ImageLoader.loadBitmap(dialog.binding.ivQrcode, value)
    }

}
