/*
 * Pages the reminders of one device through the shared paging base, which calls callRemoteService
 * for each page and receives the parsed response.
 */
package co.welralio.app.data.paging

import android.content.Context
import co.welralio.app.api.ApiService
import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.device_reminders.DeviceReminderData
import retrofit2.Response

class PaginationDevicesReminder(
    context: Context,

    private val api: ApiService,

    private val idDevices: String,

    private val orderBy: String? = null,
    private val orderType: String? = null,
    private val page: String? = null,
    private val perPage: String? = null

) : BasePagingSource<DeviceReminderData>(context) {

    override suspend fun callRemoteService(page: Int): Response<ResponseModel<DeviceReminderData>> {
        // Only the page number changes between calls; the device id, sort fields and page size
        // stay as constructed.
        return api.devicesReminders(idDevices, orderBy, orderType, page.toString(), perPage)
    }

}
