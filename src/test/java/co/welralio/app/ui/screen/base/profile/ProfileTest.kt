package co.welralio.app.ui.screen.base.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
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
import co.welralio.app.ui.screen.auth.AuthActivity
import com.canhub.cropper.CropImage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The Account tab's jobs, each from the app's start (log in, then the Account tab) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileTest {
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

    /** Scrolls the Account tab to [text], as a person scrolls to a menu item below the header. */
    private fun scrollTo(text: String) {
        waitFor(hasScrollAction())
        repeat(20) {
            if (compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()) return
            compose.onAllNodes(hasScrollAction())[0].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 300f) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.mainClock.advanceTimeBy(100)
        }
        waitForText(text)
    }

    /** Scrolls to the menu item [text] and clicks it. */
    private fun menu(text: String) {
        scrollTo(text)
        click(text)
    }

    /** The edit buttons of the account sheet: name, mobile, email, password; once a row is open, its done button first. */
    private val editButton = hasContentDescription("contentDescription") and hasClickAction()

    /** The text fields and icon buttons of the login screen, which stays under the main screen. */
    private var loginFields = 0
    private var loginIcons = 0
    private var loginToggles = 0

    /** Clicks the edit button [index] of the account sheet (after the login screen's icons). */
    private fun edit(index: Int) = click(editButton, loginIcons + index)

    /** The text field [index] of the Account tab (after those of the login screen). */
    private fun field(index: Int = 0) = compose.onAllNodes(hasSetTextAction())[loginFields + index]

    private fun stored(key: androidx.datastore.preferences.core.Preferences.Key<String>) =
        runBlocking { run.dataStore.getStringPreferences(key).first() }

    /** Logs in as [username] through the login screen and opens the Account tab. */
    private fun openAccount(username: String = "demo", password: String = "demo1234") {
        run.start()
        waitForText("Username")
        field(0).performTextInput(username)
        field(1).performTextInput(password)
        loginFields = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size
        loginIcons = compose.onAllNodes(editButton).fetchSemanticsNodes().size
        loginToggles = compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size
        click("Login")
        val main = run.nextStarted()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        ActivityScenario.launch<Activity>(main)
        click("Account tab")
    }

    /** Opens the account sheet from the menu and waits for the name row. */
    private fun openAccountSheet() {
        menu("Accounting information")
        waitForText("Logout")
    }

    @Test
    fun theProfileShowsTheAccountItsBalanceCountsAndDevices() {
        run.backend.user(1)!!.apply {
            addProperty("messages", 3)
            addProperty("alerts", 5)
            addProperty("per_unit_price", 10)
        }
        val devices = run.backend.store.getAsJsonArray("devices").map { it.asJsonObject }.filter { it["user_id"].asInt == 1 }
        devices[1].addProperty("expiration", "2020-01-01 00:00:00")
        devices[2].add("activated_at", null)
        openAccount()
        waitForText("Demo Owner")
        listOf("demo", "09120000001", "demo@example.com", "Messages: 3", "Notifications: 5", "Wallet balance: 1,500,000 Rial")
            .forEach { waitForText(it) }
        waitForText("Active: ${devices.size - 2}")
        waitForText("Inactive: 1")
        waitForText("Expired: 1")
        scrollTo("User 2")
    }

    @Test
    fun theAppIsSharedAndTheMenuHandsOffToTheOtherScreens() {
        openAccount()
        menu("Share application")
        val chooser = run.nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://cafebazaar.ir/app/co.welralio.app"))
        // The wallet's screen comes with another issue: the hand-off asks the navigation for its route.
        val handOff = assertThrows(IllegalArgumentException::class.java) { menu("Wallet") }
        assertTrue(handOff.message, handOff.message!!.contains("WalletScreen"))
    }

    @Test
    fun logOutEndsTheSessionClearsTheStoreAndOpensTheLogin() {
        openAccount()
        val token = stored(DataStoreController.SHAREDPREF_KEY_USER_TOKEN)!!
        openAccountSheet()
        click("Logout")
        // (the Monitor tab asks for the location permission first)
        var next = run.nextStarted()
        while (next.component == null) next = run.nextStarted()
        assertEquals(next.toString(), AuthActivity::class.java.name, next.component?.className)
        assertNull(stored(DataStoreController.SHAREDPREF_KEY_USER_TOKEN))
        assertNull(stored(DataStoreController.SHAREDPREF_KEY_USER_ID))
        assertFalse(run.backend.signedIn(token))
    }

    @Test
    fun theGuestCanNotOpenTheAccountSheet() {
        openAccount("koja", "123456")
        waitForText("guest@example.com")
        menu("Accounting information")
        waitForText("Access denied")
        assertTrue(compose.onAllNodes(hasText("Logout")).fetchSemanticsNodes().isEmpty())
    }
}
