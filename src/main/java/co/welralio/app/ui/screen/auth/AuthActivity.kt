package co.welralio.app.ui.screen.auth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import co.welralio.app.AppSignatureHelper
import co.welralio.app.ui.theme.MainApplicationTheme
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {

    private val client: Lazy<SmsRetrieverClient> = lazy {
        SmsRetriever.getClient(this)
    }

    private val viewModel: Lazy<AuthActivityViewModel> = viewModels()

    internal fun getViewModel() = viewModel.value

    private fun getClient() = client.value

    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("AuthActivity", "onReceive $intent")
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                if (smsRetrieverStatus?.statusCode == CommonStatusCodes.SUCCESS) {
                    val otp = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
                    val otpCode = """\d{4,6}""".toRegex().find(otp)?.value.orEmpty()
                    getViewModel().onFillOTP(otpCode)
                }
            }
        }
    }

    internal fun waiteForOTP() {
        getClient()?.startSmsRetriever()
        val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        try {
            ContextCompat.registerReceiver(
                this,
                smsReceiver,
                filter,
                SmsRetriever.SEND_PERMISSION,
                null,
                ContextCompat.RECEIVER_EXPORTED,
            )
        } catch (e: Exception) {
            Log.e(
                "AuthActivity",
                "Error-> ",
                e,
            )
        }
    }

    internal fun stopWaitingForOTP() {
        try {
            unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            Log.e(
                "AuthActivityViewModel",
                "Error-> ",
                e,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val hasher = AppSignatureHelper(this)
        hasher.getAppSignatures().forEach {
            Log.e("AuthActivity", "appSignatures $it")
        }
        setContent {
            val uiState by remember { viewModel.value.uiState }.collectAsState()
            MainApplicationTheme {
                AuthScreen(
                    uiState = uiState,
                    activity = this,
                )
            }
        }
    }
}
