package co.welralio.app.ui.screen.base.devices.live

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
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
import co.welralio.app.ui.screen.base.devices.DeviceOptionsActivity
import co.welralio.app.utils.json.JsonConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Live tracking of one device (device option "Location"), after logging in from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LiveLocationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val run = AppRun(compose)
    private var scenario: ActivityScenario<Activity>? = null

    @After
    fun stop() {
        scenario?.close()
        run.stop()
    }

    private fun visible(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun click(matcher: SemanticsMatcher, index: Int = 0) {
        run.waitUntil { compose.onAllNodes(matcher).fetchSemanticsNodes().size > index }
        compose.onAllNodes(matcher)[index].performSemanticsAction(SemanticsActions.OnClick)
    }

    /** The map buttons, top down: refresh, layers, zoom in, zoom out (the last four such nodes: the login screen is still there). */
    private fun mapButton(index: Int) {
        val buttons = hasContentDescription("contentDescription") and hasClickAction()
        click(buttons, compose.onAllNodes(buttons).fetchSemanticsNodes().size - 4 + index)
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

    /** Where the tracker of device 1 reports itself now. */
    private fun moveDevice(lat: Double, lng: Double) {
        run.backend.device(1)!!.getAsJsonObject("data").getAsJsonObject("location").apply {
            addProperty("latitude", lat)
            addProperty("longitude", lng)
        }
    }

    private fun logIn() {
        run.start()
        compose.onNodeWithText("Username").also { run.waitUntil { visible("Username") } }.performTextInput("demo")
        compose.onNodeWithText("Password").performTextInput("demo1234")
        click(hasText("Login") and hasClickAction())
        assertEquals(MainActivity::class.java.name, run.nextStarted().component?.className)
    }

    @Test
    fun theLocationOptionTracksTheDeviceLive() {
        logIn()
        // the device option "Location" hands the device on to the live map
        val device = JsonConverter.javaModelToJsonString(JsonConverter.jsonStringConvertToDevicesData(run.backend.device(1).toString())!!)
        val options = ActivityScenario.launch<Activity>(Intent(ApplicationProvider.getApplicationContext(), DeviceOptionsActivity::class.java)
            .putExtra("options", "Location").putExtra("device", device))
        var intent = run.nextStarted()
        while (intent.component?.className != Act_LiveLocation::class.java.name) intent = run.nextStarted()
        options.close()
        assertEquals("1", intent.getStringExtra("idDevice"))
        scenario = ActivityScenario.launch(intent)

        run.waitUntil { markerAt(35.7219, 51.3347) }
        assertEquals("Taxi 12", marker()!!.title)
        // the tracker moves: the next poll moves the marker
        moveDevice(35.7300, 51.3400)
        run.waitUntil { markerAt(35.7300, 51.3400) }
        // refresh asks at once, before the next poll is due
        moveDevice(35.7400, 51.3500)
        mapButton(0)
        run.waitUntil(timeoutMs = 4000) { markerAt(35.7400, 51.3500) }

        // a tap on the marker opens the device's info window, without the command button
        val current = marker()!!
        val map = map()!!
        val listener = Marker::class.java.getDeclaredField("mOnMarkerClickListener").apply { isAccessible = true }
        (listener.get(current) as Marker.OnMarkerClickListener).onMarkerClick(current, map)
        run.waitUntil { current.isInfoWindowShown }
        val window = current.infoWindow.view
        assertEquals("Taxi 12", window.findViewById<TextView>(R.id.TxtWindowsDeviceName)!!.text.toString())
        assertEquals(View.GONE, window.findViewById<View>(R.id.Button_WindowsCommand)!!.visibility)

        // zoom in and out by one level; the layers sheet lists the layers
        val zoom = map.zoomLevelDouble
        mapButton(2)
        run.waitUntil { Math.abs(map.zoomLevelDouble - (zoom + 1)) < 0.01 }
        mapButton(3)
        run.waitUntil { Math.abs(map.zoomLevelDouble - zoom) < 0.01 }
        mapButton(1)
        click(hasText("Faradid map day") and hasClickAction())
        assertEquals("Faradid", map.tileProvider.tileSource.name())
    }

    @Test
    fun anotherUsersDeviceIsNotTracked() {
        // device 1 changes hands: the server refuses its position to demo
        run.backend.device(1)!!.addProperty("user_id", 2)
        logIn()
        scenario = ActivityScenario.launch(Intent(ApplicationProvider.getApplicationContext(), Act_LiveLocation::class.java).putExtra("idDevice", "1"))
        run.waitUntil { map() != null }
        val end = System.currentTimeMillis() + 3000
        run.waitUntil { System.currentTimeMillis() > end }
        assertNull(marker())
    }
}
