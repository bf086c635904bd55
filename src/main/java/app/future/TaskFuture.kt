/*
 * Adapts a coroutine Job to a ListenableFuture by forwarding every future method to an internal
 * SettableFuture. A completion handler on the job fills that future: a normal finish must find it
 * already set, cancellation cancels it, and failure stores the exception's cause, or the exception
 * itself.
 */
package app.future

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import androidx.work.impl.utils.futures.SettableFuture
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job

class TaskFuture<R : Any>(val task: Job) : ListenableFuture<R> {
    val future: SettableFuture<R> = SettableFuture.create()

    init {
        // Mirror the task's completion into the future
        task.invokeOnCompletion {
            // require throws if the job finished normally but no result was set.
            if (it == null) {
                require(future.isDone)
            } else if (it is CancellationException) {
                future.cancel(true)
            } else {
                future.setException(it.cause ?: it)
            }
        }
    }

    override fun isCancelled() = future.isCancelled
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = future.cancel(mayInterruptIfRunning)
    override fun addListener(listener: Runnable, executor: Executor) = future.addListener(listener, executor)
    override fun get(): R = future.get()
    override fun get(timeout: Long, unit: TimeUnit): R = future.get(timeout, unit)
    override fun isDone() = future.isDone
}
