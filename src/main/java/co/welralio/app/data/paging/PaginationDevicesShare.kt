/*
 * Pages the share entries of one device through the shared paging base, requesting each page the
 * base asks for with fixed sort and page-size settings.
 */
package co.welralio.app.data.paging

import android.content.Context
import co.welralio.app.api.ApiService
import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.devices_share.DevicesShareData
import retrofit2.Response

class PaginationDevicesShare(
    context: Context,

    private val api: ApiService,

    private val idDevices: String,

    private val orderBy: String? = null,
    private val orderType: String? = null,
    private val page: String? = null,
    private val perPage: String? = null

) : BasePagingSource<DevicesShareData>(context) {

    override suspend fun callRemoteService(page: Int): Response<ResponseModel<DevicesShareData>> {
        // Arguments are positional and must follow the parameter order of ApiService.devicesShare.
        return api.devicesShare(idDevices, orderBy, orderType, page.toString(), perPage)
    }

}
