/*
 * Pages devices for one id and converts each received DTO into the DevicesData used elsewhere. The
 * base source calls callRemoteService per page with every stored filter, then applies toEntity to
 * each DTO. The conversion turns the raw notification settings into a map keyed by the device
 * type's alert names.
 */
package co.welralio.app.data.paging

import android.content.Context
import co.welralio.app.api.ApiService
import co.welralio.app.data.ResponseModel
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices.DevicesDataDto
import com.google.gson.JsonParser
import retrofit2.Response

class PaginationDevices(
    context: Context,
    private val api: ApiService,
    private val id: String,
    private val query: String? = null,
    private val orderBy: String? = null,
    private val orderType: String? = null,
    private val page: String? = null,
    private val perPage: String? = null,
    private val deviceTypeName: String? = null,
    private val activationType: String? = null,
    private val expirationType: String? = null,
    private val include: String? = null,
    private val icon: String? = null,
    private val dateType: String? = null,
    private val fromDate: String? = null,
    private val toDate: String? = null
) : BasePagingSourceDto<DevicesDataDto, DevicesData>(context) {

    override suspend fun callRemoteService(page: Int): Response<ResponseModel<DevicesDataDto>> {
        return api.getDevices(
            id, query, orderBy, orderType, page.toString(), perPage,
            deviceTypeName, activationType, expirationType, include, icon, dateType, fromDate , toDate
        )
    }

    override fun DevicesDataDto.toEntity(): DevicesData {
        // The map has one entry per alert name listed by the device type; with no device type or
        // no alerts it is empty, and a repeated alert name keeps its last value.
        val alertss = buildMap {
            val alertList = deviceType?.alerts ?: emptyList()
            val jsonNotifications = notificationSettings
            if (jsonNotifications != null) {
                // Gson throws if the text is not valid JSON or is not a JSON object, so such
                // settings fail the conversion instead of being skipped.
                val json = JsonParser.parseString(jsonNotifications.toString()).asJsonObject
                alertList.forEach { alert ->
                    put(alert, json.castSafe(alert))
                }
            } else {
                // Without stored settings every known alert is reported as off.
                alertList.forEach { alert ->
                    put(alert, false)
                }
            }
        }
        // A missing id becomes 0, and notificationSettings receives the built map rather than the
        // raw DTO value.
        return DevicesData(
            id = id ?: 0,
            name = name,
            icon = icon,
            imei = imei,
            remarks = remarks,
            serial = serial,
            mobile = mobile,
            expiration = expiration,
            activatedAt = activatedAt,
            expiredAt = expiredAt,
            createdAt = createdAt,
            updatedAt = updatedAt,
            deviceType = deviceType,
            serviceType = serviceType,
            user = user,
            group = group,
            data = data,
            geofences = geofences,
            notificationSettings = alertss
        )
    }


}
