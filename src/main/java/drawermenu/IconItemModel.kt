package drawermenu

import com.app.sefamerve.api.response.LinkResponse

/** A drawer row: its icon, name and link. */
data class IconItemModel(val iconPath: String, val name: String, val link: LinkResponse)
