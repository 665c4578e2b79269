/*
 * Handles a failure in a paged device configuration stream by logging it and emitting empty data
 * in place of the exception.
 */
package co.welralio.app.data.repository.devices

import android.util.Log

import androidx.paging.PagingData

import co.welralio.app.data.model.devices_configuration.DevicesConfigurationData

import kotlinx.coroutines.flow.FlowCollector

internal class RemoteDevicesRepositoryGetPaginationDevicesConfigClosure2 :
    suspend (FlowCollector<PagingData<DevicesConfigurationData>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<PagingData<DevicesConfigurationData>>,
        e: Throwable,
    ) {
        Log.i("getPaginationDevicesConfig", "Null")

        // An empty PagingData lets a paging list show zero items and keep going.
        collector.emit(PagingData.empty())
    }
}
