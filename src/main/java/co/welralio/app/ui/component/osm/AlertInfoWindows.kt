/*
 * Shows an osmdroid map popup for one speed alert: its type, its date converted to the Persian
 * calendar, and an address fetched by reverse geocoding. onOpen closes any other popup on the map,
 * fills the static fields at once, then starts a background request. Each response the flow emits
 * is written to the address field on the main thread, and the spinner is hidden.
 */
package co.welralio.app.ui.component.osm

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import co.welralio.app.R
import co.welralio.app.data.model.history.alerts.Alerts
import co.welralio.app.data.repository.history.RemoteHistoryRepository
import co.welralio.app.utils.calender.CalendarController
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.infowindow.InfoWindow

class AlertInfoWindows(private val map: MapView, private val alerts: Alerts, private val remoteHistoryRepository: RemoteHistoryRepository): InfoWindow(R.layout.alert_info_windows, map) {
    override fun onOpen(item: Any?) {
        // Closing every other info window on this map first leaves at most one alert popup open at
        // a time.
        closeAllInfoWindowsOn(map)
        // The non-null assertions throw if the layout lacks any of these ids.
        val btnClose = this.mView.findViewById<ImageView>(R.id.Img_CloseInfoMapWindows)!!
        val txtType = this.mView.findViewById<TextView>(R.id.Txt_TypeAlert)!!
        val txtDate = this.mView.findViewById<TextView>(R.id.Txt_DateAlert)!!
        val txtAddress = this.mView.findViewById<TextView>(R.id.Txt_Address)!!
        val progressBar = this.mView.findViewById<ProgressBar>(R.id.ProgressBarInfoWindows)!!
        txtType.text = map.context.getString(R.string.unauthorized_speed)
        // change font to iransansnumber if lang is not en
        val langCode = AppCompatDelegate.getApplicationLocales().toLanguageTags()
        // The tags string is matched by substring, so "en-US" keeps the default font and "fa"
        // switches to the custom one; with no app locale set the string is empty and the custom
        // font is used.
        if (!langCode.contains("en")) {
            val mainFont = ResourcesCompat.getFont(map.context, R.font.iransansnumber)
            txtType.typeface = mainFont
            txtDate.typeface = mainFont
            txtAddress.typeface = mainFont
        }
        // A null update time is passed as an empty string rather than skipped.
        txtDate.text = CalendarController.gregorianToPersian(alerts.updatedAt ?: "", true)
        btnClose.setOnClickListener {
            this.close()
        }
        // The spinner stays visible until one of the three result branches below hides it.
        progressBar.visibility = View.VISIBLE
        GlobalScope.launch(Dispatchers.IO) {
            // If the alert has no location, both coordinates are sent as the text "null".
            remoteHistoryRepository.mapReverseGeoLocation(
                alerts.location?.latitude.toString(),
                alerts.location?.longitude.toString()
            ).collect { response->
                if (response != null){
                    // Only an exact 200 with a body counts as success, so a 204 goes to the error
                    // branch.
                    if (response.isSuccessful && response.code() == 200 && response.body() != null) {
                        withContext(Dispatchers.Main) {
                            val address = response.body()!!.result.address
                            txtAddress.text = address
                            progressBar.visibility = View.GONE
                        }
                    } else {
                        // The error body is parsed for a server message; if it is missing or
                        // cannot be parsed, the generic connection error is shown instead.
                        val jsonString = response.errorBody()?.string()
                        val responseData = jsonString?.let { JsonConverter.jsonStringConvertToResponseMessage(it) }
                        if (responseData != null) {
                            withContext(Dispatchers.Main) {
                                txtAddress.text = responseData.message
                                progressBar.visibility = View.GONE
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                txtAddress.text = map.context.getString(R.string.server_connection_error)
                                progressBar.visibility = View.GONE
                            }
                        }
                    }
                } else {
                    // A null emission is treated like a failed connection.
                    withContext(Dispatchers.Main) {
                        txtAddress.text = map.context.getString(R.string.server_connection_error)
                        progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Closing needs no teardown here.
     */
    override fun onClose() {
    }
}
