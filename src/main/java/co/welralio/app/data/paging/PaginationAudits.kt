/*
 * Pages through audit entries for one id. It keeps the date range, type, sort order, page size and
 * target fixed across all requests.
 */
package co.welralio.app.data.paging

import android.content.Context
import co.welralio.app.api.ApiService
import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.audits.AuditsData
import retrofit2.Response

class PaginationAudits(
    context: Context,
    private val api: ApiService,
    private val id: String,
    private val from:String?,
    private val to:String?,
    private val type:String?,
    private val orderBy:String?,
    private val orderType:String?,
    private val page:String?,
    private val perPage:String?,
    private val target:String?,
)
    : BasePagingSource<AuditsData>(context) {

    /**
     * The page query value is the loader's current key as text, so each load asks for the next
     * page in sequence.
     */
    override suspend fun callRemoteService(page: Int): Response<ResponseModel<AuditsData>> {
        return api.audits(
            id = id,
            from = from,
            to = to,
            type = type,
            orderBy = orderBy,
            orderType = orderType,
            page = page.toString(),
            perPage = perPage,
            target = target
        )
    }
}
