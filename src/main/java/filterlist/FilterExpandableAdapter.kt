/*
 * Feeds an ExpandableListView with filters. Groups come from expandableListTitle by position, and
 * children come from expandableListDetail, whose keys are the same group indexes. A group row
 * shows the filter's label in an inflated item_filter_group TextView. A child row reuses the sort
 * row layout, filling in the value and an icon-font mark when _isSelected is set. A view handed
 * back as convertView is refilled instead of being inflated again.
 */
package filterlist

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.app.sefamerve.R
import com.app.sefamerve.api.response.FilterItemResponse
import com.app.sefamerve.api.response.FilterResponse

/**
 * The filter panel: each group is a filter's label, its children the filter's values under
 * expandableListDetail[groupPosition], a selected value marked like a chosen sort.
 */
class FilterExpandableAdapter(
    private val context: Activity,
    private val expandableListTitle: ArrayList<FilterResponse>,
    private val expandableListDetail: HashMap<Int, List<FilterItemResponse>>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = expandableListTitle.size

    /**
     * A group index with no entry in the map counts as having zero children instead of failing.
     */
    override fun getChildrenCount(groupPosition: Int): Int = expandableListDetail[groupPosition]?.size ?: 0

    override fun getGroup(groupPosition: Int): FilterResponse = expandableListTitle[groupPosition]

    /**
     * A missing key throws here. getChildrenCount reports 0 for such a group, so the list has no
     * child position it could ask for.
     */
    override fun getChild(groupPosition: Int, childPosition: Int): FilterItemResponse =
        expandableListDetail[groupPosition]!![childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Child ids are plain positions and repeat across groups; hasStableIds returns false, so the
     * list does not rely on them.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        // The cast needs item_filter_group's root to be a TextView. A recycled group view is
        // reused as it is, and only its text is replaced.
        val view = (convertView ?: context.layoutInflater.inflate(R.layout.item_filter_group, parent, false)) as TextView
        view.text = getGroup(groupPosition).label
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val view = convertView ?: context.layoutInflater.inflate(R.layout.item_sort, parent, false)
        val item = getChild(groupPosition, childPosition)
        view.findViewById<TextView>(R.id.valueTextView).text = item.value
        // The same icon-font check mark as the sort list.
        view.findViewById<TextView>(R.id.nameTextView).text = if (item._isSelected) "\uf058" else ""
        return view
    }
}
