package co.welralio.app.ui.screen.auth

import android.content.Context

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

import co.welralio.app.config.direction.AppDirection
import co.welralio.app.data.model.profile.ProfileResult
import co.welralio.app.ui.theme.AppPrimaryLightColor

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
        lazyColumn.item(
            content = PrimaryInitializeActivityBodyForChangePasswordClosure1x1(currentPasswordState)
        )
        lazyColumn.item(
            content = PrimaryInitializeActivityBodyForChangePasswordClosure1x2(newPasswordState)
        )
        lazyColumn.item(
            content = PrimaryInitializeActivityBodyForChangePasswordClosure1x3(confirmNewPasswordState)
        )
        lazyColumn.item {
            CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 25.dp, top = 20.dp, end = 25.dp, bottom = 10.dp)
                ) {
                    Button(
                        onClick = { activity.exitApplication(context) },
                        modifier = Modifier.weight(1.0f),
                        elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                        // Button content is a capture-free composable kept in the compiler-generated singletons
                        content = `ComposableSingletons$PrimaryInitializeActivityKt`.INSTANCE.`getLambda_5$Koja_V34_2_7_11__release`()
                    )
                    Spacer(Modifier.width(5.dp))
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
                        colors = ButtonDefaults.buttonColors(backgroundColor = AppPrimaryLightColor),
                        content = `ComposableSingletons$PrimaryInitializeActivityKt`.INSTANCE.`getLambda_6$Koja_V34_2_7_11__release`()
                    )
                }
            }
        }
        lazyColumn.item(
            content = `ComposableSingletons$PrimaryInitializeActivityKt`.INSTANCE.`getLambda_7$Koja_V34_2_7_11__release`()
        )
        lazyColumn.item(
            content = `ComposableSingletons$PrimaryInitializeActivityKt`.INSTANCE.`getLambda_8$Koja_V34_2_7_11__release`()
        )
    }
}
