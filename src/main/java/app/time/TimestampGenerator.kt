/*
 * Each call reads ServerClock anew, so successive values follow server time.
 */
package app.time

import app.util.ServerClock

/**
 * 请求签名用的时间戳(毫秒), 以服务端时间为准。
 */
class TimestampGenerator {
    fun generate(): Long = ServerClock.currentTimeMillis()
}
