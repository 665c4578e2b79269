/*
 * Pages routing detail records for one id through the shared paging base, re-sending the same date
 * range, sort, type, page size and device filter with every page the base asks for.
 */
package co.welralio.app.data.paging

import android.content.Context
import co.welralio.app.api.ApiService
import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.reports.routing_detail.DetailsRoutingData
import retrofit2.Response

class PaginationDetailsRouting(
    context: Context,

    private val api: ApiService,

    private val id: String,
    private val fromDate: String?,
    private val toDate: String?,
    private val orderBy: String?,
    private val orderType: String?,
    private val page: String?,
    private val type: String?,
    private val perPage: String?,
    private val deviceId: String?

) : BasePagingSource<DetailsRoutingData>(context) {

    override suspend fun callRemoteService(page: Int): Response<ResponseModel<DetailsRoutingData>> {
        // Here type sits between the page and perPage, and the order must match
        // ApiService.detailsRouting.
        return api.detailsRouting(id, fromDate, toDate, orderBy, orderType, page.toString(), type, perPage, deviceId)
    }
}
