/*
 * Shows a full-screen connection-lost image while listening for two broadcasts. The platform
 * connectivity action goes to a NetworkChangeReceiver. A custom "network_status_change" action has
 * its is_connected extra passed to a handler. Both receivers are registered in onCreate before the
 * content is set and unregistered in onDestroy, so each registration is paired with one removal
 * during the activity's life.
 */
package co.welralio.app.ui.screen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import co.welralio.app.receiver.NetworkChangeReceiver

class ConnectionLossActivity : ComponentActivity() {
    private val networkChangeReceiver = NetworkChangeReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerNetworkChangeReceiver()
        registerNetworkStatusReceiver()
        setContent {
            GreetingPreview2()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterNetworkChangeReceiver()
        unregisterNetworkStatusReceiver()
    }

    private fun registerNetworkChangeReceiver() {
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(networkChangeReceiver, intentFilter)
    }

    /**
     * unregisterReceiver throws if the receiver is not registered, so this relies on onCreate
     * having registered it.
     */
    private fun unregisterNetworkChangeReceiver() {
        unregisterReceiver(networkChangeReceiver)
    }

    private fun registerNetworkStatusReceiver() {
        val intentFilter = IntentFilter("network_status_change")
        registerReceiver(networkStatusReceiver, intentFilter)
    }

    private fun unregisterNetworkStatusReceiver() {
        unregisterReceiver(networkStatusReceiver)
    }

    /**
     * This is a property initializer, so it runs when the activity is constructed, before onCreate
     * registers it, even though it is declared below the methods that use it.
     */
    private val networkStatusReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The action is checked again because the receiver only acts on this custom action.
            if (intent?.action == "network_status_change") {
                // A missing extra is read as false.
                val isConnected = intent.getBooleanExtra("is_connected", false)
                handleNetworkStatusChange(isConnected)
            }
        }
    }

    private fun handleNetworkStatusChange(isConnected: Boolean) {
    }
}
