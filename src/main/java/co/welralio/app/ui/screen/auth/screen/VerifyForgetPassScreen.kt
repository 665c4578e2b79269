/*
 * Renders the forgot-password verification card, which has an SMS code entry, a resend countdown,
 * a change-number link, two new-password fields and a verify button. VerifyForgetPassScreen
 * registers the caller's disposable effect and lays out ForgetBox. ForgetBox keeps the countdown
 * in local state and sends each input to AuthActivityViewModel through setUserNameAndPassword,
 * filling one of its four positional arguments and passing null for the other three. The resend
 * link calls confirmFormForgetPass and restarts a 60-second countdown. The verify button calls
 * verifyFormForgetPass, and while loginApiStatus is Loading it shows a spinner instead of its
 * label.
 */
package co.welralio.app.ui.screen.auth.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.component.OptViewComponent
import co.welralio.app.ui.screen.auth.AuthActivityUiState
import co.welralio.app.ui.screen.auth.AuthActivityViewModel
import co.welralio.app.ui.screen.auth.LoginApiStatus
import co.welralio.app.ui.theme.verifyContentMessageColor
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
fun VerifyForgetPassScreen(
    viewModel: AuthActivityViewModel,
    uiState: AuthActivityUiState,
    effect: DisposableEffectScope.() -> DisposableEffectResult
) {
    // Keyed on Unit, so effect runs once when the screen enters composition and its dispose result
    // runs when it leaves. A different lambda passed on a later recomposition does not restart it.
    DisposableEffect(Unit, effect)
    Box(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            ForgetBox(viewModel, uiState)
        }
    }
}

/**
 * Builds the card content and owns the resend timer. The timer lives in remember, so it survives
 * recomposition but not recreation of the composition, which starts the count again at 60.
 */
