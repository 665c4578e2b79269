package co.welralio.app.ui.screen.base.profile.users

import android.app.Activity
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
import co.welralio.app.AppRun
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The sub-user jobs, each from the app's start: log in, the Account tab, its Users item. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class UsersTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val run = AppRun(compose)

    @After
    fun stop() = run.stop()

    private fun waitFor(matcher: SemanticsMatcher) =
        run.waitUntil { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    private fun waitForText(text: String) = waitFor(hasText(text, substring = true))

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Clicks the last node that [matcher] finds (a dialog or sheet lies over the screen). */
    private fun click(matcher: SemanticsMatcher) {
        waitFor(matcher)
        compose.onAllNodes(matcher).let { it[it.fetchSemanticsNodes().size - 1] }.performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun click(text: String) = click(hasText(text) and hasClickAction() and !hasSetTextAction())

    private fun tick(label: String) = click(hasText(label) and isToggleable())

    /** The text field [index] counted from the last one on the screen. */
    private fun fieldFromEnd(index: Int) =
        compose.onAllNodes(hasSetTextAction()).let { it[it.fetchSemanticsNodes().size - 1 - index] }

    private fun user(id: Int): JsonObject? = run.backend.user(id)

    /** Logs in as the owner of users 2, 3 and 4 and opens the Account tab's Users item. */
    private fun openUsers() {
        run.start()
        waitForText("Username")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("demo")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("demo1234")
        click("Login")
        ActivityScenario.launch<Activity>(run.nextStarted())
        click("Account tab")
        waitForText("Demo Owner")
        repeat(20) {
            if (shown("Users")) return@repeat
            compose.onAllNodes(hasScrollAction())[0].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 300f) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.mainClock.advanceTimeBy(100)
        }
        click("Users")
        waitFor(hasContentDescription("Filter"))
    }

    /** Opens the details of the sub-user whose row reads [row] (its name and username). */
    private fun openUser(row: String) {
        click(row)
        waitForText("Subuser information")
    }

    @Test
    fun theListIsSearchedAndFilteredByRole() {
        user(3)!!.addProperty("role", "sales")
        openUsers()
        listOf(GUEST, FIRST_RUN, NO_MOBILE).forEach { waitForText(it) }
        fieldFromEnd(0).performTextInput("newbie")
        run.waitUntil { shown(NO_MOBILE) && !shown(GUEST) && !shown(FIRST_RUN) }
        fieldFromEnd(0).performTextReplacement("")
        run.waitUntil { shown(GUEST) && shown(FIRST_RUN) }
        click(hasContentDescription("Filter"))
        click(hasContentDescription("ArrowDropDown"))
        click("Sales")
        click("Search")
        run.waitUntil { shown(FIRST_RUN) && !shown(GUEST) && !shown(NO_MOBILE) }
        // the top bar's back arrow returns to the Account tab
        click(hasContentDescription("ArrowBack"))
        run.waitUntil { compose.onAllNodes(hasContentDescription("Filter")).fetchSemanticsNodes().isEmpty() }
        waitForText("Demo Owner")
    }

    @Test
    fun aSubUserIsAddedOnceEveryFieldIsGiven() {
        openUsers()
        click(hasContentDescription("Add") and hasClickAction())
        click("Register")
        waitForText("Validation error")
        fieldFromEnd(2).performTextInput("driver")
        fieldFromEnd(1).performTextInput("Night Driver")
        fieldFromEnd(0).performTextInput("secret1")
        click(hasContentDescription("ArrowDropDown"))
        click("End user")
        tick("Login")
        click("Register")
        run.waitUntil { run.backend.users().any { it["username"].asString == "driver" } }
        val added = run.backend.users().single { it["username"].asString == "driver" }
        assertEquals("Night Driver", added["name"].asString)
        assertEquals("secret1", added["password"].asString)
        assertEquals("end_user", added["role"].asString)
        assertEquals(1, added["parent"].asJsonObject["id"].asInt)
        assertEquals("[\"login\"]", added["permissions"].toString())
        waitForText("Night Driver (driver)")
    }

    @Test
    fun aTakenUsernameIsRefusedWithTheServersMessage() {
        openUsers()
        val count = run.backend.users().size
        click(hasContentDescription("Add") and hasClickAction())
        waitFor(hasText("Password"))
        fieldFromEnd(2).performTextInput("koja")
        fieldFromEnd(1).performTextInput("Second Guest")
        fieldFromEnd(0).performTextInput("secret1")
        click(hasContentDescription("ArrowDropDown"))
        click("End user")
        tick("Login")
        click("Register")
        waitForText("The username is already taken.")
        assertEquals(count, run.backend.users().size)
    }

    @Test
    fun aSubUsersNameAndPermissionsAreEdited() {
        openUsers()
        openUser(GUEST)
        waitFor(hasText("Guest"))
        fieldFromEnd(0).performTextReplacement("Guest Two")
        tick("Edit")
        click("EDIT")
        run.waitUntil { user(2)!!["name"].asString == "Guest Two" }
        assertEquals("[\"edit\"]", user(2)!!["permissions"].toString())
    }

    @Test
    fun aSubUsersPasswordIsResetItsPriceSetThenItIsTransferredAndDeleted() {
        openUsers()
        openUser(GUEST)
        click("Operations")
        click("User reset password")
        var password = ""
        run.waitUntil {
            password = run.texts().firstOrNull { it.matches(Regex("\\d{6}")) }.orEmpty()
            password.isNotEmpty()
        }
        click("Confirm")
        run.waitUntil { user(2)!!["password"].asString == password }

        click("Per unit price: 10")
        waitFor(hasSetTextAction() and hasText("10"))
        fieldFromEnd(0).performTextReplacement("25")
        click("Confirm")
        run.waitUntil { user(2)!!["per_unit_price"].asInt == 25 }

        click("Transfer")
        click(hasContentDescription("ArrowDropDown"))
        click("fresh")
        click("Confirm")
        run.waitUntil { user(2)!!["parent"].asJsonObject["id"].asInt == 3 }

        click("Delete")
        waitForText("Delete user dialog text")
        click("Delete")
        run.waitUntil { user(2) == null }
        waitFor(hasContentDescription("Filter"))
    }

    private companion object {
        // the rows of the seed's sub-users: name (username)
        const val GUEST = "Guest (koja)"
        const val FIRST_RUN = "First Run (fresh)"
        const val NO_MOBILE = "No Mobile (newbie)"
    }
}
