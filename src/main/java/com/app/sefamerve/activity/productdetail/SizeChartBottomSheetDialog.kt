package com.app.sefamerve.activity.productdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import app.productdetail.CentimeterSelectListener
import app.productdetail.InchSelectListener
import com.app.sefamerve.R
import com.app.sefamerve.api.response.AttributeResponse
import com.app.sefamerve.api.response.ModelSizesAttributeResponse
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The size chart of the product detail as a bottom sheet (dialog_custom_bodyandmeasure): the
 * chart image in centimetres, switched to inches and back by the two unit buttons.
 */
class SizeChartBottomSheetDialog(
    val productTitle: String?,
    val modelSizes: List<ModelSizesAttributeResponse>?,
    val attributes: List<AttributeResponse>?
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_custom_bodyandmeasure, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as ProductDetailActivity
        val centimeterButton = view.findViewById<Button>(R.id.centimeterButton)
        val inchButton = view.findViewById<Button>(R.id.inchButton)
        val photoView = view.findViewById<PhotoView>(R.id.photoView)
        centimeterButton.text = activity.translations.common_cm_text
        inchButton.text = activity.translations.common_inch_text
        val centimeters = CentimeterSelectListener(centimeterButton, inchButton, view, activity, photoView)
        centimeterButton.setOnClickListener(centimeters)
        inchButton.setOnClickListener(InchSelectListener(centimeterButton, inchButton, view, activity, photoView))
        view.findViewById<ImageView>(R.id.closeButton)?.setOnClickListener { dismiss() }
        // Opens on the centimetre chart.
        centimeters.onClick(centimeterButton)
    }
}
