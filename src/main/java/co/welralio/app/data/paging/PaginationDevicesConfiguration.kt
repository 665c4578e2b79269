/*
 * Pages configuration entries for one id through the shared paging base; sort order and page size
 * are fixed at construction, while the page number comes from the base on each call.
 */
package co.welralio.app.data.paging

import android.content.Context
import co.welralio.app.api.ApiService
import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.devices_configuration.DevicesConfigurationData
import retrofit2.Response

class PaginationDevicesConfiguration(
    context: Context,

    private val api: ApiService,

    private val id: String,

    private val orderBy: String? = null,
    private val orderType: String? = null,
    private val page: String? = null,
    private val perPage: String? = null

) : BasePagingSource<DevicesConfigurationData>(context) {

    override suspend fun callRemoteService(page: Int): Response<ResponseModel<DevicesConfigurationData>> {
        // The page number is sent as a decimal string, so 3 becomes "3".
        return api.getConfiguration(id, orderBy, orderType, page.toString(), perPage)
    }
}
