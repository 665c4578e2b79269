/*
 * Pages session records for one id through the shared paging base, sending the stored date range,
 * sort settings and page size with each page number the base requests.
 */
package co.welralio.app.data.paging

import android.content.Context
import co.welralio.app.api.ApiService
import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.sessions.SessionsData
import retrofit2.Response

class PaginationSessions(
    context: Context,

    private val api: ApiService,

    private val id: String,
    private val from: String?,
    private val to: String?,
    private val orderBy: String?,
    private val orderType: String?,
    private val page: String?,
    private val perPage: String?,

) : BasePagingSource<SessionsData>(context) {

    override suspend fun callRemoteService(page: Int): Response<ResponseModel<SessionsData>> {
        // ApiService.sessions takes the page as text, so the Int is converted.
        return api.sessions(id,from, to, orderBy, orderType, page.toString(), perPage)
    }

}
