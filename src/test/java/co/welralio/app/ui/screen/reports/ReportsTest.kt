package co.welralio.app.ui.screen.reports

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ActivityScenario
import co.welralio.app.AppRun
import co.welralio.app.ui.screen.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.osmdroid.views.overlay.Polyline
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The reports' jobs, each from the app's start (log in, the Account tab, the report) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ReportsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val run = AppRun(compose)

    private var scenario: ActivityScenario<Activity>? = null

    @After
    fun stop() {
        scenario?.close()
        run.stop()
    }

    private fun visible(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(matcher: SemanticsMatcher) =
        run.waitUntil { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun click(matcher: SemanticsMatcher, index: Int = 0) {
        waitFor(matcher)
        compose.onAllNodes(matcher)[index].performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun click(text: String) = click(hasText(text) and hasClickAction())

    /** Logs in as demo, opens the Account tab ([onAccountTab] runs there) and its report [menu]: the report's filter sheet opens ([filter]). */
    private fun openReport(menu: String, filter: Boolean = true, onAccountTab: () -> Unit = {}) {
        run.start()
        compose.onNodeWithText("Username").also { run.waitUntil { visible("Username") } }.performTextInput("demo")
        compose.onNodeWithText("Password").performTextInput("demo1234")
        click("Login")
        val main = run.nextStarted()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        scenario = ActivityScenario.launch(main)
        click("Account tab")
        waitFor(hasScrollAction())
        onAccountTab()
        repeat(20) {
            if (visible(menu)) return@repeat
            compose.onAllNodes(hasScrollAction())[0].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 300f) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.mainClock.advanceTimeBy(100)
        }
        click(menu)
        if (filter) waitFor(hasText("Search") and hasClickAction())
    }

    /** Clicks the last of the nodes that match: the report's sheet and menus lie over the tabs (Monitor, Account) below. */
    private fun clickLast(matcher: SemanticsMatcher) {
        waitFor(matcher)
        compose.onAllNodes(matcher).run { get(fetchSemanticsNodes().size - 1) }.performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Chooses [device] in the filter sheet's device menu. */
    private fun chooseDevice(device: String) {
        // the menu's item, in the menu's own window over the screen's lists
        val roots = compose.onAllNodes(isRoot()).fetchSemanticsNodes().map { it.root }
        val item = hasText(device) and hasClickAction() and SemanticsMatcher("in a new window") { it.root !in roots }
        waitFor(hasText("Search") and hasClickAction())
        val sheet = compose.onAllNodes(hasText("Search") and hasClickAction()).fetchSemanticsNodes().last().root
        clickLast(hasText("All devices") and hasClickAction() and SemanticsMatcher("in the filter sheet") { it.root == sheet })
        clickLast(item)
    }

    /** Picks the Persian date [year]/[month]/[day] in the open date picker, with its + and - buttons, and confirms it. */
    private fun pickDate(year: Int, month: Int, day: Int) {
        waitFor(hasText("+") and hasClickAction())
        for (part in 0..2) {
            while (true) {
                val texts = run.texts()
                val plus = texts.indexOf("+")
                val current = texts[plus + 1 + 3 * part].toInt()
                val target = listOf(year, month, day)[part]
                if (current == target) break
                click(hasText(if (current < target) "+" else "-") and hasClickAction(), part)
                run.waitUntil { run.texts().let { it[it.indexOf("+") + 1 + 3 * part].toInt() != current } }
            }
        }
        clickLast(hasText("Ok") and hasClickAction())
    }

    /** The map views on the screen. */
    private fun maps(): List<MapView> {
        val found = mutableListOf<MapView>()
        scenario!!.onActivity { activity ->
            fun search(view: View) {
                if (view is MapView) found += view
                if (view is ViewGroup) (0 until view.childCount).forEach { search(view.getChildAt(it)) }
            }
            search(activity.window.decorView)
        }
        return found
    }

    @Test
    fun tripsOfADeviceAreChartedAndListedAndACardShowsItsRoute() {
        openReport("Trips")
        chooseDevice("Taxi 12")
        clickLast(hasText("Search") and hasClickAction())
        // Taxi 12 drove twice on one day and once on the next
        run.waitUntil { visible("Total trips: 3") }
        click(hasText("Covered distance", substring = true) and hasClickAction())
        run.waitUntil { maps().any { map -> map.overlays.any { it is Polyline && it.id == "PolyLine" } } }
        val route = maps().flatMap { it.overlays }.filterIsInstance<Polyline>().single { it.id == "PolyLine" }
        assertEquals(3, route.actualPoints.size)
    }

    @Test
    fun aDeviceListThatTheServerRefusesShowsItsMessage() {
        // the stand-in no longer knows demo (1): it refuses demo's device list (403, "Access denied.")
        openReport("Trips") { run.backend.user(1)!!.addProperty("id", 9) }
        run.waitUntil { visible("Access denied.") }
    }

    @Test
    fun stopsOfADeviceAreListedAndACardShowsTheStopOnTheMap() {
        openReport("Stops")
        chooseDevice("Taxi 12")
        clickLast(hasText("Search") and hasClickAction())
        // parked before and after its trips, stopped with the engine on between them
        run.waitUntil { compose.onAllNodes(hasText("Park")).fetchSemanticsNodes().size == 3 }
        click(hasText("Stop", substring = true) and hasText("1402/12/20 08:50", substring = true) and hasClickAction())
        run.waitUntil { maps().any { map -> map.overlays.any { it is Marker && it.id == "Locator" } } }
        val stop = maps().flatMap { it.overlays }.filterIsInstance<Marker>().single { it.id == "Locator" }
        assertEquals(35.72, stop.position.latitude, 1e-6)
        assertEquals(51.37, stop.position.longitude, 1e-6)
    }

    @Test
    fun routingDetailsListThePositionsFilterThemAndShowOneOnTheMap() {
        openReport("Routing", filter = false)
        // the latest positions of all devices come first, before any filter
        run.waitUntil { visible("1402/12/21 10:30") && visible("1402/12/20 12:20") }
        click(hasContentDescription("Filter") and hasClickAction())
        chooseDevice("Taxi 12")
        clickLast(hasText("All") and hasClickAction())
        clickLast(hasText("LBS") and hasClickAction())
        clickLast(hasText("Search") and hasClickAction())
        run.waitUntil { visible("1402/12/20 09:10") && !visible("1402/12/21 10:30") && !visible("1402/12/20 12:20") }
        click(hasText("1402/12/20 09:10", substring = true) and hasClickAction())
        run.waitUntil { maps().any { map -> map.overlays.any { it is Marker && it.id == "Locator" } } }
        val point = maps().flatMap { it.overlays }.filterIsInstance<Marker>().single { it.id == "Locator" }
        assertEquals(35.72, point.position.latitude, 1e-6)
        assertEquals(51.37, point.position.longitude, 1e-6)
    }

    /** Opens the speed report and searches Taxi 12's speeds of the Persian day [year]/[month]/[day]. */
    private fun searchTaxi12Speeds(year: Int, month: Int, day: Int) {
        openReport("Speed")
        chooseDevice("Taxi 12")
        clickLast(hasText("Selecting", substring = true) and hasClickAction())
        pickDate(year, month, day)
        run.waitUntil { visible("$year/$month/$day") }
        clickLast(hasText("Search") and hasClickAction())
    }

    /** The speeds that the report's view model charted. */
    private fun chartedSpeeds() =
        destinationViewModels().filterIsInstance<ReportsViewModel>().single().getUiState().value.speedsForChart.values.flatten()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun speedsOfOneDayAreChartedWithTheSpeedCriterionAsAThresholdLine() {
        // Taxi 12 has positions on 1402/12/20 and on the day after
        searchTaxi12Speeds(1402, 12, 20)
        run.waitUntil { thresholdLineRows() > 0 }
        val charted = chartedSpeeds()
        assertEquals(setOf("2024-03-10"), charted.map { it.fixedAt!!.take(10) }.toSet())
    }

    @Test
    fun theThirtyFirstOfAThirtyOneDayMonthIsAskedForAsThatDay() {
        // 1403/02/31 is 20 May 2024 (no 31 February to clamp to)
        val positions = run.backend.store.getAsJsonArray("report_positions")
        positions.add(positions[0].deepCopy().asJsonObject.apply { addProperty("id", 99); addProperty("fixed_at", "2024-05-20 10:00:00") })
        searchTaxi12Speeds(1403, 2, 31)
        run.waitUntil { chartedSpeeds().isNotEmpty() }
        assertEquals(listOf("2024-05-20 10:00:00"), chartedSpeeds().map { it.fixedAt })
    }

    /** The view models of the main screen's destinations (each kept by its navigation's back stack entry). */
    private fun destinationViewModels(): List<ViewModel?> {
        var found = emptyList<ViewModel?>()
        scenario!!.onActivity { activity ->
            fun ViewModelStore.models() = keys().map { get(it) }
            val navigation = (activity as ComponentActivity).viewModelStore.models().single { it!!.javaClass.simpleName == "NavControllerViewModel" }!!
            val stores = navigation.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navigation) as Map<*, *>
            found = stores.values.flatMap { (it as ViewModelStore).models() }
        }
        return found
    }

    /** The rows of the drawn screen that the threshold line's colour crosses for most of the chart's width. */
    private fun thresholdLineRows(): Int {
        var rows = 0
        scenario!!.onActivity { activity ->
            val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            rows = (0 until bitmap.height).count { y -> (0 until bitmap.width).count { x -> bitmap.getPixel(x, y) == 0xFFE48A94.toInt() } > bitmap.width / 2 }
        }
        return rows
    }
}
