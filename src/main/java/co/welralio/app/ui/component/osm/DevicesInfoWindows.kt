/*
 * Builds the osmdroid popup that opens over a tracked device on the map and fills it from one
 * ListDevices record. onOpen first closes every other info window on the same map, then looks up
 * each view in the inflated layout, writes the name, IMEI, coordinates and last fix time, and
 * hands individual views to the helper methods that choose status colours, battery, signal,
 * satellite and engine icons, and the click actions. The device record, map, type string and data
 * store are fixed at construction, and each helper reads the same device.data fields, so a missing
 * data block leads to defaults or hidden icons. Address lookup and the moving-device speed text
 * run later in GlobalScope coroutines.
 */
package co.welralio.app.ui.component.osm

import android.content.Context
import android.content.Intent
import android.util.Log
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
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.local.AppList
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.data.model.devices.DevicesTypeInfo
import co.welralio.app.data.model.devices_list.ListDevices
import co.welralio.app.data.repository.devices.RemoteDevicesRepository
import co.welralio.app.ui.screen.base.devices.DeviceOptionsActivity
import co.welralio.app.utils.calender.CalendarController
import co.welralio.app.utils.intent.IntentController
import co.welralio.app.utils.number.NumberController
import co.welralio.app.utils.time.TimeConverter

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.osmdroid.util.GeoPoint
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.infowindow.InfoWindow

/**
 * The popup is bound to one device for its whole life; a typeMap of "shareOrLive" gives a reduced
 * view, and null or any other value shows every control.
 */
