package co.welralio.app.ui.screen

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import co.welralio.app.AppRun
import co.welralio.app.ui.screen.auth.AuthActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashScreenActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val run = AppRun(compose)

    @After
    fun stop() = run.stop()

    @Test
    fun withoutTokenTheSplashRoutesToTheLoginScreen() {
        val login = run.start()
        run.printScreen(login, "login")
        compose.onNodeWithText("Username").assertExists()
        compose.onNodeWithText("Guest login").assertExists()
    }

    @Test
    fun aNewerServerVersionShowsTheUpdateDialogAndCancelGoesOn() {
        run.backend.store.getAsJsonObject("application").addProperty("version", "2.8.0")
        ActivityScenario.launch(SplashScreenActivity::class.java)
        run.waitUntil { compose.onAllNodes(androidx.compose.ui.test.hasText("Download from play")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Cancel").performClick()
        assertEquals(AuthActivity::class.java.name, run.nextStarted().component?.className)
    }

    @Test
    fun onlyAHigherVersionIsAnUpdate() {
        val splash = SplashScreenActivity()
        assertTrue(splash.isUpdate("2.7.11", "3.0.0"))
        assertTrue(splash.isUpdate("2.7.11", "2.8.0"))
        assertTrue(splash.isUpdate("2.7.11", "2.7.12"))
        assertFalse(splash.isUpdate("2.7.11", "2.7.11"))
        assertFalse(splash.isUpdate("2.7.11", "1.9.12"))
        assertFalse(splash.isUpdate("2.7.11", "2.6.20"))
    }
}
