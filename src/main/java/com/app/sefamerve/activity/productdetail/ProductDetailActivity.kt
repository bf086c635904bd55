/*
 * Shows one product, fetched by the URL it was started with, and lets the user pick a size, add
 * the product to the cart, share it, mark it as a favourite and open related products. onCreate
 * wires five view-model LiveData streams to handler objects that receive this activity. It then
 * builds item adapters over the public list fields, which those handlers and binders can reach,
 * and finally launches the product fetch. The public fields and alias getters are the state shared
 * with those handlers. Adding to the cart passes through validateAndAddToCart, which checks stock
 * and the size selection before launching the add-to-cart coroutine.
 */
package com.app.sefamerve.activity.productdetail

import app.listener.ObserverWrapper
import app.adapter.AdapterItemBinding
import app.adapter.ItemAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import app.handlers.LiveDataObserver
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.api.response.AttributeResponse
import com.app.sefamerve.api.response.CommentResponse
import com.app.sefamerve.api.response.ImageResponse
import com.app.sefamerve.api.response.ModelSizesAttributeResponse
import com.app.sefamerve.api.response.OptionValueResponse
import com.app.sefamerve.api.response.ProductModelResponse
import com.app.sefamerve.api.response.RelatedProductResponse
import com.app.sefamerve.api.response.SimilarProduct
import com.app.sefamerve.api.response.TranslationsModelResponse
import com.blankj.utilcode.util.LogUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import apicall.launch
import app.databinding.ConstraintLayoutBaseBinding
import com.afollestad.materialdialogs.MaterialDialog
import app.helper.ViewHelper
import kotlin.math.abs
import menu.MenuClickListener
import app.listeners.RouteObserver
import app.listeners.ScreenObserver
import app.listeners.WebRouteObserver
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.SharedPrefs
import app.productdetail.AddToCartCoroutine
import app.productdetail.AddToCartHandler
import app.productdetail.BindProductImage
import app.productdetail.BindRelatedProductPlain
import app.productdetail.BindRelatedProductWithPrice
import app.productdetail.CommentBinder
import app.productdetail.AddToFavoritesHandler
import app.productdetail.RemoveFromFavoritesHandler
import app.productdetail.GetProductCoroutine
import app.productdetail.GoToCartHandler
import app.productdetail.OptionValueBinder
import app.productdetail.ProductDetailResponseHandler
import app.productdetail.ProductDetailViewModel
import app.productdetail.RelatedProductLinkClickHandler
import app.productdetail.RelatedProductOpenLinkHandler
import app.productdetail.SimilarProductBinder
import app.productdetail.SimilarProductClickHandler
import app.productdetail.SizeChartClickListener
import productpage.SliderTabConfigurator
import app.databinding.ProductImageItemBinding
import app.databinding.OptionValueBindingBase
import app.databinding.SimilarProductBindingBase
import app.databinding.RelatedProductBindingBase
import app.databinding.CommentBindingBase

