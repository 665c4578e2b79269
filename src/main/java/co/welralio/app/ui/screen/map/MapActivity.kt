/*
 * Opens the map screen from an intent. It reads a type string and a JSON-encoded device, turns the
 * device into DevicesData when one is present, and passes both to MapScreen. MapScreen sits on a
 * full-size surface inside the app theme, and edge-to-edge drawing is switched on before the
 * content is set.
 */
package co.welralio.app.ui.screen.map

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.view.WindowCompat
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.map.screen.MapScreen
import co.welralio.app.ui.theme.MainApplicationTheme
import co.welralio.app.utils.json.JsonConverter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MapActivity : Hilt_MapActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the content draw behind the system bars, so the composables must handle the insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // get from bundle extras
        val type = intent.getStringExtra("type")
        val device = intent.getStringExtra("device")

        // Stays null when the device extra is absent or empty, and MapScreen receives null in that
        // case.
        var devicesModel: DevicesData? = null

        if (!device.isNullOrEmpty()) {
            devicesModel = JsonConverter.jsonStringConvertToDevicesData(device)
        }

        setContent {
            MainApplicationTheme {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = Color.Red
                ) {
                    // A missing type extra falls back to "map", but an empty string is passed
                    // through unchanged.
                    MapScreen(type ?: "map", devicesModel)
                }
            }
        }
    }
}


/**
 * Preview shows only the theme, with no content inside it.
 */
@Preview(showBackground = true)
@Composable
fun GreetingPreview5() {
    MainApplicationTheme {

    }
}
