/*
 * Counts upward from zero in an AtomicInteger. increment returns the new value, and getCount reads
 * the value without changing it.
 */
package app.banner

import java.util.concurrent.atomic.AtomicInteger

/**
 * 序号计数器
 */
class SequenceCounter {
    private val counter = AtomicInteger(0)

    /**
     * 获取当前值，不自增
     */
    fun getCount(): Int = counter.get()

    /**
     * 自增并返回新值
     */
    fun increment(): Int = counter.incrementAndGet()
}
