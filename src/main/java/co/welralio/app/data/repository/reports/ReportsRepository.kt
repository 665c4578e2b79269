/*
 * Declares report queries that each return a flow of Retrofit responses, typed nullable so a
 * failure can be emitted as null.
 */
package co.welralio.app.data.repository.reports

import co.welralio.app.data.model.reports.dashboard.DashboardModel
import co.welralio.app.data.model.reports.speed.SpeedModel
import co.welralio.app.data.model.reports.stops.StopsModel
import co.welralio.app.data.model.reports.trips.TripsModel
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface ReportsRepository {
    /**
     * Defaults declared here hold for every implementation, since Kotlin overrides may not restate
     * them.
     */
    suspend fun dashboard(
        id: String,
        include: String? = null
    ): Flow<Response<DashboardModel>?>
    /**
     * The from, to and deviceId filters all default to null, so callers may omit any of them.
     */
    suspend fun speed(
        id: String,
        from: String? = null,
        to: String? = null,
        deviceId: String? = null
    ): Flow<Response<SpeedModel>?>
    suspend fun stops(
        id: String,
        from: String? = null,
        to: String? = null,
        deviceId: String? = null
    ): Flow<Response<StopsModel>?>
    /**
     * Takes the same optional range and device filters as speed and stops.
     */
    suspend fun trips(
        id: String,
        from: String? = null,
        to: String? = null,
        deviceId: String? = null
    ): Flow<Response<TripsModel>?>
}
