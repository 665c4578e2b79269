package co.welralio.app.ui.screen

import android.content.Intent
import android.net.ConnectivityManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConnectionLossActivityTest {
    @Test
    fun aConnectivityChangeIsPassedOnAsTheAppsNetworkStatus() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        fun statusAfterChange(): Boolean {
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(app).broadcastIntents.last { it.action == "network_status_change" }.getBooleanExtra("is_connected", false)
        }
        ActivityScenario.launch(ConnectionLossActivity::class.java).use {
            assertTrue(statusAfterChange())
            shadowOf(connectivity).setActiveNetworkInfo(null)
            assertFalse(statusAfterChange())
        }
    }
}
