package app.tracking

import android.util.Log
import androidx.lifecycle.r_2
import androidx.lifecycle.x
import androidx.lifecycle.y_2
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : x<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    override fun e(owner: r_2, observer: y_2<in T>) {

        // Every observer is still registered, but the pending flag lets only one of them get each
        // value.
        if (c > 0) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver a new value only once, to the first observer that sees it
        super.e(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.a(t)
            }
        }
    }

    override fun j(t: T?) {
        // The flag is raised before the value is set, so observers woken by the set will see it.
        pending.set(true)
        super.j(t)
    }
}
