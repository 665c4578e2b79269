/*
 * Handles errors in a paged device share stream. Its signature matches the action that a Flow
 * catch operator takes: a collector plus the caught Throwable.
 */
package co.welralio.app.data.repository.devices

import android.util.Log

import androidx.paging.PagingData

import co.welralio.app.data.model.devices_share.DevicesShareData

import kotlinx.coroutines.flow.FlowCollector

internal class RemoteDevicesRepositoryGetPaginationDevicesShareClosure2 :
    suspend (FlowCollector<PagingData<DevicesShareData>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<PagingData<DevicesShareData>>,
        e: Throwable,
    ) {
        Log.i("getPaginationDevices", "Null")
        // Emits no items in place of the failure.
        collector.emit(PagingData.empty())
    }
}
