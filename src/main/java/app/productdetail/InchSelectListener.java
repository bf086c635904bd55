/*
 * Handles a click on the inch button in the size chart dialog. It marks inches as the selected
 * unit, clears the centimetre selection and swaps the text colours so the selected button shows
 * white. It then loads the inch version of the product's size chart into the photo view.
 * CentimeterSelectListener does the reverse on the same shared views, so pressing either button
 * leaves one unit selected.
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

public final class InchSelectListener implements View.OnClickListener {
    public final Button centimeterButton;
    public final Button inchButton;
    public final View customView;
    public final ProductDetailActivity activity;
    public final PhotoView photoView;

    public InchSelectListener(Button button, Button button2, View view, ProductDetailActivity productDetailActivity, PhotoView photoView) {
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
        centimeterButton.setSelected(false);
        inchButton.setSelected(true);
        centimeterButton.setTextColor(Color.parseColor("#51305E"));
        inchButton.setTextColor(Color.WHITE);
        RequestManager requestManager = Glide.with(customView);
        ProductModelResponse product = detailActivity.product;
        RequestBuilder<Drawable> requestBuilder = requestManager.load(product != null ? product.getSize_chart_link_inch() : null);
        int imageSize = ImageSizeUtils.getImageSize();
        // Both dimensions are overridden with the single value from ImageSizeUtils, so Glide sizes
        // the image to a square of that size rather than to the photo view's measured bounds.
        requestBuilder.override(imageSize, imageSize).into(photoView);
    }
}
