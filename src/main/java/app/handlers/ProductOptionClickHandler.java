/*
 * Click listener with two kinds. Kind 0 adds a combine detail child product to the cart, requiring
 * a selected option value when the product has any. Any other kind opens a discover banner's link.
 * For kind 0 the three constructor arguments are the child model, the activity and the view
 * holder; otherwise they are the banner model, the pager adapter and the banner container.
 */
package app.handlers;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.sefamerve.R;
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity;
import com.app.sefamerve.api.response.LinkResponse;
import com.app.sefamerve.api.response.OptionValueResponse;
import com.app.sefamerve.api.response.ProductCombineModel;

import discoverscreen.DiscoverBannerModel;
import discoverscreen.DiscoverBannerPagerAdapter;
import com.afollestad.materialdialogs.MaterialDialog;
import app.adapter.BindingViewHolder;
import app.helper.ViewHelper;

import java.util.Collection;
import java.util.Iterator;

public final class ProductOptionClickHandler implements View.OnClickListener {
   public final Object model;
   public final Object owner;
   public final Object container;
   public final int kind;

   public ProductOptionClickHandler(Object model, Object owner, Object container, int kind) {
      this.kind = kind;
      this.model = model;
      this.owner = owner;
      this.container = container;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0: {
         ProductCombineModel childModel = (ProductCombineModel)this.model;
         CombineDetailActivity activity = (CombineDetailActivity)this.owner;
         RecyclerView.ViewHolder holder = (BindingViewHolder)this.container;
         // Out-of-stock products ignore the click entirely.
         if(childModel.getInstock()) {
            Collection optionValues = childModel.getOptions().getOption_values();
            // The ternary yields 0 only for a non-null, non-empty option list; a product with no
            // option values is added further down with a null option value id.
            if((optionValues != null && !optionValues.isEmpty() ? 0 : 1) == 0) {
               // find the first selected option value
               Iterator<OptionValueResponse> iterator = childModel.getOptions().getOption_values().iterator();
               Object candidate;
               // Stops at the first selected value: with A unselected, B selected and C selected,
               // B is used. If none is selected, candidate ends as null.
               do {
                  if(!iterator.hasNext()) {
                     candidate = null;
                     break;
                  }
                  candidate = iterator.next();
               } while(!((OptionValueResponse)candidate).get_isSelected());
               OptionValueResponse selected = (OptionValueResponse)candidate;
               // When options exist but none is selected, a dialog asks the user to pick one,
               // using the screen's translated title and message, and nothing is added.
               if(selected == null) {
                  MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
                  dialog.title(null, activity.translations.getProduct_detail_add_to_chart_btn());
                  dialog.message(null, activity.translations.getCart_add_error_msg(), null);
                  dialog.positiveButton(R.string.okay, null, null);
                  dialog.show();
                  return;
               }
               CombineDetailActivity.addToCart(activity, childModel.getProduct_id(), childModel.getOptions().getProduct_option_id(),
                       selected.getProduct_option_value_id());
               // After adding, every value is deselected so the next add needs a fresh choice, and
               // the adapter is notified so the cleared selections are redrawn.
               Iterator<OptionValueResponse> resetIterator = childModel.getOptions().getOption_values().iterator();
               while(resetIterator.hasNext()) {
                  resetIterator.next().set_isSelected(false);
               }
               RecyclerView.Adapter adapter = holder.getBindingAdapter();
               if(adapter != null) {
                  adapter.notifyDataSetChanged();
               }
               return;
            }
            CombineDetailActivity.addToCart(activity, childModel.getProduct_id(), childModel.getOptions().getProduct_option_id(), null);
         }
         return;
      }
      default: {
         DiscoverBannerModel bannerModel = (DiscoverBannerModel)this.model;
         DiscoverBannerPagerAdapter adapter = (DiscoverBannerPagerAdapter)this.owner;
         View containerView = (ViewGroup)this.container;
         LinkResponse link = bannerModel.getLinkResponse();
         // Banners without a link do nothing; the link opens with the adapter's context and the
         // container's view id.
         if(link != null) {
            ViewHelper.openLink(link, adapter.context, containerView.getId());
         }
         return;
      }
      }
   }
}
