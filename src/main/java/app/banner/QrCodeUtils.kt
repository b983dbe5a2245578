/*
 * Encodes a string as a QR code bitmap with ZXing's BarcodeEncoder, returning null on failure.
 */
package app.banner

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

object QrCodeUtils {

    //宽高一样
    private var qrSize = 50

    private var qrWriter: BarcodeEncoder?= BarcodeEncoder()
    fun createQrCode(contents: String?): Bitmap? {
        try {
            // Output is 500 by 500 pixels; a WriterException is printed and turned into null.
            return qrWriter?.encodeBitmap(contents, BarcodeFormat.QR_CODE, 500, 500)
        } catch (e: WriterException) {
            e.printStackTrace()
            return null
        }
    }
}
