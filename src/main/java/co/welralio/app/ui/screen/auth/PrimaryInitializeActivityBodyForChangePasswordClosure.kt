/*
 * Builds the change-password screen into a lazy list: three input items, a row with a cancel
 * button and a submit button, then two bottom spacers. The three MutableState objects passed in
 * are handed to the item builders and also read by the submit button, so whatever the fields hold
 * at click time is what gets sent. Cancel calls the activity's exitApplication. Submit hides the
 * keyboard and then calls changePasswordRequest with the three values and the profile. Items
 * appear on screen in the order invoke adds them.
 */
package co.welralio.app.ui.screen.auth

import android.content.Context

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.model.profile.ProfileResult
import co.welralio.app.ui.theme.appPrimaryLightColor

/**
 * Implements the LazyListScope builder function type, so an instance can be passed wherever a list
 * content lambda is expected.
 */
class PrimaryInitializeActivityBodyForChangePasswordClosure(
    private val currentPasswordState: MutableState<String>,
    private val newPasswordState: MutableState<String>,
    private val confirmNewPasswordState: MutableState<String>,
    private val activity: PrimaryInitializeActivity,
    private val context: Context,
    private val keyboardController: SoftwareKeyboardController?,
    private val profileModel: ProfileResult
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { PrimaryInitializeActivityBodyForChangePasswordClosure1x1(currentPasswordState)(this) }
        lazyColumn.item { PrimaryInitializeActivityBodyForChangePasswordClosure1x2(newPasswordState)(this) }
        lazyColumn.item { PrimaryInitializeActivityBodyForChangePasswordClosure1x3(confirmNewPasswordState)(this) }
        lazyColumn.item {
            // Only the button row gets the value AppDirection returns for "en"; the input items
            // above keep the surrounding direction.
            CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 25.dp, top = 20.dp, end = 25.dp, bottom = 10.dp)
                ) {
                    // Weights 1 and 2 split the row width left after the 50 dp of horizontal
                    // padding and the 5 dp spacer. On a 360 dp screen, the remaining 305 dp gives
                    // about 102 dp to cancel and 203 dp to submit.
                    Button(
                        onClick = { activity.exitApplication(context) },
                        modifier = Modifier.weight(1.0f),
                        elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                        // Button content is a capture-free composable kept in the compiler-generated singletons
                        content = { Text(stringResource(id = R.string.cancel), color = Color.White) }
                    )
                    Spacer(Modifier.width(5.dp))
                    // The keyboard is hidden before the request starts, and the state values are
                    // read when the button is clicked, not when it is composed.
                    Button(
                        onClick = {
                            keyboardController?.hide()
                            activity.changePasswordRequest(
                                context,
                                currentPasswordState.value,
                                newPasswordState.value,
                                confirmNewPasswordState.value,
                                profileModel
                            )
                        },
                        modifier = Modifier.weight(2.0f),
                        elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
                        content = { Text(stringResource(id = R.string.register_changes), color = Color.White) }
                    )
                }
            }
        }
        // This spacer's height follows the keyboard inset, so the last items can scroll above an
        // open keyboard; the next spacer adds the system bar inset below it.
        lazyColumn.item { Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.ime)) }
        lazyColumn.item { Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars)) }
    }
}
