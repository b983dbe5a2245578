package app.util2

import android.os.Build

/**
 * Extra request fields sent with posts and comments: the device the content was written on.
 */
object RequestExtras {

    fun current(): String = Build.MODEL.orEmpty()

    fun create(): String = current()
}
