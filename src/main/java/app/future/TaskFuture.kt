package app.future

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import jd.u0_2
import jd.z0_2

class TaskFuture<R>(val task: u0_2) : d9.a_2<R> {
    val future = c2.c_2<R>()

    init {
        // Mirror the task's completion into the future
        (task as z0_2).A {
            // A null outcome means the task finished normally, so the future must already hold its
            // result by now.
            if (it == null) {
                require(future.isDone)
            } else if (it is CancellationException) {
                // Cancellation of the task cancels the future rather than failing it with the
                // exception.
                future.cancel(true)
            } else {
                // The cause is unwrapped when present, so callers see the underlying error instead
                // of its wrapper.
                future.l(it.cause ?: it)
            }
        }
    }

    override fun isCancelled() = future.a is c2.a_2.b_2
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean = future.cancel(mayInterruptIfRunning)
    override fun e(listener: Runnable, executor: Executor) = future.e(listener, executor)
    override fun get(): R = future.get()
    override fun get(timeout: Long, unit: TimeUnit): R = future.get(timeout, unit)
    override fun isDone() = future.isDone
}
