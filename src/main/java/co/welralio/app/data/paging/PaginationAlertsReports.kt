/*
 * Pages through alert reports for one id. It sends the same filters and sort options on every
 * request and changes only the page number that the base loader passes in.
 */
package co.welralio.app.data.paging

import android.content.Context
import co.welralio.app.api.ApiService
import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.reports.alerts.AlertsData
import retrofit2.Response

class PaginationAlertsReports(
    context: Context,
    private val api: ApiService,
    private val id: String,
    private val fromDate: String?,
    private val toDate: String?,
    private val orderBy: String?,
    private val orderType: String?,
    private val page: String?,
    private val perPage: String?,
    private val deviceId: String?,
    private val status: String?,
    private val type: String?,
) : BasePagingSource<AlertsData>(context) {

    /**
     * The page sent comes from the Paging key turned into text, not from the page given to the
     * constructor. This lets the base class move forward page by page.
     */
    override suspend fun callRemoteService(page: Int): Response<ResponseModel<AlertsData>> {
        return api.alerts(
            id = id,
            fromDate = fromDate,
            toDate = toDate,
            orderBy = orderBy,
            orderType = orderType,
            page = page.toString(),
            perPage = perPage,
            deviceId = deviceId,
            status = status,
            type = type,
        )
    }
}
