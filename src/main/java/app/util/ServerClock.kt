/*
 * updateServerTime pairs a server timestamp with the boot clock, and currentTimeMillis adds the
 * boot time elapsed since then, so changes to the device clock do not move it.
 */
package app.util

import android.os.SystemClock

/**
 * The server's clock as last reported by a response timestamp, carried forward with the device's
 * monotonic clock. Until a timestamp arrives the device clock is used.
 */
object ServerClock {

    @Volatile
    private var serverTimeAtSync = 0L

    @Volatile
    private var elapsedAtSync = 0L

    fun updateServerTime(serverTime: Long) {
        serverTimeAtSync = serverTime
        elapsedAtSync = SystemClock.elapsedRealtime()
    }

    /**
     * An elapsedAtSync of 0 means no sync yet. Example: synced at 1,000,000 with elapsed 5,000; at
     * elapsed 8,000 this returns 1,003,000.
     */
    fun currentTimeMillis(): Long =
        if (elapsedAtSync == 0L) System.currentTimeMillis()
        else serverTimeAtSync + (SystemClock.elapsedRealtime() - elapsedAtSync)

    fun currentTime(): Long = currentTimeMillis()
}
