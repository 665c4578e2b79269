package co.welralio.app.ui.screen.operations

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import co.welralio.app.AppRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The operations screens opened from the Account tab's menu: wallet, commands, audits, sessions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class OperationsTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val run = AppRun(compose)

    private var main: ActivityScenario<Activity>? = null

    @After
    fun stop() {
        main?.close()
        run.stop()
    }

    private fun count(matcher: SemanticsMatcher) = compose.onAllNodes(matcher).fetchSemanticsNodes().size

    private fun waitFor(matcher: SemanticsMatcher) = run.waitUntil { count(matcher) > 0 }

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

    /** The last text field one can type in (the date fields open a calendar): the sheet's or the screen's on top. */
    private fun lastField() = compose.onAllNodes(hasSetTextAction() and isEnabled()).let { it[it.fetchSemanticsNodes().size - 1] }

    /** Chooses [option] in the drop-down [index] of the sheet. */
    private fun choose(index: Int, option: String) {
        click(hasContentDescription("ArrowDropDown") and hasClickAction(), index)
        click(option)
    }

    /** Logs in as demo, opens the Account tab and its menu item [item]. */
    private fun open(item: String) {
        run.start()
        waitForText("Username")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("demo")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("demo1234")
        click("Login")
        main = ActivityScenario.launch<Activity>(run.nextStarted())
        click("Account tab")
        waitFor(hasScrollAction())
        for (i in 1..20) {
            if (count(hasText(item) and hasClickAction()) > 0) break
            compose.onAllNodes(hasScrollAction())[0].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 300f) }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.mainClock.advanceTimeBy(100)
        }
        click(item)
    }

    /** Opens the filter sheet of the screen, sets it with [set] and applies it with [apply]. */
    private fun filter(apply: String, set: () -> Unit) {
        click(hasContentDescription("Filter") and hasClickAction())
        waitForText(apply)
        set()
        click(apply)
    }

    @Test
    fun theWalletListsItsHistoryAndTheFilterPicksTheTransactionType() {
        open("Wallet")
        waitForText("1,500,000 Rial")
        waitForText("Deposit")
        assertEquals(2, count(hasText("Withdraw")))
        filter("Apply") { choose(0, "Withdraw") }
        run.waitUntil { count(hasText("Deposit")) == 0 && count(hasText("Renew device")) == 1 }
    }

    @Test
    fun aChargeOpensThePaymentPageWhichStaysUnpaid() {
        run.backend.user(1)!!.addProperty("role", "distributor")
        open("Wallet")
        click("Increase")
        waitForText("Amount")
        lastField().performTextInput("50000")
        pause()
        click("Charge")
        var page = run.nextStarted()
        // (the Monitor tab asks for the location permission first)
        while (page.action != Intent.ACTION_VIEW) page = run.nextStarted()
        assertEquals(Intent.ACTION_VIEW, page.action)
        val payment = run.backend.payments().single()
        assertEquals("https://pay.example/wallet/${payment["id"].asInt}", page.dataString)
        assertEquals(5000, payment["amount"].asInt)
        assertFalse(payment["paid"].asBoolean)
        assertEquals(1500000, run.backend.user(1)!!["balance"].asInt)
    }

    @Test
    fun anAmountIsTransferredToASubUserAndOneAboveTheBalanceIsRefused() {
        open("Wallet")
        click("Transfer")
        waitForText("Amount")
        lastField().performTextInput("2000000")
        choose(0, "koja")
        pause()
        click("Transfer", 1)
        waitForText("The amount is more than the balance.")
        assertEquals(1500000, run.backend.user(1)!!["balance"].asInt)

        lastField().performTextReplacement("400000")
        pause()
        click("Transfer", 1)
        waitForText("The amount was transferred.")
        assertEquals(1100000, run.backend.user(1)!!["balance"].asInt)
        assertEquals(400000, run.backend.user(2)!!["balance"].asInt)
    }

    private fun click(text: String, index: Int) = click(hasText(text) and hasClickAction(), index)

    @Test
    fun theCommandsSentAreListedAndTheFilterPicksTheImei() {
        open("Commands")
        waitForText("860000000000011")
        waitForText("860000000000022")
        filter("Search") { lastField().performTextInput("860000000000022") }
        run.waitUntil { count(hasText("860000000000011")) == 0 && count(hasText("860000000000022")) == 1 }
    }

    @Test
    fun theAuditsAreListedAndTheFilterPicksTheActivityType() {
        open("Audits")
        waitForText("koja")
        waitForText("Van 7")
        filter("Search") { choose(0, "Device edit") }
        run.waitUntil { count(hasText("koja")) == 0 && count(hasText("Van 7")) == 1 }
    }

    @Test
    fun theSessionsAreListedAndOneIsDeleted() {
        open("Sessions")
        waitForText("192.0.2.10")
        waitForText("198.51.100.7")
        // the delete icon of each card has an empty description
        click(hasContentDescription("") and hasClickAction() and hasAnySibling(hasText("192.0.2.10")))
        click("Delete")
        run.waitUntil { run.backend.store.getAsJsonArray("sessions").size() == 1 }
        assertTrue(count(hasText("192.0.2.10")) + count(hasText("198.51.100.7")) == 1)
    }
}
