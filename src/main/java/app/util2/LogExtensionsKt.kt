/*
 * Logging shortcuts that forward to AppLogger, so each one is silent while AppLogger.enabled is
 * false. The receiver or owner is never used; only the tag and message reach the log.
 */
package app.util2

inline fun Any.logDebug(tag: String, msg: String) {
    AppLogger.debug(tag, msg)
}

inline fun Any.logInfo(tag: String, msg: String) {
    AppLogger.info(tag, msg)
}

inline fun Any.logError(tag: String, msg: String) {
    AppLogger.error(tag, msg)
}

inline fun Any.logErrorWithThrowable(tag: String, msg: String, err: Throwable) {
    AppLogger.errorWithThrowable(tag, msg, err)
}

/**
 * A null throwable is dropped. Otherwise it is logged under tag "LogException" with an empty
 * message.
 */
inline fun Any.logException(err: Throwable?) {
    if (err == null) return
    AppLogger.logException(err)
}

/*
 * The same helpers called with the owner as first argument, as in logDebug(this, TAG, msg).
 */
@JvmName("logDebugAlt")
fun logDebug(owner: Any?, tag: String, msg: String) = AppLogger.debug(tag, msg)

@JvmName("logInfoAlt")
fun logInfo(owner: Any?, tag: String, msg: String) = AppLogger.info(tag, msg)

@JvmName("logErrorAlt")
fun logError(owner: Any?, tag: String, msg: String) = AppLogger.error(tag, msg)

@JvmName("logErrorWithThrowableAlt")
fun logErrorWithThrowable(owner: Any?, tag: String, msg: String, err: Throwable) =
    AppLogger.errorWithThrowable(tag, msg, err)

@JvmName("logExceptionAlt")
fun logException(owner: Any?, err: Throwable?) {
    if (err == null) return
    AppLogger.logException(err)
}
