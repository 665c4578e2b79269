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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor

/** The buttons under the password fields: cancel, and submit the change. */
internal class BottomSheetProfileAccountManagementClosure1x4x1(
    private val viewModel: ProfileFragmentViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val context: Context,
    private val currentPassword: MutableState<String>,
    private val newPassword: MutableState<String>,
    private val confirmNewPassword: MutableState<String>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(Modifier.fillMaxWidth().padding(start = 25.dp, top = 20.dp, end = 25.dp, bottom = 10.dp)) {
            Button(
                onClick = { viewModel.clearUpdate() },
                modifier = Modifier.weight(weight = 1f),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                content = ComposableSingletonsBottomSheetProfile.lambda_1
            )
            Spacer(modifier = Modifier.width(5.dp))
            Button(
                onClick = {
                    keyboardController?.hide()
                    viewModel.changePassword(context, currentPassword.value, newPassword.value, confirmNewPassword.value)
                },
                modifier = Modifier.weight(weight = 2f),
                colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                content = ComposableSingletonsBottomSheetProfile.lambda_2
            )
        }
    }
}
