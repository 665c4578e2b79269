/*
 * Renders the two action buttons of the sub-user transfer dialog as a composable function object.
 * Cancel only sets the shared openDialog state to false. Confirm first calls subUserTransfer on
 * the view model with the id captured at construction, and then sets openDialog to false. The
 * caller owns openDialog, so flipping it is how either button hides the dialog.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor

/**
 * The constructor captures the dialog state, view model and user id so that invoke needs no
 * arguments and the object can be passed wherever a composable () -> Unit is expected.
 */
class UserDetailScreenTransferUserClosure1x1x1x2x1(
    private val openDialog: MutableState<Boolean>,
    private val viewModel: UserActivityViewModel,
    private val idUser: String
) : @Composable () -> Unit {

    /**
     * Forwards the captured fields, with idUser becoming the id parameter.
     */
    @Composable
    override fun invoke() = TransferButtons(openDialog, viewModel, idUser)

    // create the buttons for the transfer dialog
    @Composable
    private fun TransferButtons(
        openDialog: MutableState<Boolean>,
        viewModel: UserActivityViewModel,
        id: String
    ) {
        // The two weighted buttons share the width left after the fixed spacer in a 2:3 ratio; for
        // example, a 305dp row leaves 300dp, giving Cancel 120dp and Confirm 180dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Button (
                // close the dialog without transferring
                onClick = { openDialog.value = false },
                modifier = Modifier.weight(2f),
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                content = { Text(text = "Cancel", style = MaterialTheme.typography.labelMedium) }
            )
            // This fixed gap is taken out before the weights divide the rest.
            Spacer(modifier = Modifier.width(5.dp))
            // The transfer is requested before the dialog closes, and the dialog closes whatever
            // subUserTransfer returns, because its result is never checked.
            Button (
                // transfer the sub-user, then close the dialog
                onClick = {
                    viewModel.subUserTransfer (id)
                    openDialog.value = false
                },
                modifier = Modifier.weight(3f),
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
                content = { Text(text = "Confirm", style = MaterialTheme.typography.labelMedium) }
            )
        }
    }

}
