/*
 * Recovers from an error in the shared live location response stream by logging it and emitting a
 * single null.
 */
package co.welralio.app.data.repository.devices

import android.util.Log

import co.welralio.app.data.model.live_location.LiveLocationModel

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

internal class RemoteDevicesRepositoryTrackSharedLiveLocationClosure3 :
    suspend (FlowCollector<Response<LiveLocationModel>?>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Response<LiveLocationModel>?>,
        e: Throwable,
    ) {
        Log.i("getUpdatedListDevices", "Null")
        // Null tells collectors the call failed.
        collector.emit(null)
    }
}
