package co.welralio.app.ui.screen.auth

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.RemoveRedEye
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.screen.MainActivity
import co.welralio.app.ui.screen.auth.screen.OutLineTextField_InAuthScreen
import co.welralio.app.ui.screen.auth.screen.VerifyForgetPassScreen

/**
 * The sign-in screen of [AuthActivity]: login (authState 1), the password-reset request (2) and its
 * verification (3). Once the profile of a login is saved, MainActivity starts.
 */
@Composable
fun AuthScreen(uiState: AuthActivityUiState, activity: AuthActivity) {
    val viewModel = activity.getViewModel()
    val state = rememberUpdatedState(uiState)
    if (uiState.goToMainScreen) {
        LaunchedEffect(Unit) {
            activity.startActivity(Intent(activity, MainActivity::class.java))
            activity.finish()
        }
    }
    Scaffold(snackbarHost = { SnackbarHostContent(activity, state)() }) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            BackgroundImage()
            Column(modifier = Modifier.fillMaxSize()) {
                HeaderScreen(viewModel, uiState)
                Spacer(Modifier.height(30.dp))
                when (uiState.authState) {
                    2 -> ForgetPassBox(activity, viewModel, uiState)
                    3 -> VerifyForgetPassScreen(viewModel, uiState, WaitOtpEffect(activity))
                    else -> LoginBox(activity, viewModel, uiState)
                }
            }
        }
    }
}

@Composable
private fun LoginBox(activity: AuthActivity, viewModel: AuthActivityViewModel, uiState: AuthActivityUiState) {
    val keyboard = LocalSoftwareKeyboardController.current
    AuthBox {
        AuthTitle(stringResource(R.string.login))
        OutLineTextField_InAuthScreen(
            placeHolder = stringResource(R.string.username),
            icon = Icons.Filled.Person,
            lang = uiState.currentLanguage
        ) { viewModel.setUserNameAndPassword(it, null, null, null) }
        Spacer(Modifier.height(10.dp))
        OutLineTextField_InAuthScreen(
            placeHolder = stringResource(R.string.password),
            icon = Icons.Filled.RemoveRedEye,
            lang = uiState.currentLanguage,
            isPassword = true
        ) { viewModel.setUserNameAndPassword(null, it, null, null) }
        Spacer(Modifier.height(30.dp))
        AuthButton(stringResource(R.string.login), viewModel.loginApiStatus == LoginApiStatus.Loading) {
            keyboard?.hide()
            viewModel.confirmFormLogin()
        }
        AuthLink(stringResource(R.string.guest_login)) { viewModel.confirmFormLogin(guessLogin = true) }
        AuthLink(stringResource(R.string.forget_password), ActivateForgetScreenAction(activity))
    }
}

@Composable
private fun ForgetPassBox(activity: AuthActivity, viewModel: AuthActivityViewModel, uiState: AuthActivityUiState) {
    val keyboard = LocalSoftwareKeyboardController.current
    AuthBox {
        AuthTitle(stringResource(R.string.forget_password))
        OutLineTextField_InAuthScreen(
            placeHolder = stringResource(R.string.phone_number),
            icon = Icons.Filled.Phone,
            lang = uiState.currentLanguage,
            keyboardType = KeyboardType.Phone
        ) { viewModel.setUserNameAndPassword(it, null, null, null) }
        Spacer(Modifier.height(30.dp))
        AuthButton(stringResource(R.string.submit), viewModel.loginApiStatus == LoginApiStatus.Loading) {
            keyboard?.hide()
            viewModel.confirmFormForgetPass()
        }
        AuthLink(stringResource(R.string.cancel), ActivateLoginScreenAction(activity))
    }
}

@Composable
private fun AuthBox(content: @Composable () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp)
            .background(Color.Black.copy(alpha = .4f), RoundedCornerShape(10.dp))
            .padding(horizontal = 15.dp, vertical = 20.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) { content() }
    }
}

@Composable
private fun AuthTitle(text: String) {
    Box(modifier = Modifier.fillMaxWidth().padding(bottom = 25.dp), contentAlignment = Alignment.Center) {
        Text(text = text, color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
    }
}

@Composable
private fun AuthButton(text: String, loading: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .background(Color(0xFF339AF0), RoundedCornerShape(10.dp))
            .padding(10.dp),
        contentAlignment = Alignment.Center
    ) {
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(25.dp), color = Color.White)
        } else {
            Text(text = text, color = Color.White, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge)
        }
    }
}

@Composable
private fun AuthLink(text: String, onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(top = 15.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text = text, color = Color.White, style = MaterialTheme.typography.bodySmall)
    }
}
