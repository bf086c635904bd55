/*
 * Builds a paging source from the view model's current service, filter parameters, filters and
 * sort, stores it there and returns it.
 */
package app.productlist

class DataSourceInitializer(private val viewModel: ProductListViewModel) : Function0<PageKeyedProductListPagingSource> {
    override fun invoke(): PageKeyedProductListPagingSource {
        viewModel.dataSource = PageKeyedProductListPagingSource(viewModel.service, viewModel.filterParams,  viewModel.filters, viewModel.sort)

        return viewModel.dataSource
    }
}
