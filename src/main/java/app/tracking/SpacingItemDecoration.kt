package app.tracking

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		// Every item gets bottom spacing, while the first item (position 0) gets no top spacing.
		outRect.bottom = this.spacing

		val holder = parent.getChildViewHolder(view)
		// A view with no holder counts as NO_POSITION and then also gets top spacing.
		val position = holder?.bindingAdapterPosition ?: RecyclerView.NO_POSITION

		outRect.top = if (position != 0) this.spacing else 0
	}
}
