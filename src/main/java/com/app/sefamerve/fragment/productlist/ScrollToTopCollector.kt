package com.app.sefamerve.fragment.productlist

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.paging.CombinedLoadStates
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.R
import extensions.hide
import extensions.show

internal class ScrollToTopCollector(private val fragment: ProductListFragment) :
    kotlinx.coroutines.flow.FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        // The list jumps back to the first position on every new load state, so a changed filter
        // or sort shows its results from the top.
        fragment.requireView().findViewById<RecyclerView>(R.id.productListRecyclerView)
            ?.scrollToPosition(0)
        // The empty check waits 500 ms so the adapter can take in the new items first; a view
        // destroyed before the delay ends is left alone.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                fragment.productsAdapter.apply {
                    if (itemCount == 0) {
                        fragment.view?.findViewById<TextView>(R.id.emptyLayout)?.show()
                    } else {
                        fragment.view?.findViewById<TextView>(R.id.emptyLayout)?.hide()
                    }
                }
            },
            500
        )
    }
}
