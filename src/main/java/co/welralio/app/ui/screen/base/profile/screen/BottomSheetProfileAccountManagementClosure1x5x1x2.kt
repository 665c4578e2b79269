/*
 * Draws the action row of the code-verification step: a grey button that calls clearUpdate and a
 * wider primary-coloured button that submits the code. Submitting hides the keyboard, checks that
 * uiState holds a six-character code, and uses changeScreenType to choose between the phone and
 * email verify calls on the view model. Any other outcome shows an error snack bar with a
 * localized message. All values come from the ProfileUiState given to the constructor.
 */
package co.welralio.app.ui.screen.base.profile.screen

import android.content.Context

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel
import co.welralio.app.ui.screen.base.profile.ProfileUiState
import co.welralio.app.ui.theme.appPrimaryLightColor

internal class BottomSheetProfileAccountManagementClosure1x5x1x2(
    private val viewModel: ProfileFragmentViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val uiState: ProfileUiState,
    private val context: Context
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The padding leaves the full width minus 50dp for the row. The 5dp spacer takes its share
        // next, and weights 1 and 2 split the rest, so at 360dp wide the buttons get about 101.7dp
        // and 203.3dp.
        Modifier.fillMaxWidth()
            .padding(
                start = 25.dp,
                top = 20.dp,
                end = 25.dp,
                bottom = 10.dp
            ).let { modifier ->
                Row(modifier) {
                    // Only calls clearUpdate; it neither hides the keyboard nor reads uiState.
                    Button(
                        onClick = { viewModel.clearUpdate() },
                        modifier = Modifier.weight(weight = 1f),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                        elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                        content = ComposableSingletonsBottomSheetProfile.lambda_3
                    )
                    Spacer(modifier = Modifier.width(5.dp))
                    Button(
                        onClick = {
                            keyboardController?.hide()
                            // Only a six-character code is submitted
                            when (uiState.verifyCode?.length == 6) {
                                true -> uiState.run {
                                    // changeScreenType is matched exactly against "sms" and
                                    // "email"; any other value, including null, leads to the
                                    // data-processing-error snack bar.
                                    when (changeScreenType == "sms") {
                                        true -> {
                                            // A null updatedPhoneNumber is sent as an empty string
                                            // rather than blocking the call.
                                            viewModel.verifyUpdatePhoneNumber(
                                                updatedPhoneNumber ?: "",
                                                verifyCode ?: ""
                                            )
                                        }
                                        else -> when (changeScreenType == "email") {
                                            // The email path mirrors the phone path, sending
                                            // updatedEmail, or an empty string if it is null,
                                            // together with the code.
                                            true -> viewModel.verifyUpdateEmail(updatedEmail ?: "", verifyCode ?: "")
                                            else -> viewModel.showSnackBar(
                                                "err",
                                                context.getString(co.welralio.app.R.string.data_processing_error)
                                            )
                                        }
                                    }
                                }
                                else -> viewModel.showSnackBar(
                                    "err",
                                    context.getString(co.welralio.app.R.string.enter_sent_code)
                                )
                            }
                        },
                        modifier = Modifier.weight(weight = 2f),
                        colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
                        elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                        content = ComposableSingletonsBottomSheetProfile.lambda_4
                    )
                }
            }
    }
}
