/*
 * Delivers each set value to an observer at most once. setValue raises a pending flag, and the
 * wrapped observer clears it atomically before forwarding. Later observers or reactivations
 * therefore never receive a value that was already delivered.
 */
package app.tracking

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    companion object {
        private const val TAG = "SingleLiveEvent"
    }

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        if (hasActiveObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver a new value only once, to the first observer that sees it
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(t: T?) {
        // The flag must be raised before super.setValue, because that call dispatches to active
        // observers at once.
        pending.set(true)
        super.setValue(t)
    }
}
