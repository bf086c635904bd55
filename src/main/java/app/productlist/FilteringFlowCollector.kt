package app.productlist

/**
 * Passes on only values whose field is the c_2 case, discarding all others.
 */
class FilteringFlowCollector(
    private val downstream: md.f_2<c1.f_2>,
) : md.f_2<c1.f_2> {

    override suspend fun a(data: c1.f_2) {
        if (data.a is c1.n.c_2) downstream.a(data)
    }
}
