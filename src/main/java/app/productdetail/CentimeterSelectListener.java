/*
 * Handles a click on the centimetre button in the size chart dialog. It marks centimetres as the
 * selected unit, clears the inch selection and swaps the two text colours so the selected button
 * shows white. It then reloads the product's centimetre chart into the zoomable photo view.
 * InchSelectListener does the reverse with the same buttons, dialog view, activity and photo view,
 * so pressing either button leaves one unit selected.
 */
package app.productdetail;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.api.response.ProductModelResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;

import util.ImageSizeUtils;

public final class CentimeterSelectListener implements View.OnClickListener {
    public final Button centimeterButton;
    public final Button inchButton;
    public final View customView;
    public final ProductDetailActivity activity;
    public final PhotoView photoView;

    public CentimeterSelectListener(Button button, Button button2, View view, ProductDetailActivity productDetailActivity, PhotoView photoView) {
        this.centimeterButton = button;
        this.inchButton = button2;
        this.customView = view;
        this.activity = productDetailActivity;
        this.photoView = photoView;
    }

    @Override
    public final void onClick(View view) {
        Button centimeterButton = this.centimeterButton;
        Button inchButton = this.inchButton;
        View customView = this.customView;
        ProductDetailActivity detailActivity = this.activity;
        PhotoView photoView = this.photoView;
        centimeterButton.setSelected(true);
        inchButton.setSelected(false);
        centimeterButton.setTextColor(Color.WHITE);
        inchButton.setTextColor(Color.parseColor("#51305E"));
        // Glide is bound to the dialog's custom view, so the request follows that view's
        // lifecycle; when the activity has no product yet, null is passed as the model.
        RequestManager requestManager = Glide.with(customView);
        ProductModelResponse product = detailActivity.product;
        RequestBuilder<Drawable> requestBuilder = requestManager.load(product != null ? product.getSize_chart_link() : null);
        int imageSize = ImageSizeUtils.getImageSize();
        requestBuilder.override(imageSize, imageSize).into(photoView);
    }
}
