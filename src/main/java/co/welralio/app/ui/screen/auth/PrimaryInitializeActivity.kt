/*
 * An Android activity that reads a profile passed as JSON in its launching intent and shows
 * Compose screens for entering a mobile number, confirming it with an SMS code and changing a
 * password. State that several screens share (firstMobilePageState and mobileNumber) lives in
 * MutableState fields on the activity. Per-screen values, such as the entered code and the resend
 * countdown, are remembered inside each composable. The action methods run their work in
 * coroutines on lifecycleScope, so that work is cancelled when the activity is destroyed. Feedback
 * goes through showSnackBar, which stores status and message in fields before it asks the shared
 * host to show a snackbar.
 */
package co.welralio.app.ui.screen.auth

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.lifecycleScope

import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.model.profile.ProfileResult
import co.welralio.app.data.repository.user.RemoteUserRepository
import co.welralio.app.ui.component.OptViewComponent
import co.welralio.app.ui.screen.auth.screen.OutLineTextField_InAuthScreen
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.ui.theme.MainApplicationTheme
import co.welralio.app.ui.theme.verifyContentMessageColor
import co.welralio.app.utils.app.ExitAppController
import co.welralio.app.utils.json.JsonConverter

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PrimaryInitializeActivity : Hilt_PrimaryInitializeActivity() {

    /**
     * Read only by exitApplication.
     */
    @Inject
    lateinit var exitAppClass: ExitAppController

    @Inject
    lateinit var userRepository: RemoteUserRepository

    /**
     * One host is shared by every showSnackBar call. showSnackbar suspends until its snackbar is
     * dismissed, and overlapping calls wait in turn on the host.
     */
    val snackBarHostState =  SnackbarHostState()
    /**
     * status and message keep the values from the latest showSnackBar call. The text handed to the
     * host is always empty, so these fields are where that text is kept.
     */
    var status: String? = ""
    var message: String? = ""

    /**
     * The change-number link in VerifyMobileNumber sets this back to true and clears mobileNumber.
     * Because it is a MutableState, each write recomposes the composables that read it.
     */
    var firstMobilePageState = mutableStateOf(true)
    /**
     * Written on every keystroke by the field in BodyForSetMobileNumber. Keeping it on the
     * activity means it is not lost when that composable leaves the composition.
     */
    var mobileNumber = mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Either extra is null when the intent does not carry it.
        val profileData = intent.getStringExtra("profile")
        val type = intent.getStringExtra("type")

        // The holder stays empty unless a profile string is supplied. The holder itself, not its
        // contents, is captured by the content closure.
        val profileModel = AtomicReference<ProfileResult?>()
        // Null and "" both skip parsing and leave the reference null.
        if( profileData != null && profileData.isNotEmpty() ) {
            profileModel.set( JsonConverter.jsonStringConvertToProfileResult( profileData ) )
        }

        // The content is wrapped in MainApplicationTheme. The closure receives the activity, the
        // profile holder and the type extra, and the trailing () invokes what it returns.
        setContent {
            MainApplicationTheme(
                content = { PrimaryInitializeActivityOnCreateClosure1x1( this@PrimaryInitializeActivity , profileModel , type )() }
            )
        }
    }

    @Composable
    internal fun BackgroundImage() {
        // Crop scales the image, keeping its aspect ratio, until it covers the whole screen, and
        // cuts off whatever overflows.
        Image(
            painter = painterResource(id = R.drawable.bg_7),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(1f),
            contentScale = ContentScale.Crop
        )
    }

    @Composable
    internal fun BodyForSetMobileNumber(result: ProfileResult) {
        val context = LocalContext.current
        val keyboardController = LocalSoftwareKeyboardController.current

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding( start = 15.dp , top =  5.dp , end = 15.dp , bottom = 40.dp)
                .background( color = Color.Black.copy(alpha = 0.4f) , shape = RoundedCornerShape( 10.dp) )
        ) {
            Column( modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 5.dp , vertical =  20.dp) ) {
                Box( modifier = Modifier.fillMaxWidth(1f) , contentAlignment = Alignment.Center ) {
                    Text( text = stringResource(id = R.string.register_mobile_number) , color = Color.White , fontWeight = FontWeight.Bold , style = MaterialTheme.typography.titleLarge )
                }

                Spacer(modifier = Modifier.height(10.dp))

                Box( modifier = Modifier
                    .padding(horizontal = 10.dp)) {
                    // The label, the icon and the "fa" argument are passed positionally. The
                    // trailing lambda receives each new value of the field.
                    OutLineTextField_InAuthScreen(
                        stringResource(id = R.string.phone_number),
                        Icons.Filled.Person,
                        "fa"
                    ) {
                        mobileNumber.value = it
                    }
                }

                Spacer(modifier = Modifier.height(40.dp))

                // The button row is wrapped in the value that AppDirection returns for "en". The
                // row's layout therefore comes from that provided value and not from the
                // surrounding screen.
                CompositionLocalProvider( AppDirection.appDirectionLayoutProperty("en")) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(1f)
                            .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 10.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Weights 1 and 2 split the width left after the 5 dp spacer: Cancel gets
                        // one third and Submit two thirds.
                        Button(
                            modifier = Modifier.weight(1f),
                            elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                            onClick = PrimaryInitializeActivityBodyForSetMobileNumberClosure1x1x3x1x1( this@PrimaryInitializeActivity , context )) { Text(stringResource(id = R.string.cancel), color = Color.White) }
                        Spacer(modifier = Modifier.width(5.dp))
                        Button(
                            modifier = Modifier.weight(2f),
                            elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                            colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
                            onClick = PrimaryInitializeActivityBodyForSetMobileNumberClosure1x1x3x1x2( this@PrimaryInitializeActivity , result , keyboardController )) { Text(stringResource(id = R.string.submit), color = Color.White) }

                    }
                }
            }
        }
    }

    @Composable
    internal fun VerifyMobileNumber(mobile : String , result: ProfileResult) {
        val context = LocalContext.current
        val keyboardController = LocalSoftwareKeyboardController.current
        // The state object is never replaced. Only its value changes, through the remembered
        // onValueChange closure.
        var userCode = remember { mutableStateOf("")  }
        val enableClickable = remember { mutableStateOf( false ) }
        // The countdown starts at 60, and every resend click sets it back to 60.
        val timerValue = remember { mutableStateOf( 60 ) }
        // The effect is keyed on enableClickable.value. Each change of the flag cancels the
        // running block and starts it again. The block is remembered, so every restart reuses the
        // same instance built with timerValue and enableClickable.
        LaunchedEffect( key1 = enableClickable.value , block = remember { PrimaryInitializeActivityVerifyMobileNumberClosure1x1( timerValue , enableClickable ) } )

        Box(
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 40.dp)
                .background(color = Color.Black.copy(alpha = 0.4f), shape = RoundedCornerShape(10.dp))
        ) {
            // The card scrolls vertically. The top spacer reserves the status-bar height, and the
            // inner column consumes the vertical system-bar insets so its children do not add them
            // again.
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
                Column(
                    modifier = Modifier.consumeWindowInsets(WindowInsets.systemBars.only(WindowInsetsSides.Vertical))
                ) {
                    Column(modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(horizontal = 5.dp, vertical = 20.dp)) {
                        Box(modifier = Modifier.fillMaxWidth(1f), contentAlignment = Alignment.Center) {
                            Text(
                                text = stringResource(id = R.string.confirm_mobile_number),
                                color = Color.White,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleLarge
                            )
                        }

                        Spacer(modifier = Modifier.height(25.dp))

                        Box(
                            modifier = Modifier.fillMaxWidth(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(id = R.string.enter_sms_code),
                                color = verifyContentMessageColor,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }

                        Spacer(modifier = Modifier.height(10.dp))

                        Box(
                            modifier = Modifier.fillMaxWidth(1f),
                            contentAlignment = Alignment.Center
                        ) {

                            // The closure is remembered, so recomposition keeps passing the same
                            // callback, which writes into userCode.
                            OptViewComponent(
                                onValueChange = remember { PrimaryInitializeActivityVerifyMobileNumberClosure2x1x1x1x3x1x1( userCode ) }
                            )
                        }

                        Spacer(modifier = Modifier.height(8.dp))

                        Box(
                            modifier = Modifier
                                .fillMaxWidth(1f)
                                .padding(horizontal = 20.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(1f),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // This resets only the activity fields. userCode and the countdown
                                // are left as they are.
                                Box(modifier = Modifier.clickable {
                                    mobileNumber.value = ""
                                    firstMobilePageState.value = true
                                }, contentAlignment = Alignment.TopStart) {
                                    Text(
                                        text = stringResource(id = R.string.change_number),
                                        color = verifyContentMessageColor,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }

                                // While the flag is false, the countdown text is shown: with
                                // timerValue at 42, resend_code_formatter is formatted with 42.
                                // While it is true, a clickable resend link appears instead.
                                if (enableClickable.value) {
                                    Box(modifier = Modifier.clickable {
                                        // The order matters here. The request is sent first.
                                        // Setting the flag to false then restarts the keyed
                                        // LaunchedEffect, and the timer goes back to 60 for that
                                        // new run.
                                        requestUpdatePhoneNumber(mobile, result)
                                        enableClickable.value = false
                                        timerValue.value = 60
                                    }, contentAlignment = Alignment.TopStart) {
                                        Text(
                                            text = stringResource(id = R.string.resend_code),
                                            color = verifyContentMessageColor,
                                            style = MaterialTheme.typography.bodySmall
                                        )
                                    }
                                } else {
                                    Box(contentAlignment = Alignment.TopStart) {
                                        Text(
                                            text = stringResource(id = R.string.resend_code_formatter, timerValue.value),
                                            color = verifyContentMessageColor,
                                            style = MaterialTheme.typography.bodySmall
                                        )
                                    }
                                }
                            }
                        }

                        Spacer(modifier = Modifier.height(40.dp))

                        CompositionLocalProvider( AppDirection.appDirectionLayoutProperty(
                                "en" ) ) {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth(1f)
                                    .padding( start = 15.dp,
                                        top = 20.dp,
                                        end = 15.dp,
                                        bottom = 10.dp),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // Cancel receives the composition's context and the activity.
                                Button(
                                    modifier = Modifier.weight(1f),
                                    elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                                    onClick = PrimaryInitializeActivityVerifyMobileNumberClosure2x1x1x1x5x1x1( this@PrimaryInitializeActivity , context )) { Text(stringResource(id = R.string.cancel), color = Color.White) }
                                Spacer(modifier = Modifier.width(5.dp))
                                // The verify closure is given the userCode state object, not its
                                // current value, so it can read the code as it stands when the
                                // button is pressed.
                                Button(
                                    modifier = Modifier.weight(2f),
                                    elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                                    colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
                                    onClick = PrimaryInitializeActivityVerifyMobileNumberClosure2x1x1x1x5x1x2( this@PrimaryInitializeActivity , mobile , result , keyboardController , userCode )) { Text(stringResource(id = R.string.verify_code), color = Color.White) }

                            }
                        }
                    }
                    Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.ime))
                }
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
            }
        }
    }

    @Composable
    internal fun BodyForChangePassword(result: ProfileResult) {
        val context = LocalContext.current
        val keyboardController = LocalSoftwareKeyboardController.current

        var currentPassword = remember { mutableStateOf("")  }
        var password = remember { mutableStateOf("")  }
        var confirmPassword = remember { mutableStateOf("")  }

        LazyColumn( content = PrimaryInitializeActivityBodyForChangePasswordClosure(
                currentPassword,
                password,
                confirmPassword,
                this@PrimaryInitializeActivity,
                context,
                keyboardController,
                result
            ) )
    }

    /**
     * Only emptiness is checked here. A string of spaces counts as filled, and all three strings,
     * including the confirmation, are passed on to changePassword unchanged.
     */
    fun changePasswordRequest(
        context: Context,
        currentPassword: String,
        newPassword: String,
        confirmPassword: String,
        profileModel: ProfileResult
    ) {
        if (
            currentPassword != "" &&
            newPassword != "" &&
            confirmPassword != ""
        ) changePassword(context, currentPassword , newPassword , confirmPassword, profileModel)
        else {
            // The message comes from the validation_error resource and is reported with status
            // "error".
            val errorMessage = getString(R.string.validation_error)
            showSnackBar(status = "error", message = errorMessage)
        }
    }

    fun changePassword(
        context: Context,
        currentPassword: String,
        newPassword: String,
        confirmPassword: String,
        profileModel: ProfileResult,
    )  {
        // The closure runs on Dispatchers.IO, off the main thread. Because it uses lifecycleScope,
        // it is cancelled when the activity is destroyed.
        lifecycleScope.launch( Dispatchers.IO , block = PrimaryInitializeActivityChangePasswordClosure( profileModel , this@PrimaryInitializeActivity , currentPassword , newPassword , confirmPassword , context ) )
    }

    fun exitApplication( context : Context ) {
        // finish() runs in the same coroutine, only after exitAppClass.exitApplication returns. If
        // that call throws, the activity is not finished.
        lifecycleScope.launch {
            exitAppClass.exitApplication(context)
            finish()
        }
    }

    fun showSnackBar( status : String , message : String )  {
        // The fields are set before the coroutine starts, so they already hold the new values when
        // the snackbar appears.
        this@PrimaryInitializeActivity.status = status
        this@PrimaryInitializeActivity.message = message
        lifecycleScope.launch { snackBarHostState.showSnackbar("") }
    }

    /**
     * Renders an empty Box.
     */
    @Composable
    fun Preview() { Box(content = {}) }

    /**
     * The coroutine runs on lifecycleScope's default dispatcher, the main thread. It is called
     * both by the submit flow and by the resend link.
     */
    fun requestUpdatePhoneNumber( mobile : String , profileModel: ProfileResult  ) {
        lifecycleScope.launch( block = PrimaryInitializeActivityRequestUpdatePhoneNumberClosure( profileModel , this@PrimaryInitializeActivity , mobile ) )
    }

    fun verifyUpdatePhoneNumber(context: Context, mobile: String, code: String, profileModel: ProfileResult) {
        // Only profileModel, the activity, mobile and code are handed to the closure.
        lifecycleScope.launch( block = PrimaryInitializeActivityVerifyUpdatePhoneNumberClosure( profileModel , this@PrimaryInitializeActivity , mobile , code ) )
    }

    /** Accessors of the verify screen's states, used by its closures. */
    companion object {
        /**
         * Each helper reads or writes .value directly. A write recomposes the readers:
         * setVerifyMobileNumberSeconds(timerValue, 59) updates the countdown text to 59.
         */
        fun verifyMobileNumberSeconds(seconds: MutableState<Int>) = seconds.value
        fun setVerifyMobileNumberSeconds(seconds: MutableState<Int>, value: Int) { seconds.value = value }
        fun setVerifyMobileNumberReSendCode(reSendCode: MutableState<Boolean>, value: Boolean) { reSendCode.value = value }
        fun verifyMobileNumberCode(code: MutableState<String>) = code.value
        fun setVerifyMobileNumberCode(code: MutableState<String>, value: String) { code.value = value }
    }

}
