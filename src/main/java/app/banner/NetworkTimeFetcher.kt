package app.banner

import app.util.ServerClock

/**
 * The current time as the server reports it (ServerClock, kept in step with each response's
 * timestamp), so that a wrong device clock does not shift order countdowns.
 */
class NetworkTimeFetcher {
    fun fetchNetworkTime(onTime: (Long) -> Unit) {
        onTime(ServerClock.currentTimeMillis())
    }
}
