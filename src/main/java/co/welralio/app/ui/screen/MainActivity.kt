/*
 * Hilt injection is wired through the generated Hilt_MainActivity base. On creation, the activity
 * logs every extra of its launching intent, asks for the notification permission where the
 * platform needs it, and then sets MainApplicationApp as its Compose content.
 */
package co.welralio.app.ui.screen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * This public instance value is the tag for the extras log lines.
     */
    val TAG = "FIREBASE_TAG"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the launching intent has no extras, nothing is logged.
        intent.extras?.let {
            for (key in it.keySet()) {
                val value = intent.extras?.get(key)
                Log.d(TAG, "Key: $key Value: $value")
            }
        }
        // The permission request runs before setContent on every creation, including recreation
        // after a configuration change.
        askNotificationPermission()
        setContent {
            MainApplicationApp()
        }
    }

    /**
     * The launcher is created in a field initializer because registerForActivityResult must be
     * called before the activity reaches STARTED, or it throws. The grant result is not used.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
        }

    private fun askNotificationPermission() {
        // Only requested on API level 33 (TIRAMISU) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The check only continues when the permission is not already granted.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When the system says a rationale should be shown, this empty branch skips the
                // request, so no dialog appears on this start. Otherwise the system permission
                // dialog is launched.
                if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                } else {
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }
}
