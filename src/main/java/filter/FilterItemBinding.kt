package filter

/** The filter panel's adapter, under the name FavoritesFragment imports. */
typealias FilterItemBinding = filterlist.FilterExpandableAdapter
