/*
 * Fetches a street address for the device's last known coordinates through the repository held by
 * the info window, then updates that window's views. The class is itself a suspending function of
 * a CoroutineScope, so it can be passed wherever such a block is expected. Every emitted response
 * ends the same way on the main thread: the progress bar is hidden, the address group is shown,
 * and the text becomes the address, the server's message or a connection-error string.
 */
package co.welralio.app.ui.component.osm

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import co.welralio.app.R
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.utils.json.JsonConverter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** ********************************************************************************************************************************
 * Devices Info
 **********************************************************************************************************************************/

// Looks up the street address of the device's last location and shows it in the info window.
internal class DevicesLocationInfoWindowsOnOpenClosure1x1(
    private val windows: DevicesLocationInfoWindows,
    private val progressBar: ProgressBar,
    private val linearGroupAddress: LinearLayout,
    private val address: TextView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A missing location is sent as the text "null", since toString on a null value returns
        // that. Each emission of the flow rewrites the views again.
        windows.remoteDevicesRepository.getAddress(
            windows.device.data?.location?.latitude.toString(), windows.device.data?.location?.longitude.toString()
        ).collect { response ->
            if (response != null) {
                // All three checks must pass: a 204 response counts as successful but is not 200,
                // so it falls to the error branch.
                if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                    /** ADDRESS AVAILABLE ***/
                    withContext(Dispatchers.Main) {
                        progressBar.visibility = View.GONE
                        linearGroupAddress.visibility = View.VISIBLE
                        address.text = response.body()!!.result.address
                    }
                } else {
                    // The error body is parsed into a ResponseMessage only when present; for a
                    // successful but rejected response it is normally absent, giving null.
                    val responseMessage: ResponseMessage? = if (response.errorBody() != null) {
                        JsonConverter.jsonStringConvertToResponseMessage(response.errorBody()!!.string())
                    } else {
                        null
                    }

                    // A parsed message takes priority, so the user sees the server's own reason.
                    if (responseMessage != null) {
                        /** FAIL TO GET ADDRESS ***/
                        withContext(Dispatchers.Main) {
                            progressBar.visibility = View.GONE
                            linearGroupAddress.visibility = View.VISIBLE
                            address.text = responseMessage.message
                        }
                    } else {
                        /** SERVER CONNECTION ERROR ***/
                        withContext(Dispatchers.Main) {
                            progressBar.visibility = View.GONE
                            linearGroupAddress.visibility = View.VISIBLE
                            address.text = windows.map.context.getString(R.string.server_connection_error)
                        }
                    }
                }
            } else {
                /** SERVER CONNECTION ERROR ***/
                withContext(Dispatchers.Main) {
                    progressBar.visibility = View.GONE
                    linearGroupAddress.visibility = View.VISIBLE
                    // A null response shows the same text as an error body that could not be read.
                    address.text = windows.map.context.getString(R.string.server_connection_error)
                }
            }
        }
    }
}
