/*
 * Hosts the authentication UI in Compose and fills in one-time codes from SMS without manual
 * typing. The view model's UI state is collected in onCreate and handed to AuthScreen, and small
 * action classes reach the view model through getViewModel. SMS retrieval is a paired lifecycle:
 * waiteForOTP starts the retriever and registers a broadcast receiver, and stopWaitingForOTP
 * unregisters it. In this package, WaitOtpEffect and StopOtpWaitingEffect call the pair from a
 * disposable effect. The file also holds the header composable, with the logo and language picker,
 * and a full-screen background image.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.config.translate.AppTranslate
import co.welralio.app.ui.component.common.AppDropDownMenuMultiLanguageSelect

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {

    /**
     * Lazy because getClient needs a fully created activity as its context; the client is first
     * built when waiteForOTP runs.
     */
    private val client: Lazy<SmsRetrieverClient> = lazy {
        SmsRetriever.getClient(this)
    }

    private val viewModel: Lazy<AuthActivityViewModel> = viewModels()

    /**
     * Exposed so the action and effect classes in this package can drive the view model.
     */
    internal fun getViewModel() = viewModel.value

    private fun getClient() = client.value

    /**
     * Receives SMS Retriever results and forwards any extracted code to the view model's
     * onFillOTP.
     */
    private val smsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.i("AuthActivity", "onReceive $intent")
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // The safe cast yields null for a missing or wrongly typed status, which then
                // fails the SUCCESS check so nothing is filled.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                if (smsRetrieverStatus?.statusCode == CommonStatusCodes.SUCCESS) {
                    val otp = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty()
                    // Takes the first run of four to six digits. "Code: 482913." gives "482913",
                    // "1234567" gives "123456", and a message with no such run sends an empty
                    // string.
                    val otpCode = """\d{4,6}""".toRegex().find(otp)?.value.orEmpty()
                    getViewModel().onFillOTP(otpCode)
                }
            }
        }
    }

    /**
     * Starts the retriever before registering the receiver. Registration requires the broadcaster
     * to hold SmsRetriever.SEND_PERMISSION and is exported so Play services can deliver; any
     * failure is only logged.
     */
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

    /**
     * Unregistering a receiver that is not registered throws; that exception is caught and logged,
     * so calling this twice or before waiteForOTP does not crash.
     */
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
        // Lets content draw behind the system bars, edge to edge.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val hasher = AppSignatureHelper(this)
        // Logs every signature string returned by the helper, one log entry each.
        hasher.getAppSignatures().forEach {
            Log.e("AuthActivity", "appSignatures $it")
        }
        setContent {
            // remember keeps the same flow object across recompositions, and collectAsState
            // recomposes AuthScreen whenever the state changes.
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

/**
 * Top header: a centered logo above a language selector, which takes its current value from the UI
 * state.
 */
@Composable
fun HeaderScreen(model: AuthActivityViewModel, state: AuthActivityUiState) {
    val context = LocalContext.current
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 40.dp),
        contentAlignment = Alignment.TopStart){
        Column(modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally ) {
            Image(
                painter = painterResource(id = R.drawable.logo_light_koja),
                contentDescription = null,
                modifier = Modifier
                    .width(100.dp)
                    .height(40.dp)
            )

            Row (horizontalArrangement = Arrangement.Center,
                verticalAlignment =Alignment.Top ){
                // A selection first applies the language through AppTranslate, using the view
                // model's data store, and then records it in the view model so currentLanguage
                // follows.
                AppDropDownMenuMultiLanguageSelect(lang = state.currentLanguage){
                    AppTranslate.changeApplicationLanguage(context, it, model.dataStoreFun())
                    model.changeLanguage(it)
                }
            }
        }
    }
}

@Composable
fun BackgroundImage() {
    Image(
        painter = painterResource(id = R.drawable.bg_7),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Crop
    )
}
