/*
 * Shows an osmdroid info window for one tracked device, filling its views from that device's data
 * when opened and wiring buttons for closing, address lookup, navigation and recentering. onOpen
 * first closes other info windows on the map. It then looks up each child view of the inflated
 * layout, sets texts and a status color, and attaches click listeners. The address lookup collects
 * a repository flow on an IO coroutine and switches to the main thread before touching any view.
 * All listeners read the device passed at construction.
 */
package co.welralio.app.ui.component.osm

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import co.welralio.app.R
import co.welralio.app.data.model.devices_list.ListDevices
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.utils.intent.IntentController
import co.welralio.app.utils.json.JsonConverter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.infowindow.InfoWindow

/**
 * Inflates devices_info_window against the given map; the map also supplies the context for
 * strings and the controller used for recentering.
 */
class TitleMarkerWindows(
    private val map: MapView,
    val device: ListDevices,
    private val remoteDevicesRepository: RemoteDevicesRepository
) : InfoWindow(R.layout.devices_info_window, map) {

    @SuppressLint("SetTextI18n")
    override fun onOpen(item: Any?) {
        // Closes windows already open on this map before this one is filled, so earlier device
        // windows don't stay on screen alongside it.
        InfoWindow.closeAllInfoWindowsOn(mapView)

        // Each lookup uses !!, so a layout missing any of these ids throws NullPointerException
        // when the window opens.
        val imgClose = mView.findViewById<ImageView>(R.id.Img_CloseInfoMapWindows)!!
        val progressBar: ProgressBar = mView.findViewById<ProgressBar>(R.id.ProgressBarInfoWindows)!!
        val txtName = mView.findViewById<TextView>(R.id.TxtWindowsDeviceName)!!
        val txtImei = mView.findViewById<TextView>(R.id.Txt_WindowsDeviceImei)!!
        val txtStatus = mView.findViewById<TextView>(R.id.Txt_WindowsDeviceStatus)!!
        val txtCardStatus = mView.findViewById<CardView>(R.id.Card_WindowsDeviceStatus)!!
        val txtShowAddress = mView.findViewById<TextView>(R.id.Txt_ShowAddress)!!
        val linearAddress = mView.findViewById<LinearLayout>(R.id.Linear_GroupedAddress)!!
        val txtAddress = mView.findViewById<TextView>(R.id.Txt_Address)!!
        val txtCoordinates = mView.findViewById<TextView>(R.id.Txt_Coordinates)!!
        val txtType = mView.findViewById<TextView>(R.id.Txt_TypeDevices)!!
        val txtLastPosition = mView.findViewById<TextView>(R.id.Txt_WindowsLastPosition)!!
        val buttonRouting = mView.findViewById<Button>(R.id.Button_WindowsRouting)!!
        val buttonCommand = mView.findViewById<Button>(R.id.Button_WindowsCommand)!!

        // Name and IMEI are still assigned below but stay hidden.
        txtName.visibility = View.GONE
        txtImei.visibility = View.GONE
        txtName.text = device.name
        txtImei.text = device.imei
        // With no data the template prints "null km/h", since a null speed is interpolated as
        // text.
        txtType.text = "${device.data?.speed} km/h"
        // Produces "lat,lng" with no space, e.g. "52.1,21.0"; missing values appear as "null".
        txtCoordinates.text =
            "${device.data?.location?.latitude},${device.data?.location?.longitude}"
        // Only the exact string "online" counts as online. Within it, a null speed becomes -1 and
        // a speed converting to 0 gives parked; only a positive value gives moving. Moving and
        // parked share the online color.
        if (device.data?.connection_status == "online") {
            val speed = device.data?.speed
            if ((speed?.toInt() ?: -1) > 0) {
                txtStatus.text = map.context.getString(R.string.moving)
                txtCardStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.online_device_color
                    )
                )
            } else {
                txtStatus.text = map.context.getString(R.string.parked)
                txtCardStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.online_device_color
                    )
                )
            }
        } else {
            // Any other status, including null, is shown as offline.
            txtStatus.text = map.context.getString(R.string.offline)
            txtCardStatus.setBackgroundColor(
                ContextCompat.getColor(
                    mView.context,
                    R.color.offline_device_color
                )
            )
        }

        imgClose.setOnClickListener {
            close()
        }
        // Swaps the link for the progress bar. Every result branch below hides the bar and reveals
        // the grouped address block.
        txtShowAddress.setOnClickListener {
            progressBar.visibility = View.VISIBLE
            txtShowAddress.visibility = View.GONE

            // Coordinates are sent as interpolated strings, so a missing location sends "null".
            // View changes are wrapped in withContext(Main) because views may only be touched on
            // the main thread.
            GlobalScope.launch(Dispatchers.IO) {
                remoteDevicesRepository.getAddress(
                    "${device.data?.location?.latitude}",
                    "${device.data?.location?.longitude}",
                ).collect {
                    if (it != null) {
                        // Success needs HTTP 200 and a non-null body. Other 2xx codes fall through
                        // to the error branch.
                        if (it.isSuccessful && it.code() == 200 && it.body() != null) {
                            withContext(Dispatchers.Main) {
                                progressBar.visibility = View.GONE
                                linearAddress.visibility = View.VISIBLE
                                txtAddress.text = it.body()!!.result.address
                            }
                        } else {
                            // The raw error body is parsed into a response message, and its
                            // message text is shown in place of an address.
                            val jsonStringError = it.errorBody()?.string()

                            val error =
                                jsonStringError?.let { jsonString ->
                                    JsonConverter.jsonStringConvertToResponseMessage(
                                        jsonString
                                    )
                                }

                            if (error != null) {
                                withContext(Dispatchers.Main) {
                                    progressBar.visibility = View.GONE
                                    linearAddress.visibility = View.VISIBLE
                                    txtAddress.text = error.message
                                }

                            } else {
                                // Used when there is no error body or it could not be converted.
                                withContext(Dispatchers.Main) {
                                    progressBar.visibility = View.GONE
                                    linearAddress.visibility = View.VISIBLE
                                    txtAddress.text =
                                        map.context.getString(R.string.server_connection_error)
                                }
                            }
                        }
                    } else {
                        // A null emission from the flow is shown as the same connection error.
                        withContext(Dispatchers.Main) {
                            progressBar.visibility = View.GONE
                            linearAddress.visibility = View.VISIBLE
                            txtAddress.text =
                                map.context.getString(R.string.server_connection_error)
                        }
                    }
                }
            }
        }
        // Hands latitude as a string and longitude as a nullable string to the navigation intent
        // helper.
        buttonRouting.setOnClickListener {
            IntentController.intentToAllNavigationApplication(
                map.context,
                "${device.data?.location?.latitude}",
                device.data?.location?.longitude?.toString(),
            )
        }
        // Animates to the device at zoom 18, falling back to 0.0,0.0 when a coordinate is missing,
        // then closes this window.
        buttonCommand.setOnClickListener {
            map.controller.animateTo(
                GeoPoint(
                    device.data?.location?.latitude ?: 0.0,
                    device.data?.location?.longitude ?: 0.0
                ), 18.0, null
            )
            close()
        }
    }

    /**
     * Nothing is released on close. Listeners stay on the views until the next onOpen replaces
     * them.
     */
    override fun onClose() {
    }
}
