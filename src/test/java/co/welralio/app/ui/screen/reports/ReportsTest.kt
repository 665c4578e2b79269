package co.welralio.app.ui.screen.reports

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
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

    /** Logs in as demo, opens the Account tab and its report [menu]: the report's filter sheet opens. */
    private fun openReport(menu: String) {
        run.start()
        compose.onNodeWithText("Username").also { run.waitUntil { visible("Username") } }.performTextInput("demo")
        compose.onNodeWithText("Password").performTextInput("demo1234")
        click("Login")
        val main = run.nextStarted()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        scenario = ActivityScenario.launch(main)
        click("Account tab")
        waitFor(hasScrollAction())
        repeat(20) {
            if (visible(menu)) return@repeat
            compose.onAllNodes(hasScrollAction())[0].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 300f) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.mainClock.advanceTimeBy(100)
        }
        click(menu)
        waitFor(hasText("Search") and hasClickAction())
    }

    /** Clicks the last of the nodes that match: the report's sheet and menus lie over the tabs (Monitor, Account) below. */
    private fun clickLast(matcher: SemanticsMatcher) {
        waitFor(matcher)
        compose.onAllNodes(matcher).run { get(fetchSemanticsNodes().size - 1) }.performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Chooses [device] in the filter sheet's device menu. */
    private fun chooseDevice(device: String) {
        clickLast(hasText("All devices") and hasClickAction())
        run.waitUntil { compose.onAllNodes(hasText(device) and hasClickAction()).fetchSemanticsNodes().size > 1 }
        clickLast(hasText(device) and hasClickAction())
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
        click("Search")
        // Taxi 12 drove twice on one day and once on the next
        run.waitUntil { visible("Total trips: 3") }
        click(hasText("Covered distance", substring = true) and hasClickAction())
        run.waitUntil { maps().any { map -> map.overlays.any { it is Polyline && it.id == "PolyLine" } } }
        val route = maps().flatMap { it.overlays }.filterIsInstance<Polyline>().single { it.id == "PolyLine" }
        assertEquals(3, route.actualPoints.size)
    }
}
