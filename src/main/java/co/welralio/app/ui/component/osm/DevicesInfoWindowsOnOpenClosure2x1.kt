/*
 * Fetches the street address for the device's current coordinates and fills the info window's
 * address row once a reply arrives. The class is itself a suspending function taking a coroutine
 * scope, so it runs as a coroutine body, reading the device and repository from the shared
 * DevicesInfoWindows object. Every handled response, whatever its outcome, hides the progress bar
 * and shows the address row, switching to the main thread for those view changes.
 */
package co.welralio.app.ui.component.osm

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import co.welralio.app.R
import co.welralio.app.utils.json.JsonConverter

import java.net.HttpURLConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Looks up the address of the device's location and shows it in the info window.
internal class DevicesInfoWindowsOnOpenClosure2x1(
    private val windows: DevicesInfoWindows,
    private val progressBar: ProgressBar,
    private val linearGroupAddress: LinearLayout,
    private val address: TextView
) : suspend (CoroutineScope) -> Unit {

    /**
     * Coordinates go to the repository as strings, and each emission of the returned flow is
     * handled on its own; an exception while handling one is caught, so later emissions are still
     * processed.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        windows.remoteDevicesRepository.getAddress(
            windows.device.data?.location?.latitude.toString(),
            windows.device.data?.location?.longitude.toString()
        )
            .collect { s ->
                try {
                    if (s != null) {
                        // Only an HTTP 200 with a non-null body counts as success; a 2xx code
                        // other than 200, such as 204, falls to the error branch.
                        if (s.isSuccessful && s.code() == HttpURLConnection.HTTP_OK && s.body() != null) {
                            withContext(Dispatchers.Main) {
                                progressBar.visibility = View.GONE
                                linearGroupAddress.visibility = View.VISIBLE
                                address.text = s.body()!!.result.address
                            }
                        } else {
                            // The error body text is parsed into a message object; a missing error
                            // body gives null and so the generic connection-error text.
                            val responseMessage = s.errorBody()?.let {
                                JsonConverter.jsonStringConvertToResponseMessage(it.string())
                            }
                            if (responseMessage != null) {
                                withContext(Dispatchers.Main) {
                                    progressBar.visibility = View.GONE
                                    linearGroupAddress.visibility = View.VISIBLE
                                    address.text = responseMessage.message
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    progressBar.visibility = View.GONE
                                    linearGroupAddress.visibility = View.VISIBLE
                                    address.text = windows.map.context.getString(R.string.server_connection_error)
                                }
                            }
                        }
                    } else {
                        // A null response gets the same generic connection-error text as an
                        // unreadable error.
                        withContext(Dispatchers.Main) {
                            progressBar.visibility = View.GONE
                            linearGroupAddress.visibility = View.VISIBLE
                            address.text = windows.map.context.getString(R.string.server_connection_error)
                        }
                    }
                } catch (e: Exception) {
                }
            }
    }
}
