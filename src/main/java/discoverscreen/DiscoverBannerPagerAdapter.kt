/*
 * Shows banners as ViewPager pages. Each page inflates item_viewpager, loads the banner image with
 * Glide and sends clicks to ProductOptionClickHandler. Every page takes pageWidthRatio of the
 * pager's width.
 */
package discoverscreen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.app.sefamerve.MainActivity
import com.app.sefamerve.R
import com.bumptech.glide.Glide
import java.util.ArrayList
import app.handlers.ProductOptionClickHandler

class DiscoverBannerPagerAdapter constructor(
    var activity: MainActivity,
    private val list: ArrayList<DiscoverBannerModel>,
    private val pageWidthRatio: Float
) :
    PagerAdapter() {

    /** The screen, under the name ProductOptionClickHandler reads. */
    @JvmField
    val context: Context = activity

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val inflater = activity.applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val view: View = inflater.inflate(
            R.layout.item_viewpager,
            container,
            false
        )

        val bannerModel = list[position]

        (view.findViewById(R.id.imageView) as ImageView).also { imageView ->
            Glide.with(view).load(bannerModel.imageUrl).into(imageView)
        }

        // The handler gets the banner, this adapter, the container and 1.
        view.setOnClickListener(ProductOptionClickHandler(bannerModel, this, container, 1))

        // The view must be added and returned, because isViewFromObject matches pages by identity
        // with the returned object.
        container.addView(view)

        return view

    }

    /**
     * Removes the view that instantiateItem returned for this position.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {

        container.removeView(obj as View)

    }

    override fun getCount(): Int {

        return list.size

    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {

        return view == obj

    }

    /**
     * Left empty, so nothing extra runs when the pager finishes an update.
     */
    override fun finishUpdate(obj: ViewGroup) {
    }

    override fun getPageWidth(position: Int): Float {

        // A value of 0.8 makes each page 80% of the pager's width, so part of the next page shows.
        return this.pageWidthRatio

    }

}
