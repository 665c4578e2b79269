package co.welralio.app.ui.screen.map

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import co.welralio.app.AppRun
import co.welralio.app.R
import co.welralio.app.ui.screen.MainActivity
import co.welralio.app.utils.json.JsonConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** One device on its own map (MapActivity, started by its intent), after logging in from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MapActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val run = AppRun(compose)
    private var scenario: ActivityScenario<Activity>? = null

    @After
    fun stop() {
        scenario?.close()
        run.stop()
    }

    private fun map(): MapView? {
        var found: MapView? = null
        scenario!!.onActivity { activity ->
            fun search(view: View) {
                if (view is MapView) found = view
                if (view is ViewGroup) (0 until view.childCount).forEach { search(view.getChildAt(it)) }
            }
            search(activity.window.decorView)
        }
        return found
    }

    private fun marker(): Marker? = map()?.overlays?.filterIsInstance<Marker>()?.firstOrNull { it.id == "MainPointMarker" }

    private fun markerAt(lat: Double, lng: Double) =
        marker()?.position?.let { Math.abs(it.latitude - lat) < 1e-6 && Math.abs(it.longitude - lng) < 1e-6 } == true

    /** Logs in from the app's start and opens Van 7 (device 2) on its map, as its intent does. */
    private fun openVan7() {
        run.start()
        compose.onNodeWithText("Username").also { run.waitUntil { compose.onAllNodes(hasText("Username")).fetchSemanticsNodes().isNotEmpty() } }
            .performTextInput("demo")
        compose.onNodeWithText("Password").performTextInput("demo1234")
        compose.onNode(hasText("Login") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(MainActivity::class.java.name, run.nextStarted().component?.className)
        val device = JsonConverter.jsonStringConvertToDevicesData(run.backend.device(2).toString())!!
        val intent = Intent(ApplicationProvider.getApplicationContext(), MapActivity::class.java)
            .putExtra("type", "map").putExtra("device", JsonConverter.javaModelToJsonString(device))
        scenario = ActivityScenario.launch(intent)
    }

    /** Taps the device's marker as the map hands it a tap: its info window. */
    private fun openInfoWindow(current: Marker): View {
        val listener = Marker::class.java.getDeclaredField("mOnMarkerClickListener").apply { isAccessible = true }
        (listener.get(current) as Marker.OnMarkerClickListener).onMarkerClick(current, map()!!)
        run.waitUntil { current.isInfoWindowShown }
        return current.infoWindow.view
    }

    @Test
    fun oneDeviceIsPolledOnItsMapWithItsAddressAndCommands() {
        openVan7()
        run.waitUntil { markerAt(35.6892, 51.3890) }
        // the tracker moves: the next poll of devices/2 moves the marker
        run.backend.device(2)!!.getAsJsonObject("data").getAsJsonObject("location").addProperty("latitude", 35.7000)
        run.waitUntil { markerAt(35.7000, 51.3890) }

        // a tap on the marker opens the info window: the address on demand, the commands of the device
        val window = openInfoWindow(marker()!!)
        assertEquals("Van 7", window.findViewById<TextView>(R.id.TxtWindowsDeviceName)!!.text.toString())
        window.findViewById<View>(R.id.Txt_ShowAddress)!!.performClick()
        val address = window.findViewById<TextView>(R.id.Txt_Address)!!
        run.waitUntil { address.text.isNotEmpty() }
        // the stand-in names the nearest known place
        assertEquals("Imam Khomeini Square, Tehran", address.text.toString())

        window.findViewById<View>(R.id.Button_WindowsCommand)!!.performClick()
        val command = run.nextStarted()
        assertEquals("co.welralio.app.ui.screen.base.devices.DeviceOptionsActivity", command.component?.className)
        assertEquals("Command", command.getStringExtra("options"))
        assertEquals(2, JsonConverter.jsonStringConvertToDevicesData(command.getStringExtra("device")!!)!!.id)
    }

    @Test
    fun anAddressThatCanNotBeLookedUpShowsTheErrorInsteadOfTheSpinner() {
        openVan7()
        run.waitUntil { markerAt(35.6892, 51.3890) }
        val window = openInfoWindow(marker()!!)
        run.backend.stop()
        window.findViewById<View>(R.id.Txt_ShowAddress)!!.performClick()
        run.waitUntil { window.findViewById<View>(R.id.ProgressBarInfoWindows)!!.visibility == View.GONE }
        assertEquals(View.VISIBLE, window.findViewById<View>(R.id.Linear_GroupedAddress)!!.visibility)
        assertEquals(window.context.getString(R.string.server_connection_error), window.findViewById<TextView>(R.id.Txt_Address)!!.text.toString())
    }
}
