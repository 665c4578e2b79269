package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import co.welralio.app.R
import co.welralio.app.config.direction.AppDirection
import co.welralio.app.ui.component.custom.CustomArcShapeDialog
import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.utils.generator.GenerateNumber

// Shows a generated password inside a custom arc-shaped dialog.
@Composable
fun ResetPasswordDialog(openDialog: MutableState<Boolean>, viewModel: UserActivityViewModel, uiState: UserActivityUiState, idUser: String, closeClick: () -> Unit) {
    if (openDialog.value) {
        uiState.resetPasswordGenerated.value = GenerateNumber.generateRandomNumberWithSixDigit().toString()
        CustomArcShapeDialog(
            "",
            "",
            arcColor = Color.Blue,
            icon = Icons.Rounded.Info,
            iconTint = Color.White,
            iconDescription = "info",
            content = {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(
                                text = stringResource(id = R.string.reset_password_dialog_text),
                                style = MaterialTheme.typography.titleMedium.copy(color = Color.DarkGray),
                            )
                        }
                        Spacer(Modifier.height(10.dp))
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.new_password_is),
                                style = MaterialTheme.typography.bodyMedium.copy(color = Color.DarkGray)
                            )
                            Spacer(Modifier.width(5.dp))
                            Box(
                                Modifier.background(appPrimaryLightColor, RoundedCornerShape(5.dp)),
                                contentAlignment = Alignment.TopStart
                            ) {
                                Text(
                                    text = uiState.resetPasswordGenerated.value,
                                    modifier = Modifier.padding(5.dp),
                                    style = MaterialTheme.typography.bodyMedium.copy(color = Color.White)
                                )
                            }
                        }
                        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
                            CompositionLocalProvider(
                                AppDirection.appDirectionLayoutProperty(
                                    "en")) {
                                UserDetailScreenResetPasswordDialogClosure1x1x1x3x1(openDialog, viewModel, idUser)
                            }
                        }
                    }
                }
            },
            height = 300.dp,
            onYesClick = {
                if (it == "delete") {
                    // nothing extra to do on delete
                }
                closeClick.invoke()
            }
        )
    }
}
