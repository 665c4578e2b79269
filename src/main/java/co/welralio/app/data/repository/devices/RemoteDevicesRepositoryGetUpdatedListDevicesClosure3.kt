/*
 * Replaces an error in a stream of device list responses with a logged info line and a single null
 * value.
 */
package co.welralio.app.data.repository.devices

import android.util.Log

import co.welralio.app.data.model.devices_list.ListDevicesModel

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class RemoteDevicesRepositoryGetUpdatedListDevicesClosure3 :
    suspend (FlowCollector<Response<ListDevicesModel>?>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Response<ListDevicesModel>?>,
        e: Throwable,
    ) {
        Log.i("getUpdatedListDevices", "Null")
        // Null marks failure here, so collectors must check for it.
        collector.emit(null)
    }
}
