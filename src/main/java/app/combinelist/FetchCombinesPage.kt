/*
 * Invoking it calls getCombines for the page index fixed at construction.
 */
package app.combinelist

import com.app.sefamerve.api.ServiceInterface

class FetchCombinesPage constructor(
  private val service: ServiceInterface,
  private val pageIndex: Int
) {
    suspend operator fun invoke() = service.getCombines(pageIndex)
}
