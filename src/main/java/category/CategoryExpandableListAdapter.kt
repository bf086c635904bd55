/*
 * Feeds an ExpandableListView with category banners as groups and their child categories as rows.
 * Groups come from the titles list by index and children from the details map keyed by that same
 * group index, so both must be built in step. Group views are ImageViews loaded with Glide, sized
 * to keep the banner's ratio at full screen width. Child views are TextViews showing the name.
 */
package category

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import com.app.sefamerve.R
import com.app.sefamerve.api.response.CategoryBannerResponse
import com.app.sefamerve.api.response.CategoryChildResponse
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide

/**
 * The category tree: each group is a category's banner, sized by its ratio; its children are the
 * names under details[groupPosition].
 */
class CategoryExpandableListAdapter(
    private val activity: Activity,
    private val titles: ArrayList<CategoryBannerResponse>,
    private val details: HashMap<Int, List<CategoryChildResponse>>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = titles.size

    /**
     * A group with no entry in details has zero children, so it expands to no rows.
     */
    override fun getChildrenCount(groupPosition: Int): Int = details[groupPosition]?.size ?: 0

    override fun getGroup(groupPosition: Int): CategoryBannerResponse = titles[groupPosition]

    /**
     * The !! throws if details has no entry for the group; with zero children reported for such a
     * group, the list does not request them.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): CategoryChildResponse =
        details[groupPosition]!![childPosition]

    /**
     * Stable ids come from banner_id and child_id, so those must be unique within their level for
     * hasStableIds to hold.
     */
    override fun getGroupId(groupPosition: Int): Long = titles[groupPosition].banner_id.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long =
        getChild(groupPosition, childPosition).child_id.toLong()

    override fun hasStableIds(): Boolean = true

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused as is; the cast requires the group layout's root to be an
        // ImageView.
        val view = (convertView ?: activity.layoutInflater.inflate(R.layout.item_category_group, parent, false)) as ImageView
        val banner = getGroup(groupPosition)
        // Height is screen width divided by ratio; width 1080 and ratio 2.0 give 540 px, while a
        // ratio of zero or less falls back to wrap content. Setting it on every bind resets
        // recycled views.
        view.layoutParams.height = if (banner.ratio > 0) (ScreenUtils.getScreenWidth() / banner.ratio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        Glide.with(view).load(banner.image).into(view)
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The cast requires the child layout's root to be a TextView.
        val view = (convertView ?: activity.layoutInflater.inflate(R.layout.item_category_child, parent, false)) as TextView
        view.text = getChild(groupPosition, childPosition).name
        return view
    }
}
