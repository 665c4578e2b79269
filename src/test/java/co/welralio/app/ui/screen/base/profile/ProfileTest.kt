package co.welralio.app.ui.screen.base.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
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
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The Account tab's jobs, each from the app's start (log in, then the Account tab) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val run = AppRun(compose)

    private var main: ActivityScenario<Activity>? = null

    /** Closes the main screen too: its animations would keep the next test's Compose from getting idle. */
    @After
    fun stop() {
        main?.close()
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

    /** Lets a few frames pass, as a person takes a moment before the next tap. */
    private fun pause() {
        var frames = 0
        run.waitUntil { ++frames > 5 }
    }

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

    /** The icon buttons of the login screen, which stays under the main screen. */
    private var loginIcons = 0

    /** Clicks the edit button [index] of the account sheet (after the login screen's icons). */
    private fun edit(index: Int) = click(editButton, loginIcons + index)

    /** The text field [index] of the login screen. */
    private fun field(index: Int = 0) = compose.onAllNodes(hasSetTextAction())[index]

    /** The text field [fromEnd] places before the last one: the account sheet is the last window. */
    private fun sheetField(fromEnd: Int = 0) =
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1 - fromEnd] }

    /** The done and cancel buttons of the open row of the account sheet. */
    private val rowButton = editButton and hasParent(hasImeAction(ImeAction.Done))

    /** Opens the edit of row [index] (0 name, 1 mobile, 2 email) and types [value] into it. */
    private fun editRow(index: Int, value: String) {
        edit(index)
        waitFor(rowButton)
        sheetField().performTextReplacement(value)
        click(rowButton, 0)
    }

    private fun stored(key: androidx.datastore.preferences.core.Preferences.Key<String>) =
        runBlocking { run.dataStore.getStringPreferences(key).first() }

    /** Logs in as [username] through the login screen and opens the Account tab. */
    private fun openAccount(username: String = "demo", password: String = "demo1234") {
        run.start()
        waitForText("Username")
        field(0).performTextInput(username)
        field(1).performTextInput(password)
        loginIcons = compose.onAllNodes(editButton).fetchSemanticsNodes().size
        click("Login")
        val next = run.nextStarted()
        assertEquals(MainActivity::class.java.name, next.component?.className)
        main = ActivityScenario.launch<Activity>(next)
        click("Account tab")
    }

    /** Opens the account sheet from the menu and waits for its rows (the header shows the email too). */
    private fun openAccountSheet() {
        menu("Accounting information")
        waitForText("Logout")
        run.waitUntil { compose.onAllNodes(hasText("demo@example.com")).fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun theProfileShowsTheAccountItsBalanceCountsAndDevices() {
        val devices = run.backend.store.getAsJsonArray("devices").map { it.asJsonObject }.filter { it["user_id"].asInt == 1 }
        devices[1].addProperty("expiration", "2020-01-01 00:00:00")
        devices[2].add("activated_at", null)
        openAccount()
        waitForText("Demo Owner")
        listOf("demo", "09120000001", "demo@example.com", "Messages: 2", "Notifications: 2", "Wallet balance: 1,500,000 Rial")
            .forEach { waitForText(it) }
        waitForText("Active: ${devices.size - 2}")
        waitForText("Inactive: 1")
        waitForText("Expired: 1")
        scrollTo("Guest (koja)")
    }

    @Test
    fun anEditedNameIsStoredAndShown() {
        openAccount()
        openAccountSheet()
        editRow(0, "Renamed Owner")
        run.waitUntil { run.backend.user(1)!!["name"].asString == "Renamed Owner" }
        waitForText("The profile was updated.")
        waitForText("Renamed Owner")
        // done closes the row
        run.waitUntil { compose.onAllNodes(rowButton).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aPasswordChangeWithAWrongRepeatIsRefusedAndARightOneLogsOut() {
        openAccount()
        openAccountSheet()
        edit(3)
        waitForText("Repeat password")
        sheetField(2).performTextInput("demo1234")
        sheetField(1).performTextInput("next-pass-1")
        sheetField(0).performTextInput("next-pass-2")
        click("Register")
        waitForText("The passwords do not match.")
        assertEquals("demo1234", run.backend.user(1)!!["password"].asString)

        sheetField(0).performTextReplacement("next-pass-1")
        click("Register")
        var next = run.nextStarted()
        while (next.component == null) next = run.nextStarted()
        assertEquals(AuthActivity::class.java.name, next.component?.className)
        assertEquals("next-pass-1", run.backend.user(1)!!["password"].asString)
        assertNull(stored(DataStoreController.SHAREDPREF_KEY_USER_TOKEN))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the cropped image is decoded for the preview
    fun aPickedAndCroppedImageIsUploadedAsTheAvatar() {
        openAccount()
        openAccountSheet()
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        val picked = File(app.getDir("picked", 0), "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val cropped = File(app.getDir("cropped", 0), "crop.png").apply {
            outputStream().use { Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        click(hasContentDescription("AddAPhoto"))
        val activity = run.activity<MainActivity>()
        var pick: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        run.waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { pick = it } != null }
        shadowOf(activity).receiveResult(pick!!.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        var crop: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        run.waitUntil { shadowOf(activity).nextStartedActivityForResult?.also { crop = it } != null }
        assertEquals("com.canhub.cropper.CropImageActivity", crop!!.intent.component?.className)
        val result = CropImage.ActivityResult(Uri.fromFile(picked), Uri.fromFile(cropped), null, FloatArray(0), Rect(), 0, Rect(), 1)
        shadowOf(activity).receiveResult(crop!!.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        run.waitUntil { run.backend.avatar(1) != null }
        assertArrayEquals(cropped.readBytes(), run.backend.avatar(1))
        waitForText("The avatar was changed.")
    }

    @Test
    fun aNewMobileNumberIsRegisteredWithTheSentCode() {
        openAccount()
        openAccountSheet()
        editRow(1, "09125555555")
        waitForText("Enter sent code")
        sheetField().performTextInput(run.backend.smsCode("09125555555")!!)
        pause()
        click("Register")
        run.waitUntil { run.backend.user(1)!!["mobile"].asString == "09125555555" }
        waitForText("The mobile number was registered.")
    }

    @Test
    fun aNewEmailIsRegisteredWithTheSentCodeAndAWrongCodeIsRefused() {
        openAccount()
        openAccountSheet()
        editRow(2, "owner@example.org")
        waitForText("Enter sent code")
        val code = run.backend.smsCode("owner@example.org")!!
        sheetField().performTextInput(if (code == "111111") "222222" else "111111")
        pause()
        click("Register")
        waitForText("The code is not valid.")
        assertEquals("demo@example.com", run.backend.user(1)!!["email"].asString)

        sheetField().performTextReplacement(code)
        pause()
        click("Register")
        run.waitUntil { run.backend.user(1)!!["email"].asString == "owner@example.org" }
        waitForText("The email was registered.")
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
        menu("Wallet")
        waitFor(hasText("Transfer") and hasClickAction())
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