class DevicesInfoWindows(
    internal val map: MapView,
    val device: ListDevices,
    internal val remoteDevicesRepository: RemoteDevicesRepository,
    private val typeMap: String? = null,
    private val dataStoreController: DataStoreController
) : InfoWindow(R.layout.devices_info_window, map) {
    override fun onOpen(item: Any?) {
        // Runs before any view is filled, so at most one device popup stays open on the map at a
        // time.
        closeAllInfoWindowsOn(mapView)

        // Every lookup is forced with !!, so a layout without one of these ids throws here before
        // anything is shown.
        val close = mView.findViewById<ImageView>(R.id.Img_CloseInfoMapWindows)!!
        val progressBarInfoWindows = mView.findViewById<ProgressBar>(R.id.ProgressBarInfoWindows)!!
        val deviceName = mView.findViewById<TextView>(R.id.TxtWindowsDeviceName)!!
        val deviceImei = mView.findViewById<TextView>(R.id.Txt_WindowsDeviceImei)!!
        val deviceStatus = mView.findViewById<TextView>(R.id.Txt_WindowsDeviceStatus)!!
        val backgroundDeviceStatus = mView.findViewById<CardView>(R.id.Card_WindowsDeviceStatus)!!
        val getAddress = mView.findViewById<TextView>(R.id.Txt_ShowAddress)!!
        val groupedAddress = mView.findViewById<LinearLayout>(R.id.Linear_GroupedAddress)!!
        val addressBox = mView.findViewById<LinearLayout>(R.id.Linear_AddressBox)!!
        val address = mView.findViewById<TextView>(R.id.Txt_Address)!!
        val coordinates = mView.findViewById<TextView>(R.id.Txt_Coordinates)!!
        val typeDevices = mView.findViewById<TextView>(R.id.Txt_TypeDevices)!!
        val deviceLastLocationTime = mView.findViewById<TextView>(R.id.Txt_WindowsLastPosition)!!
        val submitRouting = mView.findViewById<Button>(R.id.Button_WindowsRouting)!!
        val submitCommand = mView.findViewById<Button>(R.id.Button_WindowsCommand)!!
        val devicesTime = mView.findViewById<TextView>(R.id.Txt_DevicesTime)!!
        val unitTxt = mView.findViewById<TextView>(R.id.Txt_Unit)!!
        val imgSignalWindow = mView.findViewById<ImageView>(R.id.Img_Signal)!!
        val imgBatteryWindow = mView.findViewById<ImageView>(R.id.Img_Battery)!!
        val imgCharge = mView.findViewById<ImageView>(R.id.Img_BatteryCharging)!!
        val imgSattelite = mView.findViewById<ImageView>(R.id.Img_Sattelite)!!
        val imgEngine = mView.findViewById<ImageView>(R.id.Img_Engine)!!
        val imgMyLocation = mView.findViewById<ImageView>(R.id.Img_MyLocation)!!


        val context = map.context

        deviceName.text = device.name
        deviceImei.text = device.imei
        // The shared or live map mode drops the command button and the address box, leaving
        // routing and centring as the only actions.
        if (typeMap == "shareOrLive") {
            submitCommand.visibility = View.GONE
            addressBox.visibility = View.GONE
        }
        setTimeOrSpeed(context, devicesTime, unitTxt, dataStoreController)
        engineIcon(imgEngine)
        satteliteIcon(imgSattelite)
        batteryIcon(imgCharge)
        chargeIcon(imgBatteryWindow)
        signalIcon(imgSignalWindow)

        // Any locale tag list that lacks "en" switches the number-heavy fields to the
        // iransansnumber font; for example "fa-IR" matches this case and "en-US" does not.
        var currentLanguage = AppCompatDelegate.getApplicationLocales().toLanguageTags()
        if (!currentLanguage.contains("en")) {
            deviceImei.typeface = ResourcesCompat.getFont(context, R.font.iransansnumber)
            getAddress.typeface = ResourcesCompat.getFont(context, R.font.iransansnumber)
            coordinates.typeface = ResourcesCompat.getFont(context, R.font.iransansnumber)
            address.typeface = ResourcesCompat.getFont(context, R.font.iransansnumber)
            deviceLastLocationTime.typeface = ResourcesCompat.getFont(context, R.font.iransansnumber)
            typeDevices.typeface = ResourcesCompat.getFont(context, R.font.iransansnumber)
        }
        if (device.data?.type != null) {
            // Shows the label of the matching coordinate type ("null" when none matches)
            typeDevices.text = AppList.coordinateTypes.filter { it.key == device.data?.type }.values.firstOrNull().toString()
        }
        // A missing fix time is passed to the Persian date conversion as an empty string.
        deviceLastLocationTime.text = CalendarController.gregorianToPersian(device.data?.fixed_at ?:"",true)
        // Latitude and longitude are each rounded to six digits and joined with a comma; a missing
        // location becomes 0.0 for both before rounding.
        coordinates.text = NumberController.roundDoubleNumber6Digit(device.data?.location?.latitude ?: 0.0).toString() + "," + NumberController.roundDoubleNumber6Digit(device.data?.location?.longitude ?: 0.0)
        buttonController(submitRouting, submitCommand, imgMyLocation, context,typeMap)
        deviceStatus(deviceStatus, backgroundDeviceStatus)
        // Tapping the address link hides the link and shows the spinner at once on the main
        // thread, and then starts the background coroutine with the spinner and address views so
        // that it can fill them.
        getAddress.setOnClickListener { it ->
            progressBarInfoWindows.visibility = View.VISIBLE
            it.visibility = View.GONE
            GlobalScope.launch(Dispatchers.IO, block = DevicesInfoWindowsOnOpenClosure2x1(this, progressBarInfoWindows, groupedAddress, address))
        }

        // Closing only hides this popup through the osmdroid InfoWindow close call; the map
        // position is left as it is.
        close.setOnClickListener {
            this.close()
        }
    }

    /**
     * Attaches the three click actions; each handler reads the device fields when it is tapped,
     * not when the listener is set.
     */
    fun buttonController(
        submitRouting: Button,
        submitCommand: Button,
        imgMyLocation: ImageView,
        context: Context,
        typeMap : String? = null,
    ) {
        // Passes the device coordinates as text to the shared helper that offers navigation apps
        // for routing.
        submitRouting.setOnClickListener {
            IntentController.intentToAllNavigationApplication(
                context,
                device.data?.location?.latitude.toString(),
                device.data?.location?.longitude?.toString()
            )
        }

        // Zooms the map to level 18 over the device, falling back to 0.0 for a missing coordinate,
        // and then closes the popup so the marker stays in view.
        imgMyLocation.setOnClickListener {
            this.map.controller.animateTo(
                GeoPoint(
                    device.data?.location?.latitude ?: 0.0,
                    device.data?.location?.longitude ?: 0.0
                ),
                18.0,
                null
            )
            this.close()
        }

        // Copies the list record into the DevicesData shape that DeviceOptionsActivity reads: a
        // missing id becomes -1, a missing type name becomes an empty string and missing type
        // icons become an empty list.
        submitCommand.setOnClickListener {
            val devicesData = DevicesData(
                device.id ?: -1,
                device.name,
                device.icon,
                device.imei,
                device.remarks,
                device.serial,
                device.mobile,
                device.expiration,
                device.activated_at,
                device.expired_at,
                device.created_at,
                device.updated_at,
                DevicesTypeInfo(
                    device.deviceType?.id,
                    device.deviceType?.name ?: "",
                    device.deviceType?.serial,
                    device.deviceType?.icons ?: arrayListOf(),
                    device.deviceType?.createdAt,
                    device.deviceType?.updatedAt
                )
            )

            val intent = Intent(context, DeviceOptionsActivity::class.java)
            // The "options" extra set to "Command" selects the command screen, and the device
            // travels as Gson JSON in the "device" extra rather than as a Parcelable.
            intent.putExtra("options", "Command")
            val devices = Gson().toJson(devicesData)
            intent.putExtra("device", devices)
            context.startActivity(intent)
        }
    }

    /**
     * Maps the server status name to a label and a card colour; "online_idle" shares the parked
     * colour, and "no_data", unknown or null statuses share the offline colour.
     */
    fun deviceStatus(deviceStatus: TextView, backgroundDeviceStatus: CardView) {
        when (device.data?.status?.name) {
            "no_data" -> {
                deviceStatus.text = map.context.getString(R.string.no_data)
                backgroundDeviceStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.offline_device_color
                    )
                )
            }

            "online_parked" -> {
                deviceStatus.text = map.context.getString(R.string.parked)
                backgroundDeviceStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.parked_device_color
                    )
                )
            }

            "online_moving" -> {
                deviceStatus.text = map.context.getString(R.string.moving)
                backgroundDeviceStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.online_device_color
                    )
                )
            }

            "online_idle" -> {
                deviceStatus.text = map.context.getString(R.string.online_idle)
                backgroundDeviceStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.parked_device_color
                    )
                )
            }

            "offline" -> {
                deviceStatus.text = map.context.getString(R.string.offline)
                backgroundDeviceStatus.setBackgroundColor(
                    ContextCompat.getColor(
                        mView.context,
                        R.color.offline_device_color
                    )
                )
            }

            else -> {
                deviceStatus.text = map.context.getString(R.string.offline)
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
     * A moving device gets its text from a coroutine on the main dispatcher using the data store,
     * while every other status shows how long the device has been in that status, formatted by
     * TimeConverter.
     */
    fun setTimeOrSpeed(
        context: Context,
        time: TextView,
        unitText: TextView,
        dataStoreController: DataStoreController
    ) {
        if (device.data?.status?.name == "online_moving") {
            GlobalScope.launch(Dispatchers.Main, block = DevicesInfoWindowsSetTimeOrSpeedClosure(dataStoreController, this, time, unitText))
        } else {
            // The status time is converted with toInt, treated as seconds, turned into minutes and
            // formatted as days; a missing time counts as 0.
            time.text = TimeConverter.minToCompleteDaysFormat(
                context,
                TimeConverter.secondsToMinutes(
                    device.data?.status?.time?.toInt() ?: 0
                )
            )
        }
    }

    /**
     * Only an ignition value of exactly true shows the engine-on image; false or a missing value
     * shows engine off.
     */
    fun engineIcon(imgEngine: ImageView) {
        if (device.data?.attributes?.ignition == true) {
            imgEngine.setImageResource(R.drawable.engine_on)
        } else {
            imgEngine.setImageResource(R.drawable.engine_off)
        }
    }

    /**
     * The satellite icon needs both a reported satellite count and a data type equal to "gps"; any
     * other type hides it even when a count is present.
     */
    fun satteliteIcon(imgSattelite: ImageView) {
        if (device.data?.attributes?.satellites != null && device.data?.type ?: null == "gps") {
            imgSattelite.visibility = View.VISIBLE
        } else {
            imgSattelite.visibility = View.GONE
        }
    }

    /**
     * The view stays visible whenever a voltage level is reported, and the charge flag picks the
     * charging or plain image set. For example, level 4 with charge true gives the charging 60
     * image, and level 4 with charge false or null gives the four-bar image.
     */
    fun batteryIcon(imgBatteryCharging: ImageView) {
        if (device.data?.attributes?.voltage_level != null) {
            imgBatteryCharging.visibility = View.VISIBLE
            if (device.data?.attributes?.charge == true) {
                if (device.data?.attributes?.voltage_level == 0) {
                    imgBatteryCharging.setImageResource(R.drawable.rounded_battery_charging_full_24)
                }
                if (device.data?.attributes?.voltage_level == 1) {
                    imgBatteryCharging.setImageResource(R.drawable.rounded_battery_charging_20_24)
                }
                if (device.data?.attributes?.voltage_level == 2) {
                    imgBatteryCharging.setImageResource(R.drawable.rounded_battery_charging_20_24)
                }
                if (device.data?.attributes?.voltage_level == 3) {
                    imgBatteryCharging.setImageResource(R.drawable.rounded_battery_charging_30_24)
                }
                if (device.data?.attributes?.voltage_level == 4) {
                    imgBatteryCharging.setImageResource(R.drawable.rounded_battery_charging_60_24)
                }
                if (device.data?.attributes?.voltage_level == 5) {
                    imgBatteryCharging.setImageResource(R.drawable.rounded_battery_charging_80_24)
                }
                if (device.data?.attributes?.voltage_level == 6) {
                    imgBatteryCharging.setImageResource(R.drawable.baseline_battery_charging_full_24)
                }
            } else {
                // Plain levels go from 0 bars at level 0 to full at level 6, one image per level.
                if (device.data?.attributes?.voltage_level == 0) {
                    imgBatteryCharging.setImageResource(R.drawable.rounded_battery_0_bar_24)
                }
                if (device.data?.attributes?.voltage_level == 1) {
                    imgBatteryCharging.setImageResource(R.drawable.rounded_battery_1_bar_24)
                }
                if (device.data?.attributes?.voltage_level == 2) {
                    imgBatteryCharging.setImageResource(R.drawable.rounded_battery_2_bar_24)
                }
                if (device.data?.attributes?.voltage_level == 3) {
                    imgBatteryCharging.setImageResource(R.drawable.rounded_battery_3_bar_24)
                }
                if (device.data?.attributes?.voltage_level == 4) {
                    imgBatteryCharging.setImageResource(R.drawable.rounded_battery_4_bar_24)
                }
                if (device.data?.attributes?.voltage_level == 5) {
                    imgBatteryCharging.setImageResource(R.drawable.rounded_battery_5_bar_24)
                }
                if (device.data?.attributes?.voltage_level == 6) {
                    imgBatteryCharging.setImageResource(R.drawable.rounded_battery_full_24)
                }
            }
        } else {
            // A missing voltage level hides this view, and the charge flag is then handled only by
            // chargeIcon.
            imgBatteryCharging.visibility = View.GONE
        }
    }

    /**
     * Covers the opposite case to batteryIcon: it shows the view only when the device reports
     * charging without a voltage level, so at most one of the two battery helpers turns its view
     * on for a device.
     */
    fun chargeIcon(imgCharge: ImageView) {
        if (device.data?.attributes?.voltage_level == null && device.data?.attributes?.charge == true) {
            imgCharge.visibility = View.VISIBLE
        } else {
            imgCharge.visibility = View.GONE
        }
    }

    /**
     * A reported GSM strength makes the view visible, and values 0 to 4 each pick the matching bar
     * image; for example 3 gives the three-bar image. Any other non-null value leaves the view
     * visible with the image it already had.
     */
    fun signalIcon(imgSignal: ImageView) {
        if (device.data?.attributes?.gsm_signal_strength != null) {
            imgSignal.visibility = View.VISIBLE
            if (device.data?.attributes?.gsm_signal_strength == 0) {
                imgSignal.setImageResource(R.drawable.rounded_signal_cellular_0_bar_24)
            }
            if (device.data?.attributes?.gsm_signal_strength == 1) {
                imgSignal.setImageResource(R.drawable.rounded_signal_cellular_1_bar_24)
            }
            if (device.data?.attributes?.gsm_signal_strength == 2) {
                imgSignal.setImageResource(R.drawable.rounded_signal_cellular_2_bar_24)
            }
            if (device.data?.attributes?.gsm_signal_strength == 3) {
                imgSignal.setImageResource(R.drawable.rounded_signal_cellular_3_bar_24)
            }
            if (device.data?.attributes?.gsm_signal_strength == 4) {
                imgSignal.setImageResource(R.drawable.rounded_signal_cellular_4_bar_24)
            }
        } else {
            imgSignal.visibility = View.GONE
        }

    }

    /**
     * Nothing is released on close; the click listeners stay attached and are set again on the
     * next onOpen.
     */
    override fun onClose() {}
}
