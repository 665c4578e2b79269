/*
 * Reads an "options" string and an optional "device" JSON string from the launching intent. It
 * parses the JSON into a DevicesData once, before composing, and the composition captures that
 * value. It then renders exactly one option screen for the requested option inside the app theme.
 * "Location" instead hands off to the live-location activity, and any unmatched or missing option
 * falls back to the edit screen.
 */
package co.welralio.app.ui.screen.base.devices

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.live.Act_LiveLocation
import co.welralio.app.ui.screen.base.devices.screen.options.CommandDeviceScreen
import co.welralio.app.ui.screen.base.devices.screen.options.ConfigurationDeviceScreen
import co.welralio.app.ui.screen.base.devices.screen.options.EditDeviceScreen
import co.welralio.app.ui.screen.base.devices.screen.options.FenceDeviceScreen
import co.welralio.app.ui.screen.base.devices.screen.options.GroupDeviceChangeScreen
import co.welralio.app.ui.screen.base.devices.screen.options.ReminderDeviceScreen
import co.welralio.app.ui.screen.base.devices.screen.options.RenewDeviceScreen
import co.welralio.app.ui.screen.base.devices.screen.options.SellAndTransferDeviceScreen
import co.welralio.app.ui.screen.base.devices.screen.options.ShareDeviceScreen
import co.welralio.app.ui.theme.MainApplicationTheme
import co.welralio.app.utils.json.JsonConverter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DeviceOptionsActivity : Hilt_DeviceOptionsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off system-window fitting, so content draws edge to edge and the composed screens
        // must handle the status and navigation bar insets themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val receivedTypeData = intent.getStringExtra("options")
        val device = intent.getStringExtra("device")
        // Stays null when the "device" extra is absent or empty, so every screen below except
        // sell-and-transfer can receive a null model.
        var devicesModel: DevicesData? = null

        if (!device.isNullOrEmpty()) {
            devicesModel = JsonConverter.jsonStringConvertToDevicesData(device)
        }

        setContent {
            MainApplicationTheme {
                // A surface container using the 'background' color from the theme

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // The matches are exact and case-sensitive, so "renew" matches no branch and
                    // ends up in the final else with type "renew".
                    if (receivedTypeData == "Renew") {
                        RenewDeviceScreen(
                            type = receivedTypeData,
                            data = devicesModel
                        )
                    } else if (receivedTypeData == "SellAndTransfer") {
                        // This screen needs a non-null model, so without a parsed device nothing
                        // is drawn and only the background surface shows.
                        devicesModel?.let {
                            SellAndTransferDeviceScreen(
                                type = receivedTypeData,
                                deviceModel = it
                            )
                        }
                    } else if (receivedTypeData == "Edit") {
                        EditDeviceScreen(type = receivedTypeData, deviceModel = devicesModel)
                    } else if (receivedTypeData == "Delete") {

                    } else if (receivedTypeData == "ChangeGroup") {
                        GroupDeviceChangeScreen(
                            type = receivedTypeData,
                            data = devicesModel
                        )
                    } else if (receivedTypeData == "Fence") {
                        FenceDeviceScreen(type = receivedTypeData, deviceModel = devicesModel)
                    } else if (receivedTypeData == "Location") {
                        // This local intent shadows the activity's own intent property for the
                        // rest of the branch.
                        val intent = Intent(this@DeviceOptionsActivity, Act_LiveLocation::class.java)
                        // With no parsed device, the safe call yields null and toString() turns it
                        // into the text "null", which is what gets sent as "idDevice".
                        intent.putExtra("idDevice", devicesModel?.id.toString())
                        startActivity(intent)
                        // Closing this activity after the hand-off means Back from the
                        // live-location screen skips this screen.
                        finish()
                    } else if (receivedTypeData == "Command") {
                        CommandDeviceScreen(
                            receivedType = receivedTypeData,
                            devicesModel = devicesModel
                        )
                    } else if (receivedTypeData == "Share") {
                        ShareDeviceScreen(data = devicesModel)
                    } else if (receivedTypeData == "Setting") {
                        // "Setting" and "SettingManual" show the same configuration screen, which
                        // tells them apart only by the receivedType string passed in.
                        ConfigurationDeviceScreen(
                            receivedType = receivedTypeData,
                            devicesModel = devicesModel
                        )
                    } else if (receivedTypeData == "SettingManual") {
                        ConfigurationDeviceScreen(
                            receivedType = receivedTypeData,
                            devicesModel = devicesModel
                        )
                    } else if (receivedTypeData == "Reminder") {
                        ReminderDeviceScreen(data = devicesModel)
                    } else {
                        // A missing "options" extra becomes an empty type here, because this
                        // parameter does not accept null.
                        EditDeviceScreen(type = receivedTypeData ?: "", deviceModel = devicesModel)
                    }
                }
            }
        }
    }
}
