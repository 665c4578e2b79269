package co.welralio.app.ui.screen.auth

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.screen.auth.screen.OutLineTextField_InAuthScreen

/** The current-password field of the forced password change. */
internal class PrimaryInitializeActivityBodyForChangePasswordClosure1x1(
    private val currentPasswordState: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        PasswordField(stringResource(id = R.string.password), currentPasswordState)
    }
}

/** The new-password field of the forced password change. */
internal class PrimaryInitializeActivityBodyForChangePasswordClosure1x2(
    private val newPasswordState: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        PasswordField(stringResource(id = R.string.new_password), newPasswordState)
    }
}

/** The repeat-password field of the forced password change. */
internal class PrimaryInitializeActivityBodyForChangePasswordClosure1x3(
    private val confirmNewPasswordState: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        PasswordField(stringResource(id = R.string.repeat_password), confirmNewPasswordState)
    }
}

@Composable
private fun PasswordField(placeHolder: String, state: MutableState<String>) {
    Box(modifier = Modifier.padding(horizontal = 25.dp, vertical = 5.dp)) {
        OutLineTextField_InAuthScreen(placeHolder, Icons.Filled.RemoveRedEye, "fa", isPassword = true) { state.value = it }
    }
}
