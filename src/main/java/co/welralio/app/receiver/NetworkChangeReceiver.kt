package co.welralio.app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Turns the system's connectivity change into the app's "network_status_change" broadcast
 * (extra "is_connected"), which [co.welralio.app.ui.screen.ConnectionLossActivity] listens to.
 */
class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        val isConnected = manager.activeNetworkInfo?.isConnected == true
        context.sendBroadcast(
            Intent("network_status_change").setPackage(context.packageName).putExtra("is_connected", isConnected)
        )
    }
}
