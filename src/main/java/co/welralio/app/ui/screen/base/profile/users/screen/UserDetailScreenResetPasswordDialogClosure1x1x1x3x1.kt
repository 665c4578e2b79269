/*
 * Draws the Cancel and Confirm row for the dialog whose Confirm button calls
 * viewModel.resetPasswordSubUser. Both buttons set openDialog to false. Only Confirm contacts the
 * view model, and it passes idUser alone, with no extra input. The layout matches the price row:
 * weights 2 and 3 on either side of a 5 dp spacer.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor

internal class UserDetailScreenResetPasswordDialogClosure1x1x1x3x1(
    private val openDialog: MutableState<Boolean>,
    private val viewModel: UserActivityViewModel,
    private val idUser: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            Modifier
                .fillMaxWidth(),
        ) {
            // Cancel makes no view model call. Its only effect here is to set openDialog to false.
            Button(
                onClick = { openDialog.value = false },
                modifier = Modifier.weight(2f),
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
            ) { Text(text = "Cancel", color = Color.White, textAlign = TextAlign.Center) }
            Spacer(modifier = Modifier.width(5.dp))
            // The reset is requested first, and the dialog closes afterwards, within the same
            // click handler.
            Button(
                onClick = {
                    viewModel.resetPasswordSubUser(idUser)
                    openDialog.value = false
                },
                modifier = Modifier.weight(3f),
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
            ) { Text(text = "Confirm", color = Color.White, textAlign = TextAlign.Center) }
        }
    }

}
