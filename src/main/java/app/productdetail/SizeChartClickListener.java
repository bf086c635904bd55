/*
 * Handles a click on the product detail screen, chosen by actionId: 0 closes the activity, and any
 * other value opens a dialog showing the product's size chart. The dialog starts in centimetres
 * and loads the centimetre chart into a zoomable photo view. It hands its two unit buttons to
 * CentimeterSelectListener and InchSelectListener, which later switch the selection and reload the
 * image. The close icon, when present, dismisses the dialog.
 */
package app.productdetail;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.app.sefamerve.activity.productdetail.ProductDetailActivity;
import com.app.sefamerve.api.response.ProductModelResponse;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;

import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import com.afollestad.materialdialogs.MaterialDialog;
import util.DensityUtils;
import util.ImageSizeUtils;
import app.listener.DialogDismissListener;

import com.app.sefamerve.R;

public final class SizeChartClickListener implements View.OnClickListener {

    public final int actionId;
    public final ProductDetailActivity activity;

    public SizeChartClickListener(ProductDetailActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ProductDetailActivity closingActivity = this.activity;
                closingActivity.finish();
                return;
            default:
                ProductDetailActivity detailActivity = this.activity;
                MaterialDialog alertDialogBuilder = new MaterialDialog(detailActivity, MaterialDialog.getDEFAULT_BEHAVIOR());
                // Inflates the body-and-measure layout as the dialog's custom view; the views
                // below are looked up inside it, not in the activity.
                DialogCustomViewExtKt.customView(alertDialogBuilder, R.layout.dialog_custom_bodyandmeasure, null, true, false, false, false);
                View customView = DialogCustomViewExtKt.getCustomView(alertDialogBuilder);
                ImageView imageView = (ImageView) customView.findViewById(R.id.closeButton);
                Button button = (Button) customView.findViewById(R.id.centimeterButton);
                Button button2 = (Button) customView.findViewById(R.id.inchButton);
                button.setText(detailActivity.translations.getCommon_cm_text());
                button2.setText(detailActivity.translations.getCommon_inch_text());
                // This initial state matches what CentimeterSelectListener sets, so the first load
                // below uses the centimetre link.
                button.setSelected(true);
                button2.setSelected(false);
                button.setTextColor(Color.WHITE);
                button2.setTextColor(Color.parseColor("#51305E"));
                PhotoView photoView = (PhotoView) customView.findViewById(R.id.photoView);
                // Holds the full screen height in pixels, read from the display's real size; it
                // stays -1 when no window manager is returned.
                int i = -1;
                WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService("window");
                if (windowManager != null) {
                    Point point2 = new Point();
                    windowManager.getDefaultDisplay().getRealSize(point2);
                    i = point2.y;
                }
                // The minimum height is the screen height less DensityUtils.dpToPx(100); if that
                // call returned 300 on a 2400-pixel screen, the photo view would be at least 2100
                // pixels tall.
                photoView.setMinimumHeight(i - DensityUtils.dpToPx(100.0f));
                RequestManager requestManager = Glide.with(customView);
                ProductModelResponse product = detailActivity.product;
                RequestBuilder<Drawable> requestBuilder = requestManager.load(product != null ? product.getSize_chart_link() : null);
                int imageSize = ImageSizeUtils.getImageSize();
                requestBuilder.override(imageSize, imageSize).into(photoView);
                // Each listener gets this dialog's buttons, custom view and photo view, so
                // toggling the unit reloads the image inside the same dialog.
                button.setOnClickListener(new CentimeterSelectListener(button, button2, customView, detailActivity, photoView));
                button2.setOnClickListener(new InchSelectListener(button, button2, customView, detailActivity, photoView));
                if (imageView != null) {
                    imageView.setOnClickListener(new DialogDismissListener(alertDialogBuilder, 3));
                }
                alertDialogBuilder.show();
                return;
        }
    }
}
