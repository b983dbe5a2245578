package app.banner

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat as a_2
import com.google.zxing.WriterException as v_2
import com.journeyapps.barcodescanner.BarcodeEncoder as b_2

object QrCodeUtils {

    //宽高一样
    private var qrSize = 50

    private var qrWriter: b_2?= b_2()
    fun createQrCode(contents: String?): Bitmap? {
        try {
            // Always renders at 500×500 pixels. An encoding failure yields null instead of
            // throwing.
            return qrWriter?.encodeBitmap(contents, a_2.QR_CODE, 500, 500)
        } catch (e: v_2) {
            e.printStackTrace()
            return null
        }
    }
}
