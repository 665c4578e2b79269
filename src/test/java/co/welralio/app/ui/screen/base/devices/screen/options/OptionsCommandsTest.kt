package co.welralio.app.ui.screen.base.devices.screen.options

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import co.welralio.app.AppRun
import co.welralio.app.ui.screen.MainActivity
import co.welralio.app.ui.screen.base.devices.DeviceOptionsActivity
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A device's options (share links, reminders, commands, configuration), each from the app's start: log in, then the
 *  options screen as a device card opens it, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OptionsCommandsTest {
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

    private fun waitForText(text: String) = waitFor(hasText(text, substring = true))

    private fun click(matcher: SemanticsMatcher, index: Int = 0) {
        waitFor(matcher)
        compose.onAllNodes(matcher)[index].performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun click(text: String) = click(hasText(text) and hasClickAction())

    private fun fields() = compose.onAllNodes(hasSetTextAction())

    /**
     * The icon buttons without a label: the buttons a list card hides behind it (delete, sms, edit); not the login
     * screen's text fields, whose window may come before or after the option screen's.
     */
    private val iconButton = hasClickAction() and !hasSetTextAction() and SemanticsMatcher("has no label") {
        SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
    }

    private fun count(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().size

    /** Logs in as demo through the login screen, then opens [option] of device [deviceId] as its card does. */
    private fun openOption(option: String, deviceId: Int = 1) {
        run.start()
        waitForText("Username")
        fields()[0].performTextInput("demo")
        fields()[1].performTextInput("demo1234")
        click("Login")
        assertEquals(MainActivity::class.java.name, run.nextStarted().component?.className)
        val intent = Intent(ApplicationProvider.getApplicationContext(), DeviceOptionsActivity::class.java)
            .putExtra("options", option)
            .putExtra("device", run.backend.device(deviceId).toString())
        scenario = ActivityScenario.launch(intent)
    }

    private fun stored(name: String): List<JsonObject> =
        run.backend.store.getAsJsonArray(name)?.map { it.asJsonObject }.orEmpty()

    /** Types [values] into the text fields that a sheet opened (those after the first [before] fields). */
    private fun type(before: Int, vararg values: String) {
        run.waitUntil { count(hasSetTextAction()) >= before + values.size }
        values.forEachIndexed { i, value -> fields()[before + i].performTextReplacement(value) }
    }

    @Test
    fun shareLinkIsAddedEditedSentBySmsCopiedAndDeleted() {
        openOption("Share")
        waitForText("Share devices")
        val buttonsBefore = count(iconButton)
        var before = count(hasSetTextAction())
        click("Share devices")
        type(before, "Family", "1405/01/01 12:00")
        click("Share")
        run.waitUntil { count(hasSetTextAction()) == before && count(iconButton) > buttonsBefore + 1 }
        val link = stored("share_locations").single()
        assertEquals("Family", link["name"].asString)
        assertEquals("2026-03-21 12:00:00", link["expires_at"].asString)

        before = count(hasSetTextAction())
        click(iconButton, buttonsBefore + 1)
        type(before, "Family car", "1405/02/01 08:30")
        click("Save")
        run.waitUntil { count(hasSetTextAction()) == before }
        waitForText("Family car")
        assertEquals("2026-04-21 08:30:00", link["expires_at"].asString)

        before = count(hasSetTextAction())
        click(hasText("SMS") and hasClickAction())
        type(before, "09121234567")
        click("Send")
        run.waitUntil { stored("share_sms").isNotEmpty() && count(hasSetTextAction()) == before }
        assertEquals(listOf("09121234567", link["url"].asString), stored("share_sms").single().let { listOf(it["mobile"].asString, it["text"].asString) })

        click(hasContentDescription("Copy") and hasClickAction())
        val clipboard = ApplicationProvider.getApplicationContext<Context>().getSystemService(ClipboardManager::class.java)!!
        assertEquals(link["url"].asString, clipboard.primaryClip!!.getItemAt(0).text.toString())

        click(iconButton, buttonsBefore)
        click("Delete")
        run.waitUntil { stored("share_locations").isEmpty() }
    }

    @Test
    fun reminderIsAddedByDistanceEditedToADateAndDeletedOnce() {
        run.backend.store.add("reminders", com.google.gson.JsonParser.parseString(
            """[{"id": 1, "device_id": 1, "user_id": 1, "name": "Insurance", "description": "Yearly", "type": "date",
               "distance": null, "event_time": "2026-06-01 09:00:00", "is_remind_me": 0, "is_seen": 0}]"""
        ))
        openOption("Reminder")
        waitForText("Insurance")
        val before = count(hasSetTextAction())
        click(hasContentDescription("FloatingActionButton"))
        type(before, "Oil change", "Every 5000 km", "5000")
        click("Add")
        run.waitUntil { run.texts().any { "Oil change" in it } } // the card, not the sheet's field
        val added = stored("reminders").last()
        assertEquals(listOf("distance", "5000"), listOf(added["type"].asString, added["distance"].asString))

        // the card's hidden buttons are delete, then edit
        run.cardButton("Oil change", back = 1)
        click(hasText("Date") and hasClickAction())
        waitForText("yyyy/MM/dd HH:mm")
        // the date field, by its hint (the login screen's fields may come before or after the sheet's)
        compose.onNode(hasSetTextAction() and hasText("yyyy/MM/dd HH:mm")).performTextReplacement("1405/01/01 12:00")
        click("Edit")
        run.waitUntil { run.texts().any { "1405/01/01 12:00" in it } } // the card, not the sheet's field
        assertEquals(listOf("Oil change", "date", "2026-03-21 12:00:00"), listOf("name", "type", "event_time").map { added[it].asString })

        run.cardButton("Oil change", back = 2)
        click("Delete")
        run.waitUntil { stored("reminders").size == 1 }
        assertEquals("Insurance", stored("reminders").single()["name"].asString)
    }

    @Test
    fun commandIsPickedBuiltForTheTrackersProtocolAndSent() {
        openOption("Command")
        val before = stored("commands").size
        click("Remote Control")
        click(hasText("Remote Control Cut Off Fuel And Power") and hasClickAction())
        click("Specify order")
        run.waitUntil { stored("commands").size > before }
        val sent = stored("commands").drop(before).single()
        assertEquals(listOf("remoteControlCutOffFuelAndPower", "relay,1#", "7878" + "12800c0000000072656c61792c31230001" + "20d2" + "0d0a"),
            listOf("type", "description", "command").map { sent[it].asString })
        assertTrue(sent["need_hashing"].asBoolean)
    }

    @Test
    fun defaultConfigurationIsListedAndSentOnConfirmation() {
        openOption("Setting")
        val before = stored("commands").size
        waitForText("Upload every 10 seconds")
        click("Continue on")
        click("Skip")
        run.waitUntil { stored("commands").size == before + 3 }
        assertEquals(listOf("APN,mcinet#", "SERVER,1,gps.example.com,5023,0#", "TIMER,10,300#"), stored("commands").drop(before).map { it["command"].asString })
    }

    /** At the class's width (over Robolectric's default 320dp) a text field in a Dialog window never lets Compose
     *  get idle (robolectric/robolectric#8460), so this test, whose dialog asks for the number, runs at 320dp. */
    @Test
    @Config(qualifiers = "w320dp-h891dp")
    fun manualConfigurationAsksForTheSimNumberThenOpensEachSms() {
        run.backend.device(1)!!.addProperty("mobile", "")
        openOption("SettingManual")
        waitForText("Confirm mobile number")
        val before = count(hasSetTextAction())
        type(before - 1, "0912")
        click("Kaydet")
        waitForText("Invalid mobile number")
        type(before - 1, "09121112233")
        click("Kaydet")
        run.waitUntil { run.backend.device(1)!!["mobile"].asString == "09121112233" }
        run.waitUntil { count(hasText("Confirm mobile number")) == 0 }
        click(hasText("APN,mcinet#") and hasClickAction())
        val sms = run.nextStarted()
        assertEquals(listOf(Intent.ACTION_SENDTO, "smsto:09121112233", "APN,mcinet#"),
            listOf(sms.action, sms.data.toString(), sms.getStringExtra("sms_body")))
    }
}
