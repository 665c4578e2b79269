/*
 * Turns an error in a group devices response stream into one null emission after logging it.
 */
package co.welralio.app.data.repository.devices

import android.util.Log

import co.welralio.app.data.model.group.GroupDevicesModel

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class RemoteDevicesRepositoryGroupDevicesClosure3 :
    suspend (FlowCollector<Response<GroupDevicesModel>?>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Response<GroupDevicesModel>?>,
        e: Throwable,
    ) {
        Log.i("groupDevices", "Null")
        // Collectors get null rather than the Throwable.
        collector.emit(null)
    }
}
