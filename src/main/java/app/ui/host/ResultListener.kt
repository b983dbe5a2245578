/*
 * Receives the request code, result code and possibly null Intent for listeners registered through
 * PageHost.addResultListener.
 */
package app.ui.host

import android.content.Intent

interface ResultListener {
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?)
}
