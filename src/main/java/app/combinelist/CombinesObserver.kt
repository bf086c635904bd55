package app.combinelist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import apicall.Resource
import com.app.sefamerve.api.response.CombinesResponse
import kotlinx.coroutines.channels.SendChannel
import kotlin.jvm.internal.Ref

/**
 * Hands the live data on once loading has settled, and removes itself first so later changes do
 * not send again.
 */
class CombinesObserver<T>(
  private val liveData: MutableLiveData<Resource<CombinesResponse?>>,
  private val resultRef: Ref.ObjectRef<Observer<Resource<CombinesResponse?>>>,
  private val sendChannel: SendChannel<MutableLiveData<Resource<CombinesResponse?>>>
) : Observer<Resource<CombinesResponse?>> {

  override fun onChanged(value: Resource<CombinesResponse?>) {
    // stop observing and pass the live data on once the status is 2 or 3
    if (value.status == 2 || value.status == 3) {
      liveData.removeObserver(resultRef.element)
      // trySend does not suspend; if the channel cannot take the value, it is dropped.
      sendChannel.trySend(liveData)
    }
  }
}
