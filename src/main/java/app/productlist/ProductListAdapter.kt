/*
 * Shows a paged product list with four row kinds chosen by each item's viewType: 0 page title, 1
 * product card, 2 full-width banner, 3 list end. onCreateViewHolder picks the holder by that type,
 * and onBindViewHolder casts the holder back to the same type before filling it. Product cards
 * host a horizontal pager of the product's images and show badges, discount and sold-out state.
 * Taps on the pager's pages report to the clickListener given at construction.
 */
package app.productlist

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapter.AdapterItemBinding
import app.adapter.ItemAdapter
import app.helper.ViewHelper
import app.listeners.ActionClickListener
import app.logging.Logger
import discoverscreen.DiscoverBannerModel
import app.utils.ImageSizeUtils
import androidx.paging.PagingDataAdapter
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.fragment.productlist.ProductListModel
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import app.databinding.ImageModelBinding

class ProductListAdapter(val clickListener : (Int, ProductListModel, View)-> kotlin.Unit):PagingDataAdapter<ProductListModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Items count as the same only when equal, and contents always count as changed, so every
     * matched item is rebound. The payload is the new item, which the payload overload of
     * onBindViewHolder ignores.
     */
    class DiffCallback : DiffUtil.ItemCallback<ProductListModel>() {
        override fun areItemsTheSame(
            oldItem: ProductListModel,
            newItem: ProductListModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ProductListModel,
            newItem: ProductListModel
        ): Boolean {
            return false
        }

        override fun getChangePayload(
            oldItem: ProductListModel,
            newItem: ProductListModel
        ): Any? {
            return newItem
        }
    }

    companion object{
        val DIFF_CALLBACK = DiffCallback()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The type comes from the item through getItemViewType, so it matches the holder that
        // onCreateViewHolder made for that type; a mismatch would make the casts below throw
        // ClassCastException.
        when (getItemViewType(position)) {
           0 -> {
               val titleViewHolder = holder as TitleViewHolder
               val model = getItem(position)!!
               titleViewHolder.titleText.setText(model.pageTitle)
            }

            1 -> {
                val productViewHolder = holder as ProductViewHolder
                val model = getItem(position)!!

                val productModel = model.productResponseModel
                // A row without a product response returns here, and nothing below runs for it.
                productModel ?: return

                productViewHolder.itemView.setOnClickListener( ProductClickListener(productViewHolder,model))

                productViewHolder.titleText.text =  productModel.product.name
                productViewHolder.priceMarketText.text =  productModel.product.price_market
                productViewHolder.priceText.text =  productModel.product.price

                val mainImages = productModel.product.images

                // A missing ratio is logged by product id, and the pager and each of its pages
                // then fall back to 0.65.
                if (mainImages?.ratio == null){
                    Logger.getInstance().log( productModel.product.product_id)
                }

                (productViewHolder.mainImagesPager.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // dimensionRatio is width:height, so the default "0.65:1" makes a pager 100
                    // pixels wide about 154 pixels high.
                    dimensionRatio = "${productModel.product.images?.ratio?: 0.65}:1"
                    productViewHolder.mainImagesPager.layoutParams = this
                }


                val imageItems = mutableListOf<DiscoverBannerModel>()

                // Null images or null items give an empty array, which leaves the pager with no
                // pages.
                for (image in productModel.product.images?.items?.map { it.image }?.toTypedArray() ?: arrayOf()) {
                    val item = DiscoverBannerModel(image, mainImages?.ratio?: 0.65, null, null)
                    imageItems.add(item)
                }

                // Horizontal pager of the product's images; a click on a page reports the product
                val itemAdapter : ItemAdapter = ItemAdapter(imageItems)
                val binding = AdapterItemBinding<ImageModelBinding>(R.layout.item_discover_banner_slider_item).apply {
                        this.binder =  BannerImageBinder
                        // bindingAdapterPosition is read at click time, not captured at bind time,
                        // so a row that moved after binding reports its current position.
                        this.onClick = {
                                val adapterPosition = productViewHolder.bindingAdapterPosition
                                productViewHolder.clickListener.invoke(adapterPosition,model,it.itemView)
                        }
                    }

                // A new item adapter is built on every bind, so the pager's pages always belong to
                // the product bound last.
                itemAdapter.bindings.put(DiscoverBannerModel::class.java,binding)

                productViewHolder.mainImagesPager.apply {
                    orientation = ViewPager2.ORIENTATION_HORIZONTAL
                    adapter = itemAdapter
                }

                // Discount and strike-through are reset before the badge loop because holders are
                // recycled; only a "bc" badge turns them back on.
                productViewHolder.discountLayout.visibility = View.GONE

                ViewHelper.removeStrikeThrough(productViewHolder.priceMarketText)
                ViewHelper.removeStrikeThrough(productViewHolder.priceText)

                productModel.product.badges.let {
                  // Each flag starts false, so a badge view left visible by a previously bound
                  // product is hidden when this product has no badge with that code.
                  var hasDiscount = false
                  var hasLeftTop  = false
                  var hasRightTop = false
                  var hasMiddleCenter = false

                    for (badgeModel in it) {
                        // Codes other than lt, rm, rt and bc are ignored, and a later badge with
                        // the same code replaces the earlier one's text or image.
                        when(badgeModel.position){
                            "lt" -> {
                                Glide.with(Utils.getApp()).load(badgeModel.image).into(productViewHolder.leftTopImage)
                                hasLeftTop = true
                            }

                            "rm" ->{
                                productViewHolder.middleCenterText?.text = "\uF063 ${badgeModel.title}"
                                hasMiddleCenter = true
                            }

                            "rt" ->{
                                Glide.with(Utils.getApp()).load(badgeModel.image).into(productViewHolder.rightTopImage)

                                LogUtils.d("devtagdevtagdevtagxxx",badgeModel.image)

                                hasRightTop = true
                            }

                            "bc" ->{
                                productViewHolder.discountTitleText?.text = badgeModel.title
                                productViewHolder.discountPriceText?.text = badgeModel.price
                                // A bc badge strikes through both the market price and the price,
                                // and shows the badge's own title and price in the discount
                                // layout.
                                ViewHelper.addStrikeThrough(productViewHolder.priceMarketText)
                                ViewHelper.addStrikeThrough(productViewHolder.priceText)

                                hasDiscount = true
                            }

                            else -> {

                            }
                        }
                    }

                    if (hasDiscount){
                        productViewHolder.discountLayout.visibility = View.VISIBLE
                    } else{
                        productViewHolder.discountLayout.visibility = View.GONE
                    }

                    if (hasLeftTop){
                        productViewHolder.leftTopImage?.visibility = View.VISIBLE
                    } else{
                        productViewHolder.leftTopImage?.visibility = View.GONE
                    }

                    if (hasMiddleCenter){
                        productViewHolder.middleCenterText?.visibility = View.VISIBLE
                    } else{
                        productViewHolder.middleCenterText?.visibility = View.GONE
                    }

                    if (hasRightTop){
                        productViewHolder.rightTopImage?.visibility = View.VISIBLE
                    } else{
                        productViewHolder.rightTopImage?.visibility = View.GONE
                    }
                }

                // The sold-out text comes from the app's shared text state and is shown only when
                // the product is out of stock.
                if (!productModel.product.instock){
                    productViewHolder.soldOutText.text = App.state.texts().common_product_soldout_text
                    productViewHolder.soldOutText?.visibility = View.VISIBLE
                } else{
                    productViewHolder.soldOutText?.visibility = View.GONE
                }
            }

            2 -> {
                val bannerViewHolder = holder as ProductBannerViewHolder
                val item = getItem(position)!!
                // A banner row without a product response is left unbound.
                val productResponseModel = item.productResponseModel?: return
                bannerViewHolder.itemView.setOnClickListener( ActionClickListener(bannerViewHolder,item,2))
                // Height is screen width divided by the banner ratio; for example, 1080 / 2.0
                // gives 540 pixels. The RecyclerView.LayoutParams cast holds only while the image
                // view is the row's root view.
                val height =  (ImageSizeUtils.screenWidth() / productResponseModel.banner.ratio).toInt()
                val params = bannerViewHolder.imageView.layoutParams as RecyclerView.LayoutParams
                params.height =height
                bannerViewHolder.imageView.layoutParams = params
                Glide.with(bannerViewHolder.itemView).load(productResponseModel.banner.image).into(bannerViewHolder.imageView)
            }

             3 -> {
                 val endViewHolder = holder as ListEndViewHolder
                 val item = getItem(position)!!
             }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
       // Any unknown view type falls back to a product card holder.
       return when (viewType) {
           0 -> {
                TitleViewHolder.FACTORY.create(parent)
            }

            1 -> { ProductViewHolder.FACTORY.create(parent,clickListener) }

            2  -> { ProductBannerViewHolder.create(parent,clickListener) }

            3  -> { ListEndViewHolder.create(parent,clickListener) }

            else -> { ProductViewHolder.FACTORY.create(parent,clickListener) }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A loaded item is required at every position: a null placeholder makes the !! throw.
        val item = getItem(position)!!
        return item.viewType
    }

    /**
     * Payloads are ignored, so each change that DiffCallback reports leads to a full rebind of the
     * row.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder, position)
    }

}
