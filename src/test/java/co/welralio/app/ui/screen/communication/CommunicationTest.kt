package co.welralio.app.ui.screen.communication

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import co.welralio.app.AppRun
import co.welralio.app.utils.calender.source.RootDateConverter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** Messages and notifications, each from the app's start: log in, the Account tab, then its counters. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CommunicationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val run = AppRun(compose)

    private var scenario: ActivityScenario<Activity>? = null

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

    private fun clickLast(text: String) {
        val matcher = hasText(text) and hasClickAction()
        waitFor(matcher)
        click(matcher, compose.onAllNodes(matcher).fetchSemanticsNodes().size - 1)
    }

    private fun visible(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** Logs in as demo and opens the Account tab's counter [counter] ("Messages" or "Notifications"). */
    private fun open(counter: String) {
        run.start()
        run.waitUntil { visible("Username") }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("demo")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("demo1234")
        click("Login")
        scenario = ActivityScenario.launch(run.nextStarted())
        click("Account tab")
        click(hasText("$counter:", substring = true) and hasClickAction())
    }

    private fun stored(name: String, id: Int) =
        run.backend.store.getAsJsonArray(name).map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }

    /** Picks [date] (Gregorian) in the first empty date field of the filter sheet: its Persian date picker. */
    private fun pickDate(date: LocalDate) {
        click(hasText("Selecting") and hasClickAction())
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
        run.waitUntil { compose.onAllNodes(hasText("+")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun messagesArePagedFilteredByDateMarkedReadAndDeleted() {
        open("Messages")
        run.waitUntil { visible("Welcome to the tracking service") && visible("Total: 3   Unread: 2") }
        assertFalse(visible("A message of another user"))

        run.cardButton("Van 7 was added", back = 1) // read
        run.waitUntil { stored("messages", 3)!!["read_at"].isJsonPrimitive && visible("Unread: 1") }
        // the Account tab's count follows it
        click(hasContentDescription("Back") and hasClickAction())
        click(hasText("Messages: 1") and hasClickAction())

        run.cardButton("subscription renews", back = 2) // delete
        click("Delete")
        run.waitUntil { stored("messages", 1) == null && !visible("subscription renews") && visible("Total: 2") }

        click(hasContentDescription("Filter"))
        pickDate(LocalDate.of(2024, 5, 2))
        pickDate(LocalDate.of(2024, 5, 2))
        click("Search")
        run.waitUntil { visible("Van 7 was added") && !visible("Welcome to the tracking service") }
    }

    @Test
    fun notificationsShowTheirPlaceFilterByDeviceAndAreMarkedReadAndDeleted() {
        open("Notifications")
        run.waitUntil { visible("Taxi 12 drove at 95 km/h") && visible("Total: 3   Unread: 2") }

        run.cardButton("Taxi 12 drove", back = 1) // location
        run.waitUntil { marker()?.position?.let { it.latitude == 35.7219 && it.longitude == 51.3347 } == true }

        run.cardButton("Van 7 switched", back = 2) // read
        run.waitUntil { stored("alerts", 2)!!["read_at"].isJsonPrimitive && visible("Unread: 1") }

        run.cardButton("Taxi 12 sent an SOS", back = 3) // delete
        click("Delete")
        run.waitUntil { stored("alerts", 3) == null && !visible("Taxi 12 sent an SOS") }

        click(hasContentDescription("Filter"))
        run.waitUntil { visible("Clear filter") }
        clickLast("All devices") // the sheet's, after the Monitor tab's
        click(hasText("Van 7") and hasClickAction() and hasAnyAncestor(isPopup())) // the sheet's menu, not the Monitor tab's list
        click("Search")
        run.waitUntil { visible("Van 7 switched") && !visible("Taxi 12 drove") }

    }

    @Test
    fun clearingTheFilterBringsBackTheRangeTabsWhichLoadTheirPeriod() {
        open("Messages")
        run.waitUntil { visible("Welcome to the tracking service") }
        click(hasContentDescription("Filter"))
        pickDate(LocalDate.of(2024, 5, 2)) // from only
        click("Search")
        run.waitUntil { visible("Van 7 was added") && !visible("Welcome to the tracking service") }

        click(hasContentDescription("Filter"))
        click("Clear filter")
        run.waitUntil { visible("This week") && visible("Welcome to the tracking service") } // the All tab again
        click("Today") // the seeded messages are from 2024
        run.waitUntil { !visible("Welcome to the tracking service") && !visible("Van 7 was added") }
    }

    @Test
    fun notificationSettingsAreSavedFromTheNotificationsSheet() {
        open("Notifications")
        val before = compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size
        click(hasContentDescription("Notification settings"))
        run.waitUntil { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size > before }
        compose.onAllNodes(isToggleable())[before].performSemanticsAction(SemanticsActions.OnClick) // acc_off on
        click("Register changes")
        run.waitUntil { visible("The notification settings were saved.") }
        assertEquals(true, run.backend.user(1)!!.getAsJsonObject("notification_settings")["acc_off"].asBoolean)
    }

    private fun marker(): Marker? {
        var found: MapView? = null
        scenario!!.onActivity { activity ->
            fun search(view: View) {
                if (view is MapView) found = view
                if (view is ViewGroup) (0 until view.childCount).forEach { search(view.getChildAt(it)) }
            }
            search(activity.window.decorView)
        }
        return found?.overlays?.filterIsInstance<Marker>()?.firstOrNull { it.id == "MainPointMarker" }
    }
}
