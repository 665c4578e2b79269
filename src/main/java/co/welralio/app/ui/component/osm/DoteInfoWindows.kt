/*
 * Shows an osmdroid info window for one recorded point. Opening it closes the map's other windows
 * and fills in the date right away. It then starts two background coroutines: one reads the user's
 * distance unit to show the speed with a matching unit, and the other requests a reverse-geocoded
 * address. That address request fills the address text with the address, a server error message or
 * a generic connection error. Each coroutine switches to the main dispatcher before touching
 * views.
 */
package co.welralio.app.ui.component.osm

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat

import co.welralio.app.R
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.history.coordinates.CoordinatesDetails
import co.welralio.app.data.repository.history.RemoteHistoryRepository
import co.welralio.app.utils.calender.CalendarController.gregorianToPersian
import co.welralio.app.utils.json.JsonConverter.jsonStringConvertToResponseMessage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.infowindow.InfoWindow

class DoteInfoWindows(
    val map: MapView,
    private val coordinatesDetails: CoordinatesDetails,
    private val remoteHistoryRepository: RemoteHistoryRepository,
    private val dataStoreController: DataStoreController
) :
    InfoWindow(R.layout.dote_info_windows, map) {

    @SuppressLint("SetTextI18n")
    override fun onOpen(item: Any?) {
        //close all info windows
        closeAllInfoWindowsOn(map)
        // The layout must contain all six ids, because each lookup is asserted non-null with !!.
        val close = mView.findViewById<ImageView>(R.id.Img_CloseInfoMapWindows)!!
        val txtSpeed = mView.findViewById<TextView>(R.id.Txt_Speed)!!
        val txtDistanceUnit = mView.findViewById<TextView>(R.id.Txt_Unit)!!
        val txtDateDote = mView.findViewById<TextView>(R.id.Txt_DateDote)!!
        val txtAddress = mView.findViewById<TextView>(R.id.Txt_Address)!!
        val progressBar = mView.findViewById<ProgressBar>(R.id.ProgressBarInfoWindows)!!
        // A missing fixedAt is passed as an empty string, and withTime asks for the time part as
        // well.
        txtDateDote.text = gregorianToPersian(
            dateString = coordinatesDetails.fixedAt ?: "",
            withTime = true
        )
        GlobalScope.launch {
            // Stays "km" when there is no user model or no distance setting.
            var unitDistance = "km"
            if (dataStoreController.userModel() != null) {
                dataStoreController.userModel()!!.firstOrNull()?.settings?.units?.distance?.let {
                    unitDistance = it
                }
            }
            // The speed is truncated, so 12.7 shows as "12". A null speed becomes the text "null".
            val speed = coordinatesDetails.speed?.toInt().toString()
            // For example, "mi" maps to "mph", "nmi" maps to "knot", and "km" or any other value
            // maps to "km/h".
            val speedUnit = when (unitDistance) {
                "mi" -> "mph"
                "nmi" -> "knot"
                else -> "km/h"
            }
            // Views may only be changed on the main thread, so the results computed in the
            // background are posted there.
            withContext(Dispatchers.Main) {
                txtSpeed.text = speed

                txtDistanceUnit.text = " $speedUnit "
            }
            Log.i("SAKDJGSAHCXZCSADWUD", unitDistance)
        }
        close.setOnClickListener {
            this.close()
        }
        progressBar.visibility = View.VISIBLE
        // Only when the app-locale tags lack "en" do the three texts switch to the custom font.
        // For example, "fa" gets it and "en-US" does not.
        val languageTag = AppCompatDelegate.getApplicationLocales().toLanguageTags()
        if (!languageTag.contains("en")) {
            txtSpeed.typeface =
                ResourcesCompat.getFont(map.context, R.font.iransansnumber)
            txtDateDote.typeface =
                ResourcesCompat.getFont(map.context, R.font.iransansnumber)
            txtAddress.typeface =
                ResourcesCompat.getFont(map.context, R.font.iransansnumber)

        }

        // A null location sends the text "null" for both coordinates.
        GlobalScope.launch(Dispatchers.IO) {
            remoteHistoryRepository.mapReverseGeoLocation(
                coordinatesDetails.location?.latitude.toString(),
                coordinatesDetails.location?.longitude.toString()
            ).collect {
                // Success needs the successful flag, exactly code 200 and a body, so a 204 goes to
                // the error branch.
                if (it?.isSuccessful == true && it.code() == 200 && it.body() != null) {
                    withContext(Dispatchers.Main) {
                        txtAddress.text = it.body()!!.result.address
                        progressBar.visibility = View.GONE
                    }
                } else {
                    // Parses the error body as JSON into a response message; this is null when
                    // there is no response or no error body.
                    val errorMessage =
                        it?.errorBody()?.let { error ->

                            jsonStringConvertToResponseMessage(
                                json = error.string(),

                            )

                        }
                    if (errorMessage != null) {
                        withContext(Dispatchers.Main) {
                            txtAddress.text = errorMessage.message
                            progressBar.visibility = View.GONE
                        }
                    } else {
                        // Used when there is neither an address nor a parsed error message; the
                        // spinner is hidden in every branch.
                        withContext(Dispatchers.Main) {
                            txtAddress.text =
                                map.context.getString(R.string.server_connection_error)
                            progressBar.visibility = View.GONE
                        }
                    }
                }
            }
        }

    }


    /**
     * Closing does nothing extra here.
     */
    override fun onClose() {

    }

}
