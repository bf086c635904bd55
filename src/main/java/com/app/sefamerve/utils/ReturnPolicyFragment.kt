/*
 * Shows a product's return rules. newInstance puts a ProductModelResponse into the arguments under
 * ARG_PARAM1, onCreate reads it back, and onViewCreated copies the title and description of
 * return_rules into two text views.
 */
package com.app.sefamerve.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.sefamerve.R
import com.app.sefamerve.api.response.ProductModelResponse

class ReturnPolicyFragment : Fragment() {

    private var param1: ProductModelResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getSerializable(ARG_PARAM1) as ProductModelResponse?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_return_policy, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no model both texts keep their layout values; with a model but no return_rules both
        // are set to null and show as empty.
        param1?.let {
            requireView().findViewById<TextView>(R.id.returnPolicyTitleTextView)?.text = it.return_rules?.title
            requireView().findViewById<TextView>(R.id.returnPolicyValueTextView)?.text = it.return_rules?.description
        }

    }

    companion object {

        private val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(param1: ProductModelResponse): ReturnPolicyFragment {
            val fragment = ReturnPolicyFragment()
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }
}