class ProductDetailActivity : BaseActivity() {
    companion object Launcher {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context, which Android requires
         * for such starts. The URL travels under the PARAM_URL extra that onCreate reads back.
         */
        fun start(context: Context, url: String) {
            context.startActivity(
                Intent(context, ProductDetailActivity::class.java)
                    .apply {
                        putExtra("PARAM_URL", url)
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
            )
        }

        /** updateFavoriteIcon for callers holding the activity. */
        fun updateFavoriteIcon(activity: ProductDetailActivity, isFavorite: Boolean) =
            activity.updateFavoriteIcon(isFavorite)
    }

    /**
     * Swaps only the heart's background drawable. If the layout has no favoritesButton, the safe
     * call makes this a no-op.
     */
    fun updateFavoriteIcon(isFavorite : Boolean) {
        if(isFavorite){
            findViewById<ImageView>(R.id.favoritesButton)?.setBackgroundResource(R.drawable.ic_in_favorite)
        }else{
            findViewById<ImageView>(R.id.favoritesButton)?.setBackgroundResource(R.drawable.ic_add_favorite)
        }
    }
    lateinit var productUrl: String
    val viewModel: ProductDetailViewModel by viewModel()
    /**
     * Read once when the activity is constructed, so later changes to App.translationsResponse do
     * not reach labels already set in onCreate.
     */
    @JvmField
    val translations: TranslationsModelResponse = App.translationsResponse
    lateinit var sliderImageAdapter: ItemAdapter           //Adapters
    lateinit var bodySizeAdapter: ItemAdapter
    lateinit var colorOptionsAdapter: ItemAdapter
    lateinit var relatedProductsAdapter: ItemAdapter
    lateinit var commentsAdapter: ItemAdapter
    /**
     * These lists are passed to the item adapters in onCreate, so a list and its adapter refer to
     * the same list object. The lists are vals, so their contents can change but the references
     * cannot be replaced.
     */
    val sliderImages = ArrayList<ImageResponse>()                     // DATA SOURCES
    val bodySizeOptions = ArrayList<OptionValueResponse>()
    val similarProducts = ArrayList<SimilarProduct>()
    val relatedProducts = ArrayList<RelatedProductResponse>()
    val recommendedProducts = ArrayList<RelatedProductResponse>()
    val comments = ArrayList<CommentResponse>()
    val modelSizes = ArrayList<ModelSizesAttributeResponse>()
    val attributes = ArrayList<AttributeResponse>()
    @JvmField
    var product : ProductModelResponse?= null
    @JvmField
    var pendingOptionSelect = false
    /** Whether the product is in the customer's favourites, as the handlers last set it. */
    @JvmField
    var isFavorite = false
    /**
     * Checked by onResume, which reloads the cart when it is true. The openbasket branch resets it
     * to false after loading the cart, so that resume does not load the cart a second time.
     */
    @JvmField
    var refreshOnResume = false

    // The members under the names the handlers and listeners use.
    val sizeOptions: ArrayList<OptionValueResponse>
        get() = bodySizeOptions
    val reviewComments: ArrayList<CommentResponse>
        get() = comments
    /**
     * Reading this before onCreate has assigned bodySizeAdapter throws
     * UninitializedPropertyAccessException, because the backing field is lateinit.
     */
    val bodySizesAdapter: ItemAdapter
        get() = bodySizeAdapter

    /**
     * Looks the view up again with findViewById on every call and returns null when the id is
     * absent.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /** Loads the product again. */
    fun refreshProduct() = viewModel.reload()

    /** The heart: removes a favourite product from the favourites, else adds it. */
    private fun toggleFavorite(productId: Int, productOptionId: Int?, slug: String?) {
        LogUtils.d("toggleFavorite", productId, productOptionId, slug)
        // The choice between the two calls rests only on the isFavorite field. The option id and
        // slug are only logged.
        if (isFavorite) viewModel.removeFromFavorites(productId) else viewModel.addToFavorites(productId)
    }
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.d("ProductDetailActivity", "onNewIntent")
    }

