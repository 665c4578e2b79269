package co.welralio.app.ui.screen.base.history

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import co.welralio.app.AppRun
import co.welralio.app.R
import co.welralio.app.ui.screen.MainActivity
import co.welralio.app.utils.calender.source.RootDateConverter
import co.welralio.app.utils.osm.CustomRadiusMarkerCluster
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The History tab's jobs, each from the app's start (log in, then the History tab) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HistoryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val run = AppRun(compose)

    private var scenario: ActivityScenario<Activity>? = null

    /** The icon buttons of the login screen, which stays under the main screen. */
    private var loginIcons = 0
    private val iconButton = hasClickAction() and hasContentDescription("contentDescription")

    @After
    fun stop() {
        scenario?.close()
        run.stop()
    }

    private fun waitFor(matcher: SemanticsMatcher) =
        run.waitUntil { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun click(matcher: SemanticsMatcher, index: Int = 0) {
        waitFor(matcher)
        compose.onAllNodes(matcher)[index].performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun click(text: String) = click(hasText(text) and hasClickAction())

    private fun visible(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** Logs in as demo and opens the History tab ([onMonitor] runs on the Monitor tab before it). */
    private fun openHistory(onMonitor: () -> Unit = {}) {
        run.start()
        run.waitUntil { visible("Username") }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("demo")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("demo1234")
        loginIcons = compose.onAllNodes(iconButton).fetchSemanticsNodes().size
        click("Login")
        scenario = ActivityScenario.launch(run.nextStarted())
        scenario!!.onActivity { assertTrue(it is MainActivity) }
        onMonitor()
        click("History tab")
        waitFor(hasContentDescription("Search"))
        run.waitUntil { !visible("Barrier tab") } // the Monitor tab has gone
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

    private fun polyline(id: String) = map().overlays.filterIsInstance<Polyline>().firstOrNull { it.id == id }

    private fun markers(id: String) = map().overlays.filterIsInstance<Marker>().filter { it.id == id }

    /** Picks [date] (Gregorian) in the date field [field] (0 from, 1 to): its Persian date picker, then the time. */
    private fun pickDate(field: Int, date: LocalDate) {
        click(iconButton, loginIcons + field)
        waitFor(hasText("+") and hasClickAction())
        val today = LocalDate.now().let { RootDateConverter.gregorian_to_jalali(it.year, it.monthValue, it.dayOfMonth) }
        val target = RootDateConverter.gregorian_to_jalali(date.year, date.monthValue, date.dayOfMonth)
        (0..2).forEach { part ->
            var day = if (part == 2) minOf(today[2], 31) else today[part]
            while (day != target[part]) {
                click(hasText(if (day < target[part]) "+" else "-") and hasClickAction(), part)
                day += if (day < target[part]) 1 else -1
            }
        }
        click("Ok")
        click("Submit")
    }

    @Test
    fun aDeviceListThatTheServerRefusesShowsItsMessage() {
        // the stand-in no longer knows demo (1): it refuses demo's device list (403, "Access denied.")
        openHistory { run.backend.user(1)!!.addProperty("id", 9) }
        run.waitUntil { visible("Access denied.") }
    }

    /** Taxi 12's route of 1 May 2024 (its seeded positions): picked, searched and drawn. */
    private fun showTheRoute() {
        openHistory()
        click("All devices")
        click("Taxi 12")
        pickDate(0, LocalDate.of(2024, 4, 30))
        pickDate(1, LocalDate.of(2024, 5, 2))
        click(hasContentDescription("Search"))
        run.waitUntil { polyline("PolyLine")?.actualPoints?.size == 61 }
    }

    /** Taps [marker] as the map hands it a tap, and waits for its info window's address. */
    private fun openInfoWindow(marker: Marker): View {
        val listener = Marker::class.java.getDeclaredField("mOnMarkerClickListener").apply { isAccessible = true }
        (listener.get(marker) as Marker.OnMarkerClickListener).onMarkerClick(marker, map())
        val view = marker.infoWindow.view
        run.waitUntil { view.findViewById<TextView>(R.id.Txt_Address)!!.text.isNotEmpty() }
        return view
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun aDevicesRouteForADateRangePlaysBackOnTheMap() {
        showTheRoute()
        // start and finish markers at the route's ends
        assertEquals(2, map().overlays.filterIsInstance<Marker>().count { it.id == "PolyLine" })
        waitFor(hasText("Covered distance", substring = true))
        // the marker of the route's first point, before the slider moves it (as a user sees it drawn first)
        run.waitUntil { markers("CurrentLocation").isNotEmpty() }
        // the slider moves the current-position marker and shows that point's speed
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[0]
            .performSemanticsAction(SemanticsActions.SetProgress) { it(10f) }
        run.waitUntil { markers("CurrentLocation").isNotEmpty() && visible("95 km/h") }
        // playback speed, then play: the marker moves on along the route
        click("2x")
        click("4x")
        waitFor(hasText("4x"))
        val before = markers("CurrentLocation").single().position
        click(iconButton, loginIcons)
        run.waitUntil { markers("CurrentLocation").singleOrNull()?.position?.let { it != before } == true }
    }

    @Test
    fun stopsAlertsAndDotsShowWithTheirInfoWindows() {
        showTheRoute()
        click("Display stoped per minutes")
        run.waitUntil { markers("Stops").size == 2 }
        val stop = openInfoWindow(markers("Stops").first())
        assertEquals("Stop", stop.text(R.id.Txt_TypeStop))
        assertEquals("Azadi Square, Tehran", stop.text(R.id.Txt_Address))
        assertEquals("10 minutes ", stop.text(R.id.Txt_Time))

        click("Display alert")
        run.waitUntil { markers("Alert").size == 1 }
        val alert = openInfoWindow(markers("Alert").single())
        assertEquals("Unauthorized speed", alert.text(R.id.Txt_TypeAlert))

        click("Display dote")
        run.waitUntil { map().overlays.filterIsInstance<CustomRadiusMarkerCluster>().singleOrNull()?.getItems()?.size == 61 }
        val dot = openInfoWindow(map().overlays.filterIsInstance<CustomRadiusMarkerCluster>().single().getItems()[10])
        run.waitUntil { dot.text(R.id.Txt_Speed) == "95" }
        // hidden again
        click("Display stoped per minutes")
        run.waitUntil { markers("Stops").isEmpty() }
    }

    @Test
    fun thePossibleRouteOfATripFromTheTripsList() {
        showTheRoute()
        click("Display possible route")
        // the trips list: a card each
        val trip = hasClickAction() and hasText("1403/02/12 07:", substring = true)
        waitFor(trip)
        assertEquals(2, compose.onAllNodes(trip).fetchSemanticsNodes().size)
        click(hasClickAction() and hasText("07:00", substring = true))
        // that trip alone, and its route matched onto the road as a dashed line
        run.waitUntil { polyline("SnapMap")?.actualPoints?.size == 21 && polyline("PolyLine")?.actualPoints?.size == 21 }
        assertTrue(polyline("SnapMap")!!.outlinePaint.pathEffect != null)
    }

    @Test
    fun withoutADeviceOrWithoutPositionsNoRouteComes() {
        openHistory()
        click(hasContentDescription("Search"))
        waitFor(hasText("Device or time not selected"))
        // a device without positions yesterday: the list is empty
        click("All devices")
        click("Taxi 12")
        click("Yesterday")
        click(hasContentDescription("Search"))
        waitFor(hasText("Empty list"))
        assertTrue(polyline("PolyLine") == null)
    }
}
