/*
 * Shows one tracked device's details in a popup anchored on an osmdroid map and wires the popup's
 * buttons to navigation, map recentering and the device command screen. When the window opens,
 * onOpen closes any other popup on the map, fills the inflated layout from the
 * DevicesLocationResult passed to the constructor, and delegates each icon and label to a helper
 * method. Every helper reads the same device field and writes only to the view it receives. The
 * address is not resolved until the user taps it, and that work is handed off to a background IO
 * coroutine.
 */
package co.welralio.app.ui.component.osm

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import co.welralio.app.R
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices.DevicesTypeInfo
import co.welralio.app.data.model.devices_location.DevicesLocationResult
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.ui.screen.base.devices.DeviceOptionsActivity
import co.welralio.app.utils.intent.IntentController
import co.welralio.app.utils.json.JsonConverter
import co.welralio.app.utils.time.TimeConverter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.infowindow.InfoWindow

/**
 * One instance is bound to one device snapshot, so the popup shows the values captured when it was
 * built. The repository is kept as a field for use beyond the methods here.
 */
class DevicesLocationInfoWindows(
    internal val map: MapView,
    val device: DevicesLocationResult,
    internal val remoteDevicesRepository: RemoteDevicesRepository,
) : InfoWindow(R.layout.devices_info_window, map) {


    /**
     * osmdroid calls this each time the window is shown, so listeners and texts are set again on
     * every open.
     */
    override fun onOpen(item: Any?) {
        // Closing the map's other info windows first keeps at most one device popup visible at a
        // time.
        closeAllInfoWindowsOn(mapView)

        // Each lookup uses !!, so onOpen throws if devices_info_window lacks any of these ids.
        val closeInMapWindows = mView.findViewById<ImageView>(R.id.Img_CloseInfoMapWindows)!!
        val progressBar = mView.findViewById<ProgressBar>(R.id.ProgressBarInfoWindows)!!
        val title = mView.findViewById<TextView>(R.id.TxtWindowsDeviceName)!!
        val description = mView.findViewById<TextView>(R.id.Txt_WindowsDeviceImei)!!
        val deviceStatus = mView.findViewById<TextView>(R.id.Txt_WindowsDeviceStatus)!!
        val backgroundDeviceStatus = mView.findViewById<CardView>(R.id.Card_WindowsDeviceStatus)!!
        val address = mView.findViewById<TextView>(R.id.Txt_ShowAddress)!!
        val groupAddress = mView.findViewById<LinearLayout>(R.id.Linear_GroupedAddress)!!
        val addressDetail = mView.findViewById<TextView>(R.id.Txt_Address)!!
        val coordinates = mView.findViewById<TextView>(R.id.Txt_Coordinates)!!
        val speed = mView.findViewById<TextView>(R.id.Txt_TypeDevices)!!
        val lastSeen = mView.findViewById<TextView>(R.id.Txt_WindowsLastPosition)!!
        val submitRouting = mView.findViewById<Button>(R.id.Button_WindowsRouting)!!
        val submitCommand = mView.findViewById<Button>(R.id.Button_WindowsCommand)!!
        val time = mView.findViewById<TextView>(R.id.Txt_DevicesTime)!!
        val imgEngine = mView.findViewById<ImageView>(R.id.Img_Engine)!!
        val imgSattelite = mView.findViewById<ImageView>(R.id.Img_Sattelite)!!
        val imgSignal = mView.findViewById<ImageView>(R.id.Img_Signal)!!
        val imgBatteryCharging = mView.findViewById<ImageView>(R.id.Img_Battery)!!
        val imgCharge = mView.findViewById<ImageView>(R.id.Img_BatteryCharging)!!
        val imgMyLocation = mView.findViewById<ImageView>(R.id.Img_MyLocation)!!

        title.text = this.device.name
        description.text = this.device.imei
        setTime(map.context, time)
        engineIcon(imgEngine)
        satteliteIcon(imgSattelite)
        batteryIcon(imgCharge)
        chargeIcon(imgBatteryCharging)
        signalIcon(imgSignal)
        // The tags string can hold several locales, such as "fa-IR,en-US".
        val languageCode = AppCompatDelegate.getApplicationLocales().toLanguageTags()

        // This is a substring test on the joined tags. Any tag containing "en" keeps the layout's
        // default fonts, and every other case switches the numeric fields to the iransansnumber
        // font.
        if (!languageCode.contains("en")) {
            description.typeface =
                ResourcesCompat.getFont(map.context, R.font.iransansnumber)
            address.typeface =
                ResourcesCompat.getFont(map.context, R.font.iransansnumber)
            coordinates.typeface =
                ResourcesCompat.getFont(map.context, R.font.iransansnumber)
            addressDetail.typeface =
                ResourcesCompat.getFont(map.context, R.font.iransansnumber)
            lastSeen.typeface =
                ResourcesCompat.getFont(map.context, R.font.iransansnumber)
            speed.typeface =
                ResourcesCompat.getFont(map.context, R.font.iransansnumber)

        }
        // Speed is shown exactly as its toString renders it, with no unit or rounding.
        speed.text = device.data?.speed.toString()
        lastSeen.text = TimeConverter.calculateTimeDifference(map.context,
            endDateTimeString = device.data?.fixedAt ?: "")
        // The coordinates are joined with a comma and no space, for example "35.7,51.4".
        coordinates.text = "${device.data?.location?.latitude},${device.data?.location?.longitude}"
        buttonController(submitRouting, submitCommand, imgMyLocation, map.context)
        // The status badge is set after the buttons are wired, and neither step depends on the
        // other.
        deviceStatus(deviceStatus, backgroundDeviceStatus)
        // The address is only resolved in the background once the user asks for it
        address.setOnClickListener {
            // The spinner replaces the tappable address while the lookup runs. The coroutine block
            // receives the progress bar and the detail views, so it is the only code that can
            // change them afterwards.
            progressBar.visibility = View.VISIBLE
            address.visibility = View.GONE
            // The block runs on Dispatchers.IO, so any view updates it makes must be moved back to
            // the main thread.
            GlobalScope.launch(
                context = Dispatchers.IO,
                block = DevicesLocationInfoWindowsOnOpenClosure1x1(
                    this, progressBar, groupAddress,
                    addressDetail
                )
            )
        }
        // close() removes the popup from the map and then calls onClose.
        closeInMapWindows.setOnClickListener {
            close()
        }
    }

    /**
     * Each listener reads this.device only when it is clicked, so it uses the snapshot held by
     * this window.
     */
    fun buttonController(
        submitRouting: Button,
        submitCommand: Button,
        imgMyLocation: ImageView,
        context: Context,
    ) {
        // The latitude and longitude are passed as strings, so missing location data arrives as
        // the text "null".
        submitRouting.setOnClickListener {
            IntentController.intentToAllNavigationApplication(
                context, this.device.data?.location?.latitude.toString(),
                this.device.data?.location?.longitude?.toString()
            )
        }
        // A missing coordinate falls back to 0.0. The camera animates to zoom level 18 with the
        // default speed.
        imgMyLocation.setOnClickListener {
            map.controller.animateTo(
                GeoPoint(
                    this.device.data?.location?.latitude ?: 0.0,
                    this.device.data?.location?.longitude ?: 0.0
                ),
                18.0,
                null
            )
            // The popup is closed so it does not cover the point the map just moved to.
            close()
        }
        // DeviceOptionsActivity is started in its "Command" mode, with the device passed as a JSON
        // string rather than a Parcelable.
        submitCommand.setOnClickListener {
            // DevicesLocationResult is copied field by field into the DevicesData shape. A null id
            // becomes -1. A missing device type still yields a DevicesTypeInfo, with an empty icon
            // list and an empty name.
            val device: DevicesData = DevicesData(
                id = this.device.id ?: -1,
                activatedAt = this.device.activated_at,
                serial = this.device.serial,
                name = this.device.name,
                mobile = this.device.mobile,
                expiration = this.device.expiration,
                icon = this.device.icon,
                createdAt = this.device.created_at,
                imei = this.device.imei,
                expiredAt = this.device.expired_at,
                remarks = this.device.remarks,
                updatedAt = this.device.updated_at,
                deviceType = DevicesTypeInfo(
                    createdAt = this.device.deviceType?.createdAt,
                    icons = this.device.deviceType?.icons ?: arrayListOf(),
                    id = this.device.deviceType?.id,
                    name = this.device.deviceType?.name ?: "",
                    serial = this.device.deviceType?.serial,
                    updatedAt = this.device.deviceType?.updatedAt
                )
            )
            // The intent uses the map's context, the same one that resolved the strings and fonts
            // above.
            val intent = Intent(context, DeviceOptionsActivity::class.java)
            intent.putExtra("options", "Command")
            val deviceJson = JsonConverter.javaModelToJsonString(device)
            intent.putExtra("device", deviceJson)
            context.startActivity(intent)
        }
    }

    /**
     * The label and the background color are chosen from status.name. Both idle and parked use the
     * parked color, and no_data shares the offline color.
     */
    fun deviceStatus(
        deviceStatus: TextView,
        backgroundDeviceStatus: CardView,
    ) {

        when (this.device.data?.status?.name) {
            "online_idle" -> {
                // online_idle gets its own label but the parked_device_color background.
                deviceStatus.text = this.map.context.getString(R.string.online_idle)
                backgroundDeviceStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.parked_device_color
                    )
                )
            }

            "online_moving" -> {
                deviceStatus.text = this.map.context.getString(R.string.moving)
                backgroundDeviceStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.online_device_color
                    )
                )
            }

            "online_parked" -> {
                deviceStatus.text = this.map.context.getString(R.string.parked)
                backgroundDeviceStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.parked_device_color
                    )
                )
            }

            "no_data" -> {
                deviceStatus.text = this.map.context.getString(R.string.no_data)
                backgroundDeviceStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.offline_device_color
                    )
                )
            }

            else -> {
                // A null status or any unlisted name is shown as offline.
                deviceStatus.text = this.map.context.getString(R.string.offline)
                backgroundDeviceStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.offline_device_color
                    )
                )
            }

        }

    }

    /**
     * For a device that is not moving, the time view shows how long the current status has lasted.
     * The seconds are converted to minutes and then formatted into a days-style text. Moving
     * devices leave the layout's default text in place.
     */
    fun setTime(context: Context, time: TextView) {
        // A missing status or time counts as 0 seconds.
        if (this.device.data?.status?.name != "online_moving") {
            time.text = TimeConverter.minToCompleteDaysFormat(
                context,
                TimeConverter.secondsToMinutes(this.device.data?.status?.time?.toInt() ?: 0)
            )
        }
    }

    /**
     * Only an ignition value of exactly true shows the engine-on icon. Both false and null show
     * engine-off.
     */
    fun engineIcon(imgEngine: ImageView) {
        if (this.device.data?.attributes?.ignition == true)
            imgEngine.setImageResource(R.drawable.engine_on)
        else
            imgEngine.setImageResource(R.drawable.engine_off)
    }

    fun satteliteIcon(imgSattelite: ImageView) {
        // The satellite icon needs two things: a non-null satellite count and a data type equal to
        // "gps". Failing either one hides the icon.
        if (this.device.data?.attributes?.satellites != null && this.device.data?.type == "gps") {
            imgSattelite.visibility = View.VISIBLE
        } else {
            imgSattelite.visibility = View.GONE
        }
    }

    /**
     * A voltage level hides or shows the icon, and the charge flag picks between the charging icon
     * set and the bar icon set.
     */
    fun batteryIcon(imgBatteryCharging: ImageView) {
        val voltageLevel = this.device.data?.attributes?.voltage_level
        if (voltageLevel != null) {
            imgBatteryCharging.visibility = View.VISIBLE
            if (this.device.data?.attributes?.charge == true) {
                // Charging levels 1 and 2 share one drawable, and level 0 maps to the
                // full-charging drawable. A level outside 0..6 leaves the view visible with
                // whatever image it already had.
                when (voltageLevel) {
                    0 -> imgBatteryCharging.setImageResource(R.drawable.rounded_battery_charging_full_24)
                    1 -> imgBatteryCharging.setImageResource(R.drawable.rounded_battery_charging_20_24)
                    2 -> imgBatteryCharging.setImageResource(R.drawable.rounded_battery_charging_20_24)
                    3 -> imgBatteryCharging.setImageResource(R.drawable.rounded_battery_charging_30_24)
                    4 -> imgBatteryCharging.setImageResource(R.drawable.rounded_battery_charging_60_24)
                    5 -> imgBatteryCharging.setImageResource(R.drawable.rounded_battery_charging_80_24)
                    6 -> imgBatteryCharging.setImageResource(R.drawable.baseline_battery_charging_full_24)
                }
            } else {

                // When not charging, levels 0 to 6 map one-to-one onto the bar drawables, for
                // example 3 to rounded_battery_3_bar_24.
                when (voltageLevel) {
                    0 -> imgBatteryCharging.setImageResource(R.drawable.rounded_battery_0_bar_24)
                    1 -> imgBatteryCharging.setImageResource(R.drawable.rounded_battery_1_bar_24)
                    2 -> imgBatteryCharging.setImageResource(R.drawable.rounded_battery_2_bar_24)
                    3 -> imgBatteryCharging.setImageResource(R.drawable.rounded_battery_3_bar_24)
                    4 -> imgBatteryCharging.setImageResource(R.drawable.rounded_battery_4_bar_24)
                    5 -> imgBatteryCharging.setImageResource(R.drawable.rounded_battery_5_bar_24)
                    6 -> imgBatteryCharging.setImageResource(R.drawable.rounded_battery_full_24)
                }
            }
        } else {
            imgBatteryCharging.visibility = View.GONE
        }
    }

    /**
     * This method covers the opposite case from batteryIcon. It shows its icon only when no
     * voltage level is reported and charge is true, so the two views are never both visible.
     */
    fun chargeIcon(imgCharge: ImageView) {
        val voltageLevel = this.device.data?.attributes?.voltage_level
        if (voltageLevel == null) {
            if (this.device.data?.attributes?.charge == true) {
                imgCharge.visibility = View.VISIBLE
            } else {
                imgCharge.visibility = View.GONE
            }
        } else {
            imgCharge.visibility = View.GONE
        }
    }

    /**
     * Signal strength 0 to 4 picks the matching bar drawable. Any other non-null value shows the
     * view with its previous image.
     */
    fun signalIcon(imgSignal: ImageView) {
        if (this.device.data?.attributes?.gsm_signal_strength != null) {
            imgSignal.visibility = View.VISIBLE
            when (this.device.data?.attributes?.gsm_signal_strength) {
                0 -> imgSignal.setImageResource(R.drawable.rounded_signal_cellular_0_bar_24)
                1 -> imgSignal.setImageResource(R.drawable.rounded_signal_cellular_1_bar_24)
                2 -> imgSignal.setImageResource(R.drawable.rounded_signal_cellular_2_bar_24)
                3 -> imgSignal.setImageResource(R.drawable.rounded_signal_cellular_3_bar_24)
                4 -> imgSignal.setImageResource(R.drawable.rounded_signal_cellular_4_bar_24)
            }
        } else {
            imgSignal.visibility = View.GONE
        }
    }

    /**
     * Nothing is released when the window closes. The listeners stay on the views and are
     * reassigned on the next onOpen.
     */
    override fun onClose() {
    }
}
