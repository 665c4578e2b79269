package co.welralio.app.ui.screen.base.devices

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import co.welralio.app.AppRun
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.ui.screen.MainActivity
import co.welralio.app.utils.json.JsonConverter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URL

/** The device options (edit, renew, wallet, transfer, group, geofence alerts), each from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DeviceOptionsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val run = AppRun(compose)

    @After
    fun stop() = run.stop()

    private fun waitFor(matcher: SemanticsMatcher) =
        run.waitUntil { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForText(text: String) = waitFor(hasText(text, substring = true))

    private fun click(matcher: SemanticsMatcher, index: Int = 0) {
        waitFor(matcher)
        compose.onAllNodes(matcher)[index].performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun click(text: String) = click(hasText(text) and hasClickAction())

    /** Picks [item] from the drop-down under the title [title]. */
    private fun choose(title: String, item: String) {
        click(hasClickAction() and hasAnySibling(hasText(title)))
        click(item)
    }

    /** The text field showing [value] (the login screen stays under the option screen). */
    private fun field(value: String) = hasSetTextAction() and hasText(value)

    /** Logs in through the login screen, then opens [option] for device [deviceId] as its card in the Devices tab does. */
    private fun openOption(option: String, deviceId: Int, username: String = "demo", password: String = "demo1234"): ActivityScenario<Activity> {
        run.start()
        waitForText("Username")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(username)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(password)
        click("Login")
        assertEquals(MainActivity::class.java.name, run.nextStarted().component?.className)
        return open(option, deviceId)
    }

    private fun open(option: String, deviceId: Int): ActivityScenario<Activity> {
        // the card's device, as the signed-in user's devices list answers it
        val (userId, token) = listOf(DataStoreController.SHAREDPREF_KEY_USER_ID, DataStoreController.SHAREDPREF_KEY_USER_TOKEN)
            .map { runBlocking { run.dataStore.getStringPreferences(it).first() } }
        val answer = URL("${run.backend.url}user/$userId/devices?per_page=100").openConnection()
            .apply { setRequestProperty("Authorization", "Bearer $token") }.getInputStream().reader().readText()
        val listed = JsonParser.parseString(answer).asJsonObject["result"].asJsonObject["data"].asJsonArray.single { it.asJsonObject["id"].asInt == deviceId }
        val device = JsonConverter.jsonStringConvertToDevicesData(listed.toString())!!
        val intent = Intent(ApplicationProvider.getApplicationContext(), DeviceOptionsActivity::class.java)
            .putExtra("options", option)
            .putExtra("device", JsonConverter.convertToJsonDynamic(device))
        return ActivityScenario.launch<Activity>(intent)
    }

    /** The next ACTION_VIEW the app starts (the browser with a payment link). */
    private fun nextView(): Intent {
        var intent = run.nextStarted()
        while (intent.action != Intent.ACTION_VIEW) intent = run.nextStarted()
        return intent
    }

    @Test
    fun editingADeviceSavesItsPreFilledFields() {
        openOption("Edit", 3)
        waitFor(field("09120001003"))
        waitFor(field("860000000000033"))
        // its owner and group (read-only), as the list sends them, and its tracker model and service type as the app labels them
        waitFor(hasText("demo") and !hasSetTextAction())
        waitFor(hasText("Trucks"))
        waitForText("Device: Coban GPS303G")
        waitForText("Service type: Service y1")
        compose.onAllNodes(field("Truck A"))[0].performTextReplacement("Truck 99")
        click("Save")
        waitForText("The device was saved.")
        val device = run.backend.device(3)!!
        assertEquals("Truck 99", device["name"].asString)
        assertEquals("09120001003", device["mobile"].asString)
        assertEquals("truck", device["icon"].asString)
    }

    @Test
    fun renewingPaysForTheChosenServiceType() {
        run.backend.store.getAsJsonArray("device_types").first { it.asJsonObject["name"].asString == "concox_gt06n" }
            .asJsonObject.getAsJsonArray("service_types").add(JsonObject().apply {
                addProperty("id", 7); addProperty("name", "1_month"); addProperty("price", 50000)
            })
        openOption("Renew", 1)
        waitForText("Device: Concox GT06N")
        click(hasClickAction() and hasAnySibling(hasText("Service type")))
        // the seed's 1-year type is labelled too
        waitForText("Service y1")
        assertTrue(compose.onAllNodes(hasText("null")).fetchSemanticsNodes().isEmpty())
        click("Service m1")
        // the wallet top-up is offered to end users and sellers only
        assertTrue(compose.onAllNodes(hasText("Charge wallet")).fetchSemanticsNodes().isEmpty())
        click("Pay")
        val view = nextView()
        val payment = run.backend.payments().single()
        assertEquals("https://pay.example/renew/${payment["id"].asInt}", view.dataString)
        assertEquals("1_month", payment["service_type_name"].asString)
        assertEquals(50000, payment["amount"].asInt)
        assertFalse(payment["paid"].asBoolean)
    }

    @Test
    fun toppingUpTheWalletOpensAnUnpaidPaymentLink() {
        // an end user under the main account, with a device of its own
        run.backend.device(3)!!.apply { addProperty("user_id", 2); addProperty("group_id", 3) }
        openOption("Renew", 3, "koja", "123456")
        click("Charge wallet")
        waitForText("Back")
        compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size.let {
            compose.onAllNodes(hasSetTextAction())[it - 1].performTextReplacement("50000")
        }
        click("Charge wallet", 1)
        val view = nextView()
        val payment = run.backend.payments().single()
        assertEquals("https://pay.example/wallet/${payment["id"].asInt}", view.dataString)
        assertEquals(2, payment["user_id"].asInt)
        assertEquals(50000, payment["amount"].asInt)
        assertFalse(payment["paid"].asBoolean)
    }

    private fun click(text: String, index: Int) = click(hasText(text) and hasClickAction(), index)

    @Test
    fun sellingADeviceMovesItToTheSubUser() {
        openOption("SellAndTransfer", 2)
        choose("User", "koja")
        click("Transfer")
        waitForText("The device was moved.")
        val device = run.backend.device(2)!!
        assertEquals(2, device["user_id"].asInt)
        assertEquals(3, device["group_id"].asInt)
    }

    @Test
    fun changingTheGroupMovesTheDevice() {
        openOption("ChangeGroup", 3)
        click(hasText("Trucks") and hasClickAction())
        click("Default group")
        click("Change Group")
        waitForText("The group of the device was changed.")
        assertEquals(1, run.backend.device(3)!!["group_id"].asInt)
    }

    @Test
    fun geofenceAlertsAreSavedForEveryFenceShown() {
        val fences = run.backend.store.getAsJsonArray("geofences")
        listOf("Home", "Office", "Depot").forEachIndexed { i, name ->
            fences.add(JsonObject().apply {
                addProperty("id", i + 1); addProperty("user_id", 1); addProperty("name", name); addProperty("color", "ff0000")
            })
        }
        run.backend.device(1)!!.add("geofences", JsonArray().apply {
            add(JsonObject().apply { addProperty("id", 1); addProperty("enter", true); addProperty("exit", false) })
        })
        openOption("Fence", 1)
        waitForText("Depot")
        // the exit box of the second fence
        click(isToggleable() and hasText("Outer alert"), 1)
        click("Register")
        waitForText("The geofences of the device were saved.")
        val saved = run.backend.device(1)!!.getAsJsonArray("geofences").map { it.asJsonObject }
            .map { Triple(it["id"].asInt, it["enter"].asBoolean, it["exit"].asBoolean) }
        assertEquals(listOf(Triple(1, true, false), Triple(2, false, true), Triple(3, false, false)), saved)
    }

    @Test
    fun refusalsShowTheirReasonAndChangeNothing() {
        // no sub-user chosen: the screen refuses before asking the server
        openOption("SellAndTransfer", 2).use {
            waitForText("User")
            click("Transfer")
            waitForText("Validation error")
        }
        assertEquals(1, run.backend.device(2)!!["user_id"].asInt)
        // a blank name: the server refuses and its message is shown
        open("Edit", 2)
        waitFor(field("Van 7"))
        compose.onAllNodes(field("Van 7"))[0].performTextReplacement("")
        click("Save")
        waitForText("The name is required.")
        assertEquals("Van 7", run.backend.device(2)!!["name"].asString)
    }
}
