/*
 * Fills an osmdroid info window for one stop with its start and finish dates, duration, type and
 * an address fetched from the server. onOpen closes the map's other windows, binds the layout's
 * views and writes the locally known fields. It then shows a progress bar and collects the
 * reverse-geocoding flow on the IO dispatcher. For each emitted value, it switches to the main
 * dispatcher to set the address text and hide the progress bar.
 */
package co.welralio.app.ui.component.osm

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import co.welralio.app.R
import co.welralio.app.data.model.ResponseMessage
import co.welralio.app.data.model.history.stops.Stops
import co.welralio.app.data.repository.history.RemoteHistoryRepository
import co.welralio.app.utils.calender.CalendarController
import co.welralio.app.utils.json.JsonConverter
import co.welralio.app.utils.time.TimeConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.infowindow.InfoWindow

/**
 * An InfoWindow showing the dates, duration, type and address of a stop on the map.
 */
class StopInfoWindow(
    val map: MapView,
    private val stops: Stops,
    private val remoteHistoryRepository: RemoteHistoryRepository
) : InfoWindow(R.layout.stop_info_windows, map) {

    override fun onOpen(item: Any?) {
        // Closing the map's other info windows first leaves this one as the only window open.
        closeAllInfoWindowsOn(map)
        // The `!!` calls make opening throw a NullPointerException if the layout lacks any of
        // these ids.
        val imgCloeInfo = mView.findViewById<ImageView>(R.id.Img_CloseInfoMapWindows)!!
        val txtStartDate = mView.findViewById<TextView>(R.id.Txt_StartDateStop)!!
        val txtFinishDate = mView.findViewById<TextView>(R.id.Txt_FinishDateStop)!!
        val txtTime = mView.findViewById<TextView>(R.id.Txt_Time)!!
        val txtType = mView.findViewById<TextView>(R.id.Txt_TypeStop)!!
        val txtAddress = mView.findViewById<TextView>(R.id.Txt_Address)!!
        val prgInfoWindow = mView.findViewById<ProgressBar>(R.id.ProgressBarInfoWindows)!!

        // A null start or finish time is passed to the converter as an empty string.
        txtStartDate.text =
            CalendarController.gregorianToPersian(stops.from ?: "", withTime = true)

        txtFinishDate.text = CalendarController.gregorianToPersian(stops.to ?: "", withTime = true)

        // Only the exact tag "en" keeps the default font, so "en-US" or an empty locale list ("")
        // also get the number font.
        if (AppCompatDelegate.getApplicationLocales().toLanguageTags() != "en") {

            val typeface =
                ResourcesCompat.getFont(map.context, co.welralio.app.R.font.iransansnumber)

            txtStartDate.typeface = typeface

            txtFinishDate.typeface = typeface

            txtTime.typeface = typeface

            txtType.typeface = typeface

            txtAddress.typeface = typeface
        }
        // A type other than "stop" or "park" leaves txtType with whatever text the layout gives
        // it.
        if (stops.type == "stop")
            txtType.text = map.context.getString(R.string.stop)
        if (stops.type == "park")
            txtType.text = map.context.getString(R.string.park)

        // The duration is in seconds and is converted to minutes before formatting; a null
        // duration is passed as 0.
        txtTime.text = TimeConverter.minToCompleteDaysFormat(
            map.context,
            TimeConverter.secondsToMinutes(stops.duration ?: 0)
        ).toString()

        imgCloeInfo.setOnClickListener {
            close()
        }

        prgInfoWindow.visibility = View.VISIBLE
        // The window's views must only be changed on the main thread, so each branch below wraps
        // its updates in withContext(Dispatchers.Main).
        GlobalScope.launch(Dispatchers.IO) {
            // A null location makes both coordinates the string "null", because toString on a null
            // receiver returns "null".
            remoteHistoryRepository.mapReverseGeoLocation(
                stops.location?.latitude.toString(),
                stops.location?.longitude.toString()
            ).collect { value ->
                if (value == null) {
                    // A null emission is treated as a connection failure.
                    withContext(Dispatchers.Main) {
                        txtAddress.text = map.context.getString(R.string.server_connection_error)
                        prgInfoWindow.visibility = View.GONE
                    }
                } else {
                    // The fetched address is shown only for a successful 200 response with a
                    // non-null body.
                    if (value.isSuccessful && value.code() == 200 && value.body() != null) {
                        withContext(Dispatchers.Main) {
                            txtAddress.text = value.body()!!.result.address
                            prgInfoWindow.visibility = View.GONE
                        }
                    } else {

                        // This is null when there is no error body or when the converter returns
                        // null.
                        val responseMessage: ResponseMessage? =
                            value.errorBody()?.string()?.let {
                                JsonConverter.jsonStringConvertToResponseMessage(
                                    json = it
                                )
                            }

                        // Without a parsed server message, the generic connection error is shown
                        // instead.
                        if (responseMessage == null) {
                            withContext(Dispatchers.Main) {
                                txtAddress.text =
                                    map.context.getString(R.string.server_connection_error)
                                prgInfoWindow.visibility = View.GONE
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                txtAddress.text = responseMessage.message
                                prgInfoWindow.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing needs releasing on close.
     */
    override fun onClose() {
    }
}
