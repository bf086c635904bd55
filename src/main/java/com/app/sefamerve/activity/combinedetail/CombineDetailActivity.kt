package com.app.sefamerve.activity.combinedetail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterItemBinding
import app.adapter.BindingViewHolder
import app.adapter.ItemAdapter
import app.databinding.CheckoutBindingBase
import app.databinding.CombineBindingBase
import app.handlers.AddToCartObserver
import app.handlers.CartCountObserver
import app.handlers.CheckoutModel
import app.handlers.CombineDetailButtonsBinder
import app.handlers.CombineDetailObserver
import app.handlers.CombineDetailViewModel
import app.handlers.CombineViewPagerBinder
import app.handlers.ProductOptionClickHandler
import app.helper.ViewHelper
import base.BaseActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.app.sefamerve.App
import com.app.sefamerve.R
import com.app.sefamerve.api.response.CombineModelResponse
import com.app.sefamerve.api.response.ProductCombineModel
import com.app.sefamerve.api.response.TranslationsModelResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * An outfit ("combine"), opened by its address (extra PARAM_URL): its image, title and
 * description, then a pager of its products per group with their sizes, and the back and
 * checkout buttons. A product is added to the cart with its picked size.
 */
class CombineDetailActivity : BaseActivity() {

    companion object {
        /** Adds one of the product; optionValueId is null for a product without sizes. */
        @JvmStatic
        fun addToCart(activity: CombineDetailActivity, productId: Int, optionId: Int, optionValueId: Int?) {
            // The quantity is always 1 per call.
            activity.viewModel.addToCart(productId, 1, optionId, optionValueId)
        }
    }

    /**
     * Koin resolves this on first use, and the same instance survives rotation of this screen.
     */
    val viewModel: CombineDetailViewModel by viewModel()

    /**
     * This is read when the activity is constructed, so translationsResponse must already be set
     * or construction throws.
     */
    @JvmField
    val translations: TranslationsModelResponse = App.translationsResponse

    /** The list's rows: the combine's product groups, then the buttons row (CheckoutModel). */
    @JvmField
    val items = ArrayList<Any>()

    lateinit var combinesListAdapter: ItemAdapter

    /** Set once the cart was opened from here; cleared when the screen shows again. */
    var needsRefresh = false

    /** Kept by the retry dialog's handler (DialogClickHandler). */
    @JvmField
    var dialogShowing = false

    /** Kept by the handlers that hide the selection panel. */
    @JvmField
    var selectionPanelVisible = false

    /** The panel those handlers hide; nothing here shows it. */
    val selectionPanel: Dialog by lazy { MaterialDialog(this) }

    /**
     * getOrPut treats a stored null as absent, so an id with no view is searched again on every
     * call.
     */
    private val viewCache = HashMap<Int, View?>()

    /** findViewById, remembering each view found. */
    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_combinedetail)
        ViewHelper.setStatusBar(this)

        combinesListAdapter = ItemAdapter(items)
        val groupItem = AdapterItemBinding<CombineBindingBase>(R.layout.item_combinedetail_viewpager_holder)
        groupItem.binder = CombineViewPagerBinder(this)
        // Each row class gets its own layout and binder: CombineModelResponse rows use the pager
        // layout and CheckoutModel rows the buttons.
        combinesListAdapter.bindings[CombineModelResponse::class.java] = groupItem
        val buttonsItem = AdapterItemBinding<CheckoutBindingBase>(R.layout.item_combinedetail_bottom_buttons)
        buttonsItem.binder = CombineDetailButtonsBinder(this)
        combinesListAdapter.bindings[CheckoutModel::class.java] = buttonsItem
        (findCachedViewById(R.id.combineDetailRecyclerView) as RecyclerView).adapter = combinesListAdapter

        // The observers are bound to this activity's lifecycle, so they stop on destroy and get
        // the latest value again when restarted.
        val combineObserver = CombineDetailObserver(this)
        viewModel.combineDetailLiveData.observe(this, Observer { combineObserver(it) })
        val addToCartObserver = AddToCartObserver(this)
        viewModel.addToCartLiveData.observe(this, Observer { addToCartObserver(it) })
        val cartCountObserver = CartCountObserver(this)
        viewModel.cartLiveData.observe(this, Observer { cartCountObserver(it) })

        // A missing PARAM_URL extra becomes an empty string, and the request is still sent.
        viewModel.getCombineDetailWithUrl(intent.getStringExtra("PARAM_URL") ?: "")
    }

    override fun onResume() {
        super.onResume()
        // Back from the cart: checkout may open it again.
        needsRefresh = false
    }

    /** Asks for the cart; CartCountObserver opens it, or says it is empty. */
    fun loadCart() {
        // The result arrives through cartLiveData, not from this call.
        viewModel.getCart()
    }

    /** The product's add-to-cart button: adds it with its picked size, or asks for one. */
    fun showProductPopup(product: ProductCombineModel, viewHolder: BindingViewHolder<*>) {
        ProductOptionClickHandler(product, this, viewHolder, 0).onClick(viewHolder.itemView)
    }
}
