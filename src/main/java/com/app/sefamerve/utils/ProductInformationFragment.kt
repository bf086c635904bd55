/*
 * Shows a product's information tab from a ProductModelResponse passed in through the fragment
 * arguments. newInstance stores the model under ARG_PARAM1, onCreate reads it back, and
 * onViewCreated fills the layout in turn: translated section titles, the delivery date range, a
 * list of attribute rows, a wrapping grid of model measurements and a combined description text.
 * With no model the translated titles still appear, both lists stay empty and the explanation
 * shows only the blank-line separator.
 */
package com.app.sefamerve.utils

import app.adapter.AdapterItemBinding
import app.adapter.ItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.api.response.AttributeResponse
import com.app.sefamerve.api.response.ModelSizesAttributeResponse
import com.app.sefamerve.api.response.ProductModelResponse
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import app.databinding.AttributeBindingBase
import app.databinding.ModelSizeItemBindingBase

class ProductInformationFragment : Fragment() {

    /**
     * Set only in onCreate from the arguments; it stays null when the fragment was created without
     * newInstance.
     */
    private var param1: ProductModelResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads the same key that newInstance writes; a missing entry gives null, and every
            // later use goes through safe calls.
            param1 = it.getSerializable(ARG_PARAM1) as ProductModelResponse?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_product_information, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Titles come from the shared app state's translation set rather than from the layout's
        // own texts.
        val translations = App.state.getTranslations()

        requireView().findViewById<TextView>(R.id.deliveryDatesTitleTextView)?.let {
            it.text = translations.product_detail_estimated_date_text
        }

        // The date line is written only when delivery_dates_attributes exists, as the start and
        // end joined by " - "; otherwise the view keeps its layout text.
        param1?.delivery_dates?.delivery_dates_attributes?.let {
            requireView().findViewById<TextView>(R.id.deliveryDatesValueTextView)?.let { textView ->
                textView.text = "${it.date_start} - ${it.date_end}"
            }
        }

        requireView().findViewById<TextView>(R.id.productDetailsTitleTextView)?.let {
            it.text = translations.product_detail_detail_text
        }

        requireView().findViewById<TextView>(R.id.modelMeasurementsTextView)?.let {
            it.text = translations.product_detail_description_text
        }

        requireView().findViewById<TextView>(R.id.explanationTitleTextView)?.let {
            it.text = translations.common_description_text
        }

        val list = ArrayList<AttributeResponse>()
        val modelSizesList = ArrayList<ModelSizesAttributeResponse>()

        list.clear()
        // Copies the attributes into a local list that the adapter keeps; a null or empty
        // attribute list leaves it empty, so no rows are drawn.
        if (param1?.attributes != null && param1?.attributes?.isNotEmpty() == true) {
            list.addAll(param1?.attributes ?: arrayListOf())
        }

        // The binding map is keyed by item class, so each AttributeResponse is drawn with
        // item_product_detail: the name as the title, and its values after a colon, joined with ",
        // ".
        val adapterProductDetails = ItemAdapter(list).apply {
            bindings[AttributeResponse::class.java] =
                AdapterItemBinding<AttributeBindingBase>(R.layout.item_product_detail).apply {
                    binder = { holder ->
                        val attrObj = holder.binding.attributeResponse!!
                        holder.binding.titleTextView.text = attrObj.attribute_name
                        holder.binding.valueTextView.text = ": ${attrObj.attribute_values.joinToString(", ")}"
                    }
                }
            requireView().findViewById<RecyclerView>(R.id.productDetailsRecyclerView).adapter = this
        }

        modelSizesList.clear()
        if (param1?.model_sizes?.model_sizes_attributes != null && param1?.model_sizes?.model_sizes_attributes?.isNotEmpty() == true) {
            modelSizesList.addAll(param1?.model_sizes?.model_sizes_attributes ?: arrayListOf())
        }

        // Same pattern for measurements: each ModelSizesAttributeResponse row shows its title and
        // its description.
        val adapterModelSizes = ItemAdapter(modelSizesList).apply {
            bindings[ModelSizesAttributeResponse::class.java] =
                AdapterItemBinding<ModelSizeItemBindingBase>(R.layout.item_model_measurements).apply {
                    binder = { holder ->
                        val attrObj = holder.binding.modelSizesResponse!!
                        holder.binding.titleView.text = attrObj.title
                        holder.binding.valueView.text = attrObj.description
                    }
                }
            requireView().findViewById<RecyclerView>(R.id.modelMeasurementsRecyclerView).adapter = this
        }

        // A row-direction flexbox that wraps puts measurement cells side by side and starts a new
        // line when the width runs out.
        val lm = FlexboxLayoutManager(requireContext())
        lm.flexDirection = FlexDirection.ROW
        lm.flexWrap = FlexWrap.WRAP

        requireView().findViewById<RecyclerView>(R.id.modelMeasurementsRecyclerView).layoutManager = lm

        var header = ""

        // Collects every non-empty description of every attribute value, each followed by a space,
        // in attribute order: values described "Cotton" and "Slim" give "Cotton Slim ".
        param1?.attributes?.forEach {
            it.attribute_values.filter {
                (it.description ?: "").isNotEmpty()
            }.forEach {
                header += "${it.description} "
            }
        }

        // The product description always follows after a blank line; with no argument or a null
        // description nothing follows it.
        header += "\n\n${param1?.description ?: ""}"

        requireView().findViewById<TextView>(R.id.explanationValueTextView)?.let {
            it.text = header
        }
    }

    companion object {

        /**
         * Bundle key shared by newInstance and onCreate; changing one without the other means the
         * model is never found.
         */
        private val ARG_PARAM1 = "param1"

        @JvmStatic
        fun newInstance(param1: ProductModelResponse): ProductInformationFragment {
            val fragment = ProductInformationFragment()
            val args = Bundle()
            args.putSerializable(ARG_PARAM1, param1)
            fragment.arguments = args
            return fragment
        }
    }
}
