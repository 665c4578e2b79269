/*
 * Pages users for one id through the shared paging base, forwarding the stored search, sort, page
 * size, role and include values with every page the base requests.
 */
package co.welralio.app.data.paging

import android.content.Context
import co.welralio.app.api.ApiService
import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.users.UsersData
import retrofit2.Response

class PaginationUsers(
    context: Context,

    private val api: ApiService,

    private val id: String,
    private val query: String?,
    private val orderBy: String?,
    private val orderType: String?,
    private val page: String?,
    private val perPage: String?,
    private val role: String?,
    private val include: String?

) : BasePagingSource<UsersData>(context) {

    override suspend fun callRemoteService(page: Int): Response<ResponseModel<UsersData>> {
        // role and include follow perPage, and the order must match ApiService.users.
        return api.users(id,query, orderBy, orderType, page.toString(), perPage, role, include)
    }

}
