package co.welralio.app.ui.screen.base.monitor

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.SemanticsMatcher
import androidx.test.core.app.ActivityScenario
import co.welralio.app.AppRun
import co.welralio.app.MyApplication
import co.welralio.app.ui.screen.MainActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.MapEventsOverlay
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Monitor tab's jobs, each from the app's start (log in, then the Monitor tab) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class MonitorTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val run = AppRun(compose)

    @After
    fun stop() {
        scenario?.close()
        run.stop()
    }

    private fun waitFor(matcher: SemanticsMatcher) =
        run.waitUntil { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForText(text: String) = waitFor(hasText(text, substring = true))

    private fun click(matcher: SemanticsMatcher) {
        waitFor(matcher)
        compose.onAllNodes(matcher)[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun click(text: String) = click(hasText(text) and hasClickAction())

    private fun visible(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private var scenario: ActivityScenario<Activity>? = null

    /** Logs in as demo and shows the Monitor tab, with the devices on the map. */
    private fun openMonitor(): MapView {
        run.start()
        compose.onNodeWithText("Username").also { run.waitUntil { visible("Username") } }.performTextInput("demo")
        compose.onNodeWithText("Password").performTextInput("demo1234")
        click("Login")
        val main = run.nextStarted()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        scenario = ActivityScenario.launch(main)
        run.waitUntil { markers().size == 3 }
        click(hasContentDescription("Device management"))
        return map()
    }

    private fun map(): MapView {
        var found: MapView? = null
        scenario!!.onActivity { activity ->
            fun search(view: View) {
                if (view is MapView) found = view
                if (view is ViewGroup) (0 until view.childCount).forEach { search(view.getChildAt(it)) }
            }
            search(activity.window.decorView)
        }
        return found!!
    }

    private fun markers() = runCatching { map().overlays.filterIsInstance<Marker>().filter { it.id.toIntOrNull() != null } }
        .getOrDefault(emptyList())

    /** A tap on the map at ([x], [y]) pixels, as the map's event overlay gets it. */
    private fun tapMap(map: MapView, x: Float, y: Float) {
        val event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0)
        map.overlays.filterIsInstance<MapEventsOverlay>().first().onSingleTapConfirmed(event, map)
    }

    private fun mapControl(action: Int) = click(hasTestTag("MapController$action"))

    /** Chooses [device] in the device menu, which opens in its own window, after the screen's. */
    private fun chooseDevice(device: String) {
        click(hasText("All devices") and hasClickAction())
        waitFor(hasText("Default group") and hasClickAction().not())
        compose.onAllNodes(hasText(device) and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun theDevicesAreOnTheMapAndInTheListBySearchAndStatus() {
        val map = openMonitor()
        assertEquals(setOf("Taxi 12", "Van 7", "Truck A"), markers().map { it.title }.toSet())
        // the devices tab lists each group's devices; the status tabs filter them
        waitForText("Truck A")
        assertTrue(visible("Taxi 12") && visible("Van 7"))
        click(hasText("Offline") and hasClickAction())
        run.waitUntil { !visible("Taxi 12") }
        assertTrue(visible("Truck A") && !visible("Van 7"))
        click(hasText("Online") and hasClickAction())
        run.waitUntil { visible("Taxi 12") && visible("Van 7") && !visible("Truck A") }
        // the search over the map lists the matching devices; a tap moves the map there
        compose.onNode(hasSetTextAction() and hasText("Selecting device")).performTextInput("van")
        click(hasText("Van 7") and hasClickAction())
        run.waitUntil { Math.abs(map.mapCenter.latitude - 35.6892) < 0.001 && Math.abs(map.mapCenter.longitude - 51.3890) < 0.001 }
    }

    @Test
    fun aDeviceListThatTheServerRefusesShowsItsMessage() {
        openMonitor()
        // the stand-in no longer knows demo (1): it refuses demo's device list (403, "Access denied.")
        run.backend.user(1)!!.addProperty("id", 9)
        chooseDevice("Truck A")
        run.waitUntil { visible("Access denied.") }
    }

    @Test
    fun choosingOneDeviceListsOnlyThatDevice() {
        openMonitor()
        waitForText("Taxi 12")
        chooseDevice("Truck A")
        run.waitUntil { !visible("Taxi 12") }
        assertTrue(visible("Truck A"))
    }

    @Test
    fun aGroupIsAddedRenamedAndDeleted() {
        openMonitor()
        click("Group tab")
        waitFor(hasSetTextAction() and hasText("Group name"))
        compose.onNode(hasSetTextAction() and hasText("Group name")).performTextInput("Family")
        click(hasContentDescription("Register") and hasClickAction())
        waitForText("The group was added.")
        run.waitUntil { visible("Family") }
        assertTrue(run.backend.groups(1).any { it["name"].asString == "Family" })

        compose.onAllNodes(hasContentDescription("Edit") and hasClickAction())[1].performSemanticsAction(SemanticsActions.OnClick)
        waitFor(hasSetTextAction() and hasText("Family"))
        compose.onNode(hasSetTextAction() and hasText("Family")).performTextReplacement("Family cars")
        compose.onAllNodes(hasContentDescription("Register") and hasClickAction())[1].performSemanticsAction(SemanticsActions.OnClick)
        run.waitUntil { visible("Family cars") }
        assertTrue(run.backend.groups(1).any { it["name"].asString == "Family cars" })

        compose.onAllNodes(hasContentDescription("Delete") and hasClickAction())[1].performSemanticsAction(SemanticsActions.OnClick)
        run.waitUntil { !visible("Family cars") }
        assertFalse(run.backend.groups(1).any { it["name"].asString.startsWith("Family") })
    }

    /** Draws a triangle on the map and saves it as the barrier [name]. */
    private fun drawBarrier(map: MapView, name: String) {
        mapControl(444)
        mapControl(4)
        tapMap(map, 100f, 100f)
        tapMap(map, 200f, 100f)
        tapMap(map, 150f, 200f)
        mapControl(4)
        waitForText("Fence name")
        compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(hasAnyDescendant(hasText("Fence name"))))[0]
            .performTextInput(name)
        click("Register")
    }

    @Test
    fun aDrawnPolygonIsSavedAsABarrier() {
        val map = openMonitor()
        drawBarrier(map, "Home")
        waitForText("The geofence was added.")
        val fence = run.backend.geofences(1).single()
        assertEquals("Home", fence["name"].asString)
        assertEquals("polygon", fence["type"].asString)
        assertEquals(3, fence["shape"].asJsonArray.size())
        // the barrier tab lists it
        click("Barrier tab")
        waitForText("Home")
    }

    @Test
    fun aBarrierIsEditedAndDeletedInTheBarrierTab() {
        run.backend.store.getAsJsonArray("geofences").add(JsonParser.parseString(
            """{"id": 7, "user_id": 1, "type": "circle", "name": "School", "description": "", "color": "FF0000",
               "radius": 300.0, "center": {"latitude": 35.7, "longitude": 51.4}, "shape": [],
               "created_at": "2024-01-10 10:00:00", "updated_at": "2024-01-10 10:00:00"}"""
        ))
        openMonitor()
        click("Barrier tab")
        waitForText("School")
        // the pager keeps the group page too: the barrier's buttons are the last ones
        compose.onAllNodes(hasContentDescription("Edit") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Fence name")
        compose.onAllNodes(hasSetTextAction() and hasAnyAncestor(hasAnyDescendant(hasText("Fence name"))))[0]
            .performTextReplacement("Old school")
        click("Register")
        run.waitUntil { run.backend.geofences(1).single()["name"].asString == "Old school" }
        waitForText("Old school")
        compose.onAllNodes(hasContentDescription("Delete") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
        run.waitUntil { run.backend.geofences(1).isEmpty() }
    }

    @Test
    fun aNewBarrierIsAssignedToTheDevicesWithTheirAlerts() {
        val map = openMonitor()
        drawBarrier(map, "Depot")
        waitForText("Enter alert")
        click(hasText("Enter alert") and hasClickAction())
        click(hasText("گزارش", substring = true) and hasClickAction())
        val fenceId = run.backend.geofences(1).single()["id"].asInt
        run.waitUntil { run.backend.device(1)!!.getAsJsonArray("geofences").size() == 1 }
        val assigned = run.backend.device(1)!!.getAsJsonArray("geofences")[0].asJsonObject
        assertEquals(fenceId, assigned["id"].asInt)
        assertTrue(assigned["enter"].asBoolean)
        assertFalse(assigned["exit"].asBoolean)
    }

    @Test
    fun renewingAnExpiredDeviceOpensItsPaymentLink() {
        run.backend.device(2)!!.addProperty("expiration", "2020-01-01 00:00:00")
        MyApplication.showExpirationTimeDialog = true
        openMonitor()
        waitForText("Device expire alert")
        click("Yes")
        // the first activity started is the notification permission request of MainActivity
        var intent = run.nextStarted()
        while (intent.action != Intent.ACTION_VIEW) intent = run.nextStarted()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        val payment = run.backend.payments().single()
        assertEquals("https://pay.example/renew/${payment["id"].asInt}", intent.dataString)
        assertEquals(2, payment["device_id"].asInt)
        assertEquals(450000, payment["amount"].asInt)
        assertFalse(payment["paid"].asBoolean)
    }

    @Test
    fun choosingAMapLayerSwitchesTheMapTiles() {
        val map = openMonitor()
        assertEquals("open_street_map", map.tileProvider.tileSource.name())
        mapControl(0)
        waitForText("Map layers")
        click(hasText("Faradid map day", substring = true) and hasClickAction())
        run.waitUntil { map.tileProvider.tileSource.name() == "Faradid" }
    }
}
