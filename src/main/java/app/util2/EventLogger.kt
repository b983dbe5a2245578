/*
 * Forwards each event as one info line under the EventLogger tag; log is an alias of logEvent.
 */
package app.util2

/**
 * Records user actions (an event name, the page it happened on and optional parameters). There
 * is no analytics service in this build, so the events go to the app log.
 */
object EventLogger {

    fun logEvent(eventName: String, pageName: String?, params: Map<String, String>?) {
        // Null params print as an empty map.
        AppLogger.info("EventLogger", "event:$eventName page:$pageName params:${params ?: emptyMap<String, String>()}")
    }

    fun log(eventName: String, pageName: String?, params: Map<String, String>?) =
        logEvent(eventName, pageName, params)
}