@Composable
private fun ForgetBox(
    viewModel: AuthActivityViewModel,
    uiState: AuthActivityUiState
) {
    val keyboard = LocalSoftwareKeyboardController.current
    // When false, the "resend in N" text is shown; when true, the clickable resend link is shown.
    var reSendCode by remember { mutableStateOf(false) }
    // Seconds left before resend is offered; starts at 60 and is reset to 60 on each resend.
    var secondsToDisappear by remember { mutableIntStateOf(60) }
    // Restarts whenever reSendCode changes. On first composition it ticks 60 times about a second
    // apart, then sets reSendCode to true. That change relaunches the effect, but with the count
    // at 0 the loop is skipped and it sets the same value, so nothing further happens.
    LaunchedEffect(reSendCode) {
        while (secondsToDisappear > 0) {
            delay(1.seconds)
            secondsToDisappear -= 1
        }
        reSendCode = true
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, top = 5.dp, end = 15.dp, bottom = 40.dp)
            .background(Color.Black.copy(alpha = .4f), RoundedCornerShape(10.dp))
    ) {
        // Scrolling keeps the lower fields and the button reachable when the keyboard takes up
        // part of the screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            // Reserves the top system-bar height inside the scrolled content, so the title starts
            // below the status bar.
            Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
            // Marks the vertical system-bar insets as consumed for inset-aware modifiers inside,
            // since the spacers around this column already reserve that space.
            Column(
                modifier = Modifier
                    .consumeWindowInsets(WindowInsets.systemBars.only(WindowInsetsSides.Vertical))
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 5.dp, vertical = 20.dp),
                ) {

                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        Text(
                            text = stringResource(R.string.forget_password),
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge
                        )
                    }


                    Spacer(Modifier.height(25.dp))

                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        Text(
                            text = stringResource(R.string.enter_sms_code),
                            color = verifyContentMessageColor,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }

                    Spacer(Modifier.height(10.dp))

                    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        // Shows the current code from uiState, with null shown as an empty string.
                        // Every edit goes to the view model as the fourth argument.
                        OptViewComponent(uiState.smsCode.orEmpty()) { str ->
                            viewModel.setUserNameAndPassword(null, null, null, str)
                        }
                    }

                    Spacer(Modifier.height(8.dp))

                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp), contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Chooses between the resend link and the countdown text from the
                            // local timer state, not from the view model.
                            if (reSendCode) {
                                // Requests a new code, then restarts the timer. Both writes happen
                                // in the same click, so the relaunched effect starts counting from
                                // 60, not from 0.
                                Box(modifier = Modifier.clickable {
                                    viewModel.confirmFormForgetPass()
                                    reSendCode = false
                                    secondsToDisappear = 60
                                }) {
                                    Text(
                                        text = stringResource(R.string.resend_code),
                                        color = verifyContentMessageColor,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            } else {
                                // Shows the remaining seconds through a format string, for example
                                // 42 after 18 ticks.
                                Box {
                                    Text(
                                        text = stringResource(
                                            R.string.resend_code_formatter,
                                            "${secondsToDisappear}"
                                        ),
                                        color = verifyContentMessageColor,
                                        style = MaterialTheme.typography.bodySmall
                                    )
                                }
                            }

                            Box(
                                modifier = Modifier.clickable {
                                    // Hands control to the view model and leaves the local
                                    // countdown untouched.
                                    viewModel.activeForgetScreen()
                                }
                            ) {
                                Text(
                                    text = stringResource(R.string.change_number),
                                    color = verifyContentMessageColor,
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }

                    Spacer(Modifier.height(20.dp))

                    Box(modifier = Modifier.padding(horizontal = 10.dp)) {
                        // The new password goes to the view model as the second argument.
                        OutLineTextField_InAuthScreen(
                            placeHolder = stringResource(id = R.string.new_password),
                            icon = Icons.Filled.RemoveRedEye,
                            lang = uiState.currentLanguage, isPassword = true,
                            onValueChange = {
                                viewModel.setUserNameAndPassword(null, it, null, null)
                            }
                        )
                    }



                    Spacer(Modifier.height(10.dp))

                    Box(modifier = Modifier.padding(horizontal = 10.dp)) {
                        // The repeated password goes as the third argument. Any comparison with
                        // the new password is left to the view model.
                        OutLineTextField_InAuthScreen(
                            placeHolder = stringResource(id = R.string.repeat_password),
                            icon = Icons.Filled.RemoveRedEye,
                            lang = uiState.currentLanguage, isPassword = true,
                            onValueChange = {
                                viewModel.setUserNameAndPassword(null, null, it, null)
                            }
                        )
                    }



                    Spacer(Modifier.height(40.dp))

                    Box(modifier = Modifier.padding(5.dp)) {
                        Box(
                            modifier = Modifier
                                .clickable {
                                    // Verification is requested first, then the keyboard is
                                    // hidden. The controller can be null, so hide is only called
                                    // when one is available.
                                    viewModel.verifyFormForgetPass()
                                    keyboard?.hide()
                                }
                                .fillMaxWidth()
                                .background(Color(0xFF339AF0), RoundedCornerShape(10.dp))
                                .padding(10.dp), contentAlignment = Alignment.Center
                        ) {
                            // Reads the status directly from the view model rather than from
                            // uiState. The button stays clickable while the spinner shows, so a
                            // second tap calls verifyFormForgetPass again.
                            if (viewModel.loginApiStatus == LoginApiStatus.Loading) {
                                Box(
                                    modifier = Modifier.fillMaxWidth(),
                                    contentAlignment = Alignment.Center
                                ) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.size(25.dp),
                                        color = Color.White
                                    )
                                }
                            } else {
                                Text(
                                    text = stringResource(R.string.verify_code),
                                    color = Color.White,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.bodyLarge
                                )
                            }
                        }
                    }
                }

                // Grows to the keyboard height so the open keyboard does not cover the button at
                // the end of the scroll.
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.ime))
            }
            // Reserves the bottom system-bar height, such as the navigation bar, at the end of the
            // scrolled content.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
        }
    }
}
