/*
 * Pages notifications for one id, optionally narrowed to a device, and overrides handleResult so
 * each notification in a page carries the response's total and unread counts.
 */
package co.welralio.app.data.paging

import android.content.Context
import co.welralio.app.api.ApiService
import co.welralio.app.data.RequestResult
import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.communication.notifications.NotificationsData
import retrofit2.Response

class PaginationNotifications(
    context: Context,
    private val api: ApiService,
    private val id: String,

    private val fromDate: String?,
    private val toDate: String?,
    private val status: String?,
    private val type: String?,
    private val order_by: String?,
    private val pageNumber: String?,
    private val per_page: String?,
    private val device_id:String?

) : BasePagingSource<NotificationsData>(context) {

    override suspend fun callRemoteService(page: Int): Response<ResponseModel<NotificationsData>> {
        // device_id comes last here, and the order must match ApiService.getNotifications.
        return api.getNotifications(id, fromDate, toDate, status, type,order_by, page.toString(), per_page ,device_id)
    }

    override fun RequestResult<NotificationsData>.handleResult(): List<NotificationsData> {
        // The counts are copied, not recomputed: with total 12 and unread 0 every item gets 12 and
        // 0, and an empty page gives an empty list.
        return data.map { it.copy(totalMessages = total, unreadMessages = unread) }
    }
}
