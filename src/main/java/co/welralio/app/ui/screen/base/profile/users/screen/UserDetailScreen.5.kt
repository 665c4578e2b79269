package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import co.welralio.app.R
import co.welralio.app.ui.component.custom.CustomArcShapeDialog
import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel
import co.welralio.app.utils.extension.findActivity
import co.welralio.app.utils.keyboard.Keyboard

@Composable
fun DeleteUser(
    openDialog: MutableState<Boolean>, viewModel: UserActivityViewModel,
    uiState: UserActivityUiState, idUser: String,
    closeClick: () -> Unit
) {
    val context = LocalContext.current
    if (openDialog.value) {
        val titre = stringResource(id = R.string.delete_user_dialog_text)
        if (openDialog.value) {
            // The dialog reports "delete" when the user confirms the deletion
            CustomArcShapeDialog(text = titre, "") {
                if (it == "delete") {
                    viewModel.deleteSubUSer(idUser)
                    context.findActivity().finish()
                }
                openDialog.value = false
            }
        }
    }

}

private fun currentUiState(state: State<UserActivityUiState>) = state.value

private fun currentKeyboard(state: State<Keyboard>) = state.value
