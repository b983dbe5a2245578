/*
 * Lets coroutines resume on a chosen executor. The interceptor wraps each continuation it is
 * given. On resume, the wrapper looks up an ExecutorContextElement in the context and posts the
 * resumption to that element's executor. The element holds the main executor, and IoExecutor is
 * exposed separately for blocking work.
 */
package app.dispatch

import app.concurrent.IoExecutor
import app.concurrent.MainExecutor

object Dispatchers {

    class ExecutorInterceptor : kotlin.coroutines.AbstractCoroutineContextElement(kotlin.coroutines.ContinuationInterceptor),
        kotlin.coroutines.ContinuationInterceptor {

        override fun <T> interceptContinuation(continuation: kotlin.coroutines.Continuation<T>): kotlin.coroutines.Continuation<T> {
            return ExecutorInterceptor.InterceptedContinuation(
                continuation
            )
        }

        class InterceptedContinuation<T>(private val continuation: kotlin.coroutines.Continuation<T>) : kotlin.coroutines.Continuation<T> {

            /**
             * Copied from the wrapped continuation, so lookups find the element placed in the same
             * context as this interceptor.
             */
            override val context: kotlin.coroutines.CoroutineContext = continuation.context

            // Resumes on the executor carried by the context, or directly if there is none.
            override fun resumeWith(result: Result<T>) {

                val executorElement = context[ExecutorContextElement.ExecutorContextKey]
                val executor = executorElement?.executor

                if ( executor != null ) {

                    // Successes and failures both cross to the executor, and result is passed on
                    // unchanged.
                    executor.execute {

                        continuation.resumeWith(result)

                    }

                } else {
                    continuation.resumeWith(result)
                }

            }

        }

    }

    class ExecutorContextElement(
        executor: MainExecutor
    ) : kotlin.coroutines.AbstractCoroutineContextElement(ExecutorContextKey ) {

        val executor: java.util.concurrent.Executor = executor

        /**
         * The companion doubles as the key, so context lookups return this element already typed.
         */
        companion object ExecutorContextKey : kotlin.coroutines.CoroutineContext.Key<ExecutorContextElement>

    }

    val executor: MainExecutor = MainExecutor

    val ioDispatcher = IoExecutor


}
