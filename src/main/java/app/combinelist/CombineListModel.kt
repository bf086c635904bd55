package app.combinelist

import com.app.sefamerve.api.response.CombineListItemResponse

/**
 * viewType 0 marks a title row using pageTitle, and 1 marks a combine row using
 * combineResponseModel.
 */
data class CombineListModel(
  val viewType: Int = 0,
  val pageTitle: String = "",
  val combineResponseModel: CombineListItemResponse? = null
) {
  /** combineResponseModel, under the name the list's click handler reads. */
  val combineResponse: CombineListItemResponse?
    get() = combineResponseModel
}
