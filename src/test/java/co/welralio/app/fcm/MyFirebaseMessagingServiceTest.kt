package co.welralio.app.fcm

import android.app.NotificationManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import co.welralio.app.AppRun
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.ui.screen.MainActivity
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val run = AppRun(compose)

    @After
    fun stop() = run.stop()

    private val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    @Test
    fun aNewTokenIsKeptAndSentForTheSignedInUser() {
        run.start()
        compose.onNodeWithText("Username").performTextInput("demo")
        compose.onNodeWithText("Password").performTextInput("demo1234")
        compose.onNode(hasText("Login") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        assertEquals(MainActivity::class.java.name, run.nextStarted().component?.className)

        service.onNewToken("token-1")
        assertEquals("token-1", runBlocking { run.dataStore.getStringPreferences(DataStoreController.SHAREDPREF_KEY_FCM_TOKEN).first() })
        assertEquals("token-1", run.backend.user(1)!!["fcm_token"].asString)
    }

    @Test
    fun eachMessageIsShownAsANotificationThatOpensTheMainScreenWithItsData() {
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setMessageId("m1").addData("title", "Overspeed")
            .addData("body", "Car 12 drives 130 km/h").addData("device_id", "12").build())
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setMessageId("m2").addData("title", "Geofence exit")
            .addData("device_id", "7").build())
        val manager = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(NotificationManager::class.java)
        val notifications = shadowOf(manager).allNotifications.associateBy { shadowOf(it).contentTitle.toString() }
        assertEquals(setOf("Overspeed", "Geofence exit"), notifications.keys)
        val intent = shadowOf(notifications.getValue("Overspeed").contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals("12", intent.getStringExtra("device_id"))
        assertEquals("7", shadowOf(notifications.getValue("Geofence exit").contentIntent).savedIntent.getStringExtra("device_id"))
    }
}
