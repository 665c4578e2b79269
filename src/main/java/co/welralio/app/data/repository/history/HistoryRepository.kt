/*
 * Defines how device history, map routes and reverse-geocoded addresses are fetched, each through
 * a suspend call that returns a Flow whose items are Retrofit responses or null.
 */
package co.welralio.app.data.repository.history

import co.welralio.app.data.model.address.AddressModel
import co.welralio.app.data.model.history.DevicesHistoryModel
import co.welralio.app.data.model.history.routing.RoutingModel
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface HistoryRepository {
    /**
     * The from and to values are strings that bound the history range for the device id.
     */
    suspend fun getDevicesHistory(
        id: String,
        from: String,
        to: String,
    ): Flow<Response<DevicesHistoryModel>?>

    /**
     * Latitude and longitude are passed as strings, not numbers.
     */
    suspend fun mapReverseGeoLocation(
        latitude: String,
        longitude: String,
    ): Flow<Response<AddressModel>?>

    suspend fun getMapRouting(
        id: String,
        from: String,
        to: String,
    ): Flow<Response<RoutingModel>?>
}
