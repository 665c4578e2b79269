/*
 * Sends a new name for one device group and turns each response from the repository's editGroup
 * flow into a call to mode.resultActionsGroupOfDevice. A 200 with a body passes the server's
 * message. Other codes pass the parsed error message, or the localized connection-error text with
 * the response code. A null response passes that text with -1.
 */
package co.welralio.app.ui.screen.base.monitor

import android.util.Log
import co.welralio.app.R
import co.welralio.app.config.translate.getString
import co.welralio.app.data.model.SendNameToServer
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type taking a CoroutineScope, so an instance can be handed
 * directly to any API that expects such a block.
 */
internal class MonitorScreenViewModeEditGroupOfDeviceClosure(
    private val newName: String,
    private val mode: MonitorScreenViewMode,
    private val idGroup: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The name is wrapped in the request model before being passed to the repository with the
        // group id.
        val body = SendNameToServer(newName)
        // collect suspends invoke until the flow completes, and each emitted response is handled
        // in order.
        mode.remoteDevicesRepository.editGroup(idGroup, body).collect { value ->
            value?.let {
                if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                    Log.i("ResponseGroup", value.body()!!.message)
                    mode.resultActionsGroupOfDevice(value.body()!!.message, value.code())
                } else {
                    val error = value.errorBody()?.string()
                    val errorResponse = error?.let {
                        JsonConverter.jsonStringConvertToResponseMessage(it)
                    }
                    errorResponse?.let {
                        mode.resultActionsGroupOfDevice(it.message, value.code())
                    } ?: run {
                        mode.resultActionsGroupOfDevice(
                            getString(mode.contextRef, R.string.server_connection_error),
                            value.code()
                        )
                    }
                }
            } ?: run {
                mode.resultActionsGroupOfDevice(
                    getString(mode.contextRef, R.string.server_connection_error),
                    -1
                )
            }
        }
    }
}
