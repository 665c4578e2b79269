package co.welralio.app.ui.screen.base.devices

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import co.welralio.app.AppRun
import co.welralio.app.ui.screen.MainActivity
import co.welralio.app.utils.json.JsonConverter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The Devices tab's jobs, each from the app's start (log in, then the Devices tab) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DevicesTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val run = AppRun(compose)

    private var scenario: ActivityScenario<Activity>? = null

    @After
    fun stop() {
        // (closes the main screen with the sheets and dialogs still open on it)
        scenario?.close()
        run.stop()
    }

    private fun waitFor(matcher: SemanticsMatcher) =
        run.waitUntil { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForText(text: String) = waitFor(hasText(text, substring = true))

    private fun visible(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** The card of the device [name] in the list (the Monitor tab, hidden under it, lists the devices too). */
    private fun card(name: String) = hasText(name) and hasText("IMEI: ", substring = true) and hasClickAction()

    private fun listed(name: String) = compose.onAllNodes(card(name)).fetchSemanticsNodes().isNotEmpty()

    /** Clicks the last node that [matcher] finds: the one in the window opened last (a sheet, a menu, a dialog). */
    private fun click(matcher: SemanticsMatcher) {
        waitFor(matcher)
        compose.onAllNodes(matcher).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun click(text: String) = click(hasText(text, substring = true) and hasClickAction())

    private fun field(label: String) = compose.onAllNodes(hasSetTextAction() and hasText(label)).onLast()

    /** Chooses [option] in the drop-down field [label] of a sheet. */
    private fun choose(label: String, option: String) {
        click("$label: ")
        click(hasText(option) and hasClickAction())
    }

    private fun device(id: Int) = run.backend.device(id)!!

    private fun items(name: String) = (run.backend.store.getAsJsonArray(name) ?: JsonArray()).map { it.asJsonObject }

    /** Logs in as [username] and opens the Devices tab, with its first page of devices. */
    private fun openDevices(username: String = "demo") {
        run.start()
        waitForText("Username")
        field("Username").performTextInput(username)
        field("Password").performTextInput("demo1234")
        click("Login")
        val main = run.nextStarted()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        scenario = ActivityScenario.launch(main)
        click("Devices tab")
        run.waitUntil(60_000) { listed("Taxi 12") }
    }

    @Test
    fun theListIsPagedSearchedAndFiltered() {
        // 30 more devices: the list asks for a second page as it is scrolled
        repeat(30) { n ->
            run.backend.store.getAsJsonArray("devices").add(device(3).deepCopy().apply {
                addProperty("id", 100 + n)
                addProperty("name", "Extra ${n + 1}")
                addProperty("imei", "86${n}")
            })
        }
        device(2).add("activated_at", null)
        openDevices()
        repeat(40) {
            if (!listed("Extra 30")) {
                compose.onAllNodes(hasScrollAction()).onLast().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 1500f) }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                compose.mainClock.advanceTimeBy(100)
            }
        }
        run.waitUntil { listed("Extra 30") }
        // the search asks the server for the devices whose name, IMEI or mobile has the words
        field("Search").performTextInput("taxi")
        run.waitUntil { listed("Taxi 12") && !listed("Truck A") && !listed("Extra 1") }
        field("taxi").performTextReplacement("")
        run.waitUntil { listed("Truck A") }
        // the filter sheet: the inactive devices with the car icon
        click(hasContentDescription("Filter devices text"))
        choose("Activation type", "Inactivated")
        click(hasContentDescription("car") and hasClickAction())
        click(hasText("Filter devices text") and hasClickAction())
        run.waitUntil { listed("Van 7") && !listed("Taxi 12") && !listed("Truck A") }
    }

    @Test
    fun aDeviceIsAddedForTheChosenUserWithItsTypeServiceAndIcon() {
        openDevices()
        click(hasContentDescription("Add") and hasClickAction())
        // nothing filled in: the form is refused before anything is sent
        click("Add device confirm text")
        waitForText("Validation error")
        choose("User", "Own")
        // a type with a serial asks for it; its service types come from the server
        choose("Device type", "Coban GPS303G")
        waitFor(hasSetTextAction() and hasText("Serial"))
        choose("Device type", "Concox GT06N")
        run.waitUntil { !visible("Serial") }
        choose("Service type", "Service y2")
        waitForText("Price: 800000")
        field("Name").performTextInput("Bus 9")
        field("IMEI").performTextInput("860000000000099")
        field("SIM card number").performTextInput("09120009999")
        field("Plaque").performTextInput("12A345")
        // the icons carry their names: the bus is further down the sheet
        compose.onNode(hasScrollAction() and hasAnyDescendant(hasText("Icon: ", substring = true)))
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 300f) }
        click(hasContentDescription("bus") and hasClickAction())
        click("Add device confirm text")
        waitForText("The device was added.")
        val added = items("devices").single { it["name"].asString == "Bus 9" }
        assertEquals(1, added["user_id"].asInt)
        assertEquals("concox_gt06n", added["device_type"].asJsonObject["name"].asString)
        assertEquals("2_years", added["service_type"].asJsonObject["name"].asString)
        assertEquals(listOf("bus", "860000000000099", "09120009999", "12A345"),
            listOf("icon", "imei", "mobile", "remarks").map { added[it].asString })
        run.waitUntil { listed("Bus 9") }
    }

    @Test
    fun aDeviceIsDeletedAfterTheConfirmDialog() {
        openDevices()
        click(card("Taxi 12"))
        click(hasText("Delete") and hasClickAction())
        // the dialog's own delete button
        waitForText("Delete user dialog text")
        click(hasText("Delete") and hasClickAction())
        waitForText("The device was deleted.")
        assertNull(run.backend.device(1))
        run.waitUntil { !listed("Taxi 12") }
    }

    @Test
    fun theOptionsOfADeviceOpenTheDeviceOptionsScreenWithTheDevice() {
        openDevices()
        click(card("Taxi 12"))
        click(hasText("Edit") and hasClickAction())
        // (the Monitor tab asks for the location permission first)
        var started = run.nextStarted()
        while (started.component?.className != DeviceOptionsActivity::class.java.name) started = run.nextStarted()
        assertEquals("Edit", started.getStringExtra("options"))
        val device = JsonConverter.jsonStringConvertToDevicesData(started.getStringExtra("device")!!)!!
        assertEquals(1 to "Taxi 12", device.id to device.name)
    }

    @Test
    fun theManualSettingsAreRefusedToTheSampleAccount() {
        run.backend.user(1)!!.addProperty("username", "sampleuser")
        openDevices("sampleuser")
        click(card("Taxi 12"))
        click(hasText("Device configuration manual") and hasClickAction())
        waitForText("Access denied")
        assertTrue(generateSequence { shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity }
            .none { it.component?.className == DeviceOptionsActivity::class.java.name })
    }

    @Test
    fun theAlertSwitchesOfADeviceShowAndSaveItsAlerts() {
        run.backend.user(1)!!.add("notification_settings", JsonObject().apply { addProperty("sos", true); addProperty("door", true) })
        openDevices()
        click(card("Taxi 12"))
        click(hasText("Notifications") and hasClickAction())
        waitForText("over_speed")
        // a switch for each of the device type's alerts (sos, power_cut, over_speed), on as the owner's settings have them
        val switches = compose.onAllNodes(isToggleable() and hasAnySibling(hasText("over_speed")))
        assertEquals(3, switches.fetchSemanticsNodes().size)
        switches[0].assertIsOn()
        switches[2].assertIsOff()
        switches[2].performSemanticsAction(SemanticsActions.OnClick)
        click("تایید تنظیمات دسترسی")
        waitForText("The notification settings were saved.")
        val saved = run.backend.user(1)!!.getAsJsonObject("notification_settings")
        assertEquals(listOf(true, true, true), listOf("sos", "over_speed", "door").map { saved[it].asBoolean })
    }

    /** Opens the fuel dialog of the first card ([cut] or restore) and types [code], or the code it shows. */
    private fun fuelCommand(cut: Boolean, code: String? = null) {
        compose.onAllNodes(hasText(if (cut) "Remote Control Cut Off Fuel And Power" else "Remote Control Restore Fuel And Power"))[0]
            .performSemanticsAction(SemanticsActions.OnClick)
        waitForText("Send command to")
        val shown = run.texts().single { it.matches(Regex("\\d{6}")) }
        field("Confirmation code").performTextInput(code ?: shown)
        click("Register")
    }

    @Test
    fun theFuelIsCutBehindTheTypedCodeAndTheCommandIsStored() {
        openDevices()
        val sent = items("commands").size
        fuelCommand(cut = true, code = "000000x")
        waitForText("Password incorrect")
        assertEquals(sent, items("commands").size)
        fuelCommand(cut = true)
        waitForText("The command was sent to the device.")
        assertEquals(sent + 1, items("commands").size)
        val command = items("commands").last()
        assertEquals(1, command["device_id"].asInt)
        assertEquals("remoteControlCutOffFuelAndPower", command["type"].asString)
        assertEquals("relay,1#", command["description"].asString)
        assertTrue(command["need_hashing"].asBoolean)
    }

    @Test
    fun aRefusedRestoreOfAConcoxDeviceFallsBackToAnSmsToItsSim() {
        openDevices()
        val sent = items("commands").size
        // the device moved to another user meanwhile: the server refuses the command
        device(1).addProperty("user_id", 2)
        fuelCommand(cut = false)
        // (the Monitor tab asks for the location permission first)
        var sms = run.nextStarted()
        while (sms.component != null || sms.action != Intent.ACTION_SENDTO) sms = run.nextStarted()
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:09120001001", sms.dataString)
        assertEquals("RELAY,0#", sms.getStringExtra("sms_body"))
        assertEquals(sent, items("commands").size)
    }
}
