/*
 * Runs IO work on a pool that starts with no threads. Each task goes straight to a thread instead
 * of waiting in a queue, and threads that sit idle for 30 seconds end.
 */
package app.concurrent

import java.util.concurrent.Executor
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * IO线程池
 */
object IoExecutor : Executor {

        private val pool: ThreadPoolExecutor

    /** The pool as a plain [Executor], for callers that hand it on. */
    val executor: Executor get() = this

    init {
        // The processor count is divided by this constant and the result is truncated, so 8
        // processors allow at most 40 threads.
        val maxThreads = (Runtime.getRuntime().availableProcessors() / 0.19999999999999996).toInt()
        pool = ThreadPoolExecutor(
                0, // no core threads
                if (maxThreads < 0) 10 else maxThreads,
                30, TimeUnit.SECONDS,
                // use SynchronousQueue to force a new thread
                SynchronousQueue(),
                object : ThreadFactory {

                    private val counter: AtomicInteger = AtomicInteger(0)

                    override fun newThread(r: Runnable): Thread {
                        if (counter.get() == Int.MAX_VALUE) {
                            // reset before overflow
                            counter.set(0)
                        }
                        return Thread(r, "IOTask#${counter.incrementAndGet()}")
                    }

                })
    }

    /**
     * With no queue, a task sent while every allowed thread is busy is rejected by the pool's
     * default handler with RejectedExecutionException.
     */
    override fun execute(command: Runnable) {
        pool.execute(command)
    }

}
