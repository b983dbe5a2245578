/*
 * Runs submitted blocks one at a time, in submission order, on one shared background thread.
 */
package app.galtanor.postrecord

import java.util.concurrent.Executors

object BackgroundExecutor {

    private val executor = Executors.newSingleThreadExecutor()

    fun execute(block: () -> Unit) {
        executor.execute(block)
    }
}
