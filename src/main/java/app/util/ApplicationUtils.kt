/*
 * Gives code without a Context the running Application and its string resources; every accessor
 * returns the same GaltaNorApp.instance. Without format arguments, the resource text is returned
 * as stored.
 */
package app.util

import android.app.Application
import androidx.annotation.StringRes
import com.meizu.galtanor.GaltaNorApp

/**
 * The running application. GaltaNorApp.onCreate assigns it first, so any code reached after the
 * application started can read it.
 */
fun getApplication(): Application = GaltaNorApp.instance

/**
 * Same instance as getApplication. The JvmName keeps this getter's JVM signature apart from that
 * function's.
 */
val application: Application
    @JvmName("getApplicationAlt")
    get() = GaltaNorApp.instance

@Suppress("FunctionName")
fun GlobalApp(): Application = GaltaNorApp.instance

/**
 * A string resource read through the application, for code that holds no Context.
 */
fun getStringRes(@StringRes resId: Int, vararg formatArgs: Any?): String =
    if (formatArgs.isEmpty()) getApplication().getString(resId)
    else getApplication().getString(resId, *formatArgs)

/**
 * Lets a resource id be read directly, e.g. R.string.network_error.getStringRes().
 */
@JvmName("getStringResAlt")
fun Int.getStringRes(vararg formatArgs: Any?): String = app.util.getStringRes(this, *formatArgs)