    override fun onResume() {
        super.onResume()
        // A true openbasket preference is consumed: it is reset to false before the cart loads, so
        // the next resume will not reload unless something sets the preference again.
        if( SharedPrefs.getInstance().prefs.getBoolean("openbasket",false)) {
            SharedPrefs.getInstance().putBoolean("openbasket", false)
            LogUtils.d("robinrobinrobin", "onresume")
            viewModel.loadCart()
            refreshOnResume = false
        }
        if(refreshOnResume)
            viewModel.loadCart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ConstraintLayoutBaseBinding>(
            this,
            R.layout.activity_productdetail
        )


        // Creates the view model before the bindings run
        viewModel
        binding.executePendingBindings()

        // With no extras, productUrl is never assigned. Otherwise a missing PARAM_URL becomes an
        // empty string.
        intent.extras?.let {
            productUrl = it.getString("PARAM_URL") ?: ""
            App.pushToken = productUrl
            LogUtils.d("PARAM_URL", productUrl)
        }

        // The observers are registered before the fetch is launched at the end of onCreate. This
        // way the product response, the favourite add and remove results, the add-to-cart result
        // and the cart each reach their handler, which gets this activity to update.
        viewModel.product.observe(this,
            WebRouteObserver(
                ProductDetailResponseHandler(this), 2
            )
        )
        viewModel.favoriteResult.observe(this,
            RouteObserver(
                AddToFavoritesHandler(this), 2
            )
        )
        viewModel.removeFavoriteResult.observe(this,
            ScreenObserver(
                RemoveFromFavoritesHandler(this), 1
            )
        )
        viewModel.addToCartResult.observe(this,
            LiveDataObserver(
                AddToCartHandler(this), 1
            )
        )
        viewModel.cart.observe(this,
            ObserverWrapper(
                GoToCartHandler(this), 2
            )
        )


        // The title is cleared so the toolbar shows only its icons and menu. Navigation goes
        // through onBackPressed, and menu clicks go to MenuClickListener.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        ViewHelper.setNavigationIconFor(toolbar, false)
        toolbar.title = ""
        toolbar.inflateMenu(R.menu.toolbar_menu)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.setOnMenuItemClickListener(MenuClickListener(this, 2))

        // Each label is set only if the view exists in the layout, so a layout missing one of
        // these ids skips that label silently.
        findViewById<TextView>(R.id.productSoldOutTextView)?.text = translations.common_product_soldout_text
        findViewById<TextView>(R.id.sizeTextView)?.text = translations.product_detail_model_sizes_text
        findViewById<TextView>(R.id.bodyAndMeasureTextView)?.text = translations.product_detail_size_chart_btn
        findViewById<TextView>(R.id.colorOptionsTextView)?.text = translations.product_detail_color_options_text
        findViewById<Button>(R.id.buyNowButton)?.text = translations.product_detail_checkout_btn
        findViewById<TextView>(R.id.sizeButton)?.text = translations.product_detail_size_btn
        findViewById<TextView>(R.id.colorButton)?.text = translations.product_detail_color_btn
        findViewById<TextView>(R.id.addToCartButton)?.text = translations.product_detail_add_to_chart_btn

        // Add to cart and buy now run exactly the same validation and add-to-cart path.
        findViewById<TextView>(R.id.addToCartButton)?.setOnClickListener {
            validateAndAddToCart()
        }
        findViewById<Button>(R.id.buyNowButton)?.setOnClickListener {
            validateAndAddToCart()
        }
        findViewById<ImageView>(R.id.shareButton)?.setOnClickListener {
            // Builds a plain-text share of the shop's product link from the product id and its
            // keyword, with spaces turned into hyphens. For example, id 42 with keyword "red
            // dress" gives a link ending in /42/red-dress.
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, "https://shop.example/product/".plus(
                    product?.product_id.toString()
                ).plus("/").plus(product?.keyword?.replace(" ", "-")))
                type = "text/plain"
            }

            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }
        // Does nothing until the product has loaded. Once it has, toggleFavorite decides between
        // adding and removing.
        findViewById<ImageView>(R.id.favoritesButton)?.setOnClickListener {
            product?.let {product ->
                toggleFavorite(
                    productId = product.product_id,
                    productOptionId = product.options?.product_option_id,
                    slug = product.keyword
                    )
            }
        }
        // Like the favourite button, this click is ignored while product is still null.
        findViewById<TextView>(R.id.bodyAndMeasureTextView)?.setOnClickListener {
            product?.let {
                showSizeChart(it)
            }

        }
        findViewById<TextView>(R.id.sizeButton)?.setOnClickListener {
            scrollToBodySize()
        }
        findViewById<TextView>(R.id.colorButton)?.setOnClickListener {
            ProductDetailActivity.start(this,productUrl)
        }

        // Slider pages come from sliderImages, and each ImageResponse is bound by BindProductImage
        // inside a horizontal ViewPager2.
        val sliderImageBinding = AdapterItemBinding<ProductImageItemBinding>(R.layout.item_viewpager_product_detail)
        sliderImageBinding.binder = BindProductImage
        sliderImageAdapter = ItemAdapter(sliderImages).apply {
            bindings.put(ImageResponse::class.java, sliderImageBinding)
        }
        findViewById<ViewPager2>(R.id.productDetailViewPager2).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = this@ProductDetailActivity.sliderImageAdapter
            // TabLayoutMediator.attach requires the pager to already have an adapter, so the
            // adapter must be set on the line above, before attaching.
            TabLayoutMediator(this@ProductDetailActivity.findViewById<TabLayout>(R.id.tabLayout), this,
                SliderTabConfigurator.instance
            ).attach()
        }

        // OptionValueBinder is given the activity so each size item can reach its state, such as
        // the shared option list and adapter.
        val bodySizeItemBinding = AdapterItemBinding<OptionValueBindingBase>(R.layout.item_bodysize)
        bodySizeItemBinding.binder = OptionValueBinder(this)

        bodySizeAdapter = ItemAdapter(bodySizeOptions).apply {
            bindings.put(OptionValueResponse::class.java, bodySizeItemBinding)
        }

        findViewById<RecyclerView>(R.id.bodyAndMeasureRecyclerView).apply {
            adapter = this@ProductDetailActivity.bodySizeAdapter
        }
        // ROW with WRAP lays the size items out left to right and wraps them onto new lines
        // instead of scrolling sideways.
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        findViewById<RecyclerView>(R.id.bodyAndMeasureRecyclerView).layoutManager = flexboxLayoutManager


        // Similar products are shown as colour options. Clicks go to SimilarProductClickHandler
        // with this activity.
        val similarProductBinding = AdapterItemBinding<SimilarProductBindingBase>(R.layout.item_coloroptions)
        similarProductBinding.binder = SimilarProductBinder
        similarProductBinding.onClick = SimilarProductClickHandler(this)

        colorOptionsAdapter = ItemAdapter(similarProducts).apply {
            bindings.put(SimilarProduct::class.java, similarProductBinding)
        }

        findViewById<RecyclerView>(R.id.colorOptionsRecyclerView).apply {
            adapter = colorOptionsAdapter
        }
        findViewById<TextView?>(R.id.relatedProductsTextView)?.text =
            translations.product_detail_related_text

        // The related and recommended lists use the same item layout and item type. They differ in
        // their binder, since only the recommended binder's name mentions price, and in their
        // click handler.
        val  relatedBinding = AdapterItemBinding<RelatedProductBindingBase>(R.layout.item_related_product)
        relatedBinding.binder = BindRelatedProductPlain
        relatedBinding.onClick = RelatedProductOpenLinkHandler(this)

        relatedProductsAdapter = ItemAdapter(relatedProducts).apply {
            bindings.put(RelatedProductResponse::class.java,  relatedBinding)
        }

        findViewById<RecyclerView>(R.id.relatedProductsRecyclerView).apply {
            adapter = this@ProductDetailActivity.relatedProductsAdapter
        }
        findViewById<TextView?>(R.id.recommendedProductsTextView)?.text =
            translations.product_detail_insider_recomendation_text

        val recommendedBinding = AdapterItemBinding<RelatedProductBindingBase>(R.layout.item_related_product)
        recommendedBinding.binder = BindRelatedProductWithPrice
        recommendedBinding.onClick =RelatedProductLinkClickHandler(this)

        // The recommended adapter is not stored in a field, so only the RecyclerView holds it.
        findViewById<RecyclerView>( R.id.recommendedProductsRecyclerView).apply {
            adapter = ItemAdapter(recommendedProducts).apply {
                bindings.put(RelatedProductResponse::class.java,  recommendedBinding)
            }
        }

        val commentBinding = AdapterItemBinding<CommentBindingBase>(R.layout.item_comment)
        commentBinding.binder = CommentBinder

        commentsAdapter = ItemAdapter(comments).apply {
            bindings.put(CommentResponse::class.java, commentBinding)
        }

        findViewById<RecyclerView>(R.id.commentsRecyclerView).apply {
            adapter = commentsAdapter
        }

        // Starts the product request last, after every observer and adapter exists. The response
        // then arrives through the WebRouteObserver registered above, and its handler can fill the
        // lists bound here.
        viewModel.product.launch(GetProductCoroutine(viewModel, productUrl, null))
    }

    private fun showSizeChart(product: ProductModelResponse) {
        // The body-measure dialog over the product's size chart image (kind 1 opens it).
        SizeChartClickListener(this, 1).onClick(findViewById(R.id.bodyAndMeasureTextView))
    }

    fun scrollToBodySize() {
        // The offset is the distance between the scroll view's height and the size list's bottom
        // edge. For example, a height of 1800 px and a bottom of 2400 px scroll to y = 600. abs
        // keeps the value non-negative when the list ends above that height.
        val scrollSize = abs(
            findViewById<ScrollView>(R.id.scrollView).height
                    -
                    findViewById<RecyclerView>(R.id.bodyAndMeasureRecyclerView).bottom
        )
        LogUtils.d("SCROLL_SIZE", scrollSize)
        findViewById<ScrollView>(R.id.scrollView)?.smoothScrollTo(0, scrollSize)
    }

    fun validateAndAddToCart() {
        // When product is null or not in stock, nothing happens and no message is shown.
        if (product?.instock == true) {

            // A product with no size options is added with a null option value id.
            if (bodySizeOptions.isEmpty()) {
                addProductToCart(null)

            } else {
                // The first option marked _isSelected wins. If several are marked, only the first
                // is sent.
                val selectedSize = bodySizeOptions.firstOrNull {
                    it._isSelected
                }
                // With sizes offered but none picked, the screen scrolls to the size list and
                // shows the translated cart_add_error_msg. Nothing is added.
                if (selectedSize == null) {
                    scrollToBodySize()
                    MaterialDialog(this)
                        .title(text = translations.product_detail_add_to_chart_btn)
                        .message(text = translations.cart_add_error_msg)
                        .positiveButton(R.string.okay)
                        .show()
                } else {
                    addProductToCart(selectedSize.product_option_value_id)
                }
            }
        }
    }
    private fun addProductToCart(optionValueId: Int?) {
        product?.let {
            // The call does nothing if product became null. AddToCartCoroutine receives the
            // product id, the literal 1, the product's option id (or -1 when options is null) and
            // the chosen value id. Its result is delivered to AddToCartHandler through the
            // addToCartResult observer.
            viewModel.addToCartResult.launch(
                AddToCartCoroutine(
                    viewModel,
                    it.product_id,
                    1,
                    it.options?.product_option_id ?: -1,
                    optionValueId,
                    null
                )
            )
        }
    }
}
