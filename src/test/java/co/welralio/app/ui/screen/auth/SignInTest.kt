package co.welralio.app.ui.screen.auth

import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import co.welralio.app.AppRun
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.data.model.profile.ProfileResult
import co.welralio.app.ui.screen.MainActivity
import com.google.gson.Gson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sign-in jobs, each from the app's start against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val run = AppRun(compose)

    @After
    fun stop() = run.stop()

    private fun type(field: String, text: String) {
        waitForText(field)
        compose.onNodeWithText(field).performTextInput(text)
    }

    private fun click(text: String) {
        waitForText(text)
        compose.onNode(hasText(text) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun waitForText(text: String) =
        run.waitUntil { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun stored(key: androidx.datastore.preferences.core.Preferences.Key<String>) =
        runBlocking { run.dataStore.getStringPreferences(key).first() }

    private fun login(username: String, password: String) {
        type("Username", username)
        type("Password", password)
        click("Login")
    }

    private fun startedActivity() = run.nextStarted().component?.className

    @Test
    fun logInSavesTheSessionAndStartsMainActivity() {
        run.start()
        login("demo", "demo1234")
        assertEquals(MainActivity::class.java.name, startedActivity())
        assertEquals("1", stored(DataStoreController.SHAREDPREF_KEY_USER_ID))
        assertEquals("Demo Owner", runBlocking { run.dataStore.userModel().first() }?.name)
    }

    @Test
    fun emptyFieldsAndAWrongPasswordShowTheirMessages() {
        run.start()
        click("Login")
        waitForText("Enter username and mobile")
        login("demo", "wrong")
        waitForText("The username or password is incorrect.")
        assertNull(stored(DataStoreController.SHAREDPREF_KEY_USER_TOKEN))
    }

    @Test
    fun guestLogInUsesTheGuestAccount() {
        run.start()
        click("Guest login")
        assertEquals(MainActivity::class.java.name, startedActivity())
        assertEquals("2", stored(DataStoreController.SHAREDPREF_KEY_USER_ID))
    }

    @Test
    fun aPasswordResetByCodeLetsTheNewPasswordLogIn() {
        run.start()
        click("Forget password")
        type("Phone number", "09120000001")
        click("Submit")
        waitForText("Enter sms code")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(run.backend.smsCode("09120000001")!!)
        type("New password", "new-pass-1")
        type("Repeat password", "new-pass-1")
        click("Verify code")
        login("demo", "new-pass-1")
        assertEquals(MainActivity::class.java.name, startedActivity())
    }

    @Test
    fun aChosenLanguageIsStoredAndTurnsTheLayoutDirection() {
        run.start()
        click("فارسی")
        click("English")
        run.waitUntil { "فارسی" !in run.texts() } // the menu closed, the chosen one shown
        assertEquals("en", stored(DataStoreController.SHAREDPREF_KEY_LANGUAGE))
        assertEquals(View.LAYOUT_DIRECTION_LTR, run.activity<AuthActivity>().window.decorView.layoutDirection)
        click("English")
        click("فارسی")
        run.waitUntil { "English" !in run.texts() }
        assertEquals("fa", stored(DataStoreController.SHAREDPREF_KEY_LANGUAGE))
        assertEquals(View.LAYOUT_DIRECTION_RTL, run.activity<AuthActivity>().window.decorView.layoutDirection)
    }

    @Test
    fun aForcedPasswordChangeLeadsBackToTheLogin() {
        signedIn(3, "fresh", "first-pass")
        run.start()
        type("Password", "first-pass")
        type("New password", "second-pass")
        type("Repeat password", "second-pass")
        click("Register changes")
        assertEquals(AuthActivity::class.java.name, startedActivity())
        assertNull(stored(DataStoreController.SHAREDPREF_KEY_USER_TOKEN))
        assertEquals("second-pass", run.backend.user(3)!!["password"].asString)
    }

    @Test
    fun aMobileNumberIsRegisteredByCodeBeforeTheMainScreen() {
        signedIn(4, "newbie", "newbie123")
        run.start()
        type("Phone number", "09129999999")
        click("Submit")
        waitForText("Confirm mobile number")
        compose.onNode(hasSetTextAction()).performTextInput(run.backend.smsCode("09129999999")!!)
        click("Verify code")
        assertEquals(MainActivity::class.java.name, startedActivity())
        assertEquals("09129999999", run.backend.user(4)!!["mobile"].asString)
    }

    @Test
    fun anExpiredSessionClearsItAndReturnsToTheLogin() {
        signedIn(3, "fresh", "first-pass")
        run.backend.revokeTokens()
        run.start()
        type("Password", "first-pass")
        type("New password", "second-pass")
        type("Repeat password", "second-pass")
        click("Register changes")
        assertEquals(AuthActivity::class.java.name, startedActivity())
        assertNull(stored(DataStoreController.SHAREDPREF_KEY_USER_TOKEN))
        assertEquals("first-pass", run.backend.user(3)!!["password"].asString)
    }

    /** The state that a login of [username] leaves in DataStore (the splash routes on it). */
    private fun signedIn(id: Int, username: String, password: String) {
        val token = run.backend.login(username, password)!!.substringAfter("|")
        val profile = Gson().fromJson(run.backend.user(id)!!.deepCopy().apply { remove("password") }, ProfileResult::class.java)
        runBlocking {
            run.dataStore.setStringPreferences(DataStoreController.SHAREDPREF_KEY_USER_ID, id.toString())
            run.dataStore.setStringPreferences(DataStoreController.SHAREDPREF_KEY_USER_TOKEN, token)
            run.dataStore.saveUserModel(profile)
        }
    }
}
