package app.combinelist

import androidx.paging.PagingConfig

/**
 * The combine list's pages: the shop answers page_num with 10 combines, and the paging source
 * ends the list on a page shorter than the load size, so every load asks for one page.
 */
internal fun DefaultPagingConfig() = PagingConfig(
    pageSize = 10,
    initialLoadSize = 10,
    enablePlaceholders = false
)
