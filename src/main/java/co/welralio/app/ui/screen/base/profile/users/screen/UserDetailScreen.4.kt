package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import co.welralio.app.ui.component.common.AppDropDownMenuSubUser
import co.welralio.app.ui.component.custom.CustomArcShapeDialog
import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel

// Arc-shaped dialog for moving a user to another sub-user group; shown while openDialog is true.
@Composable
fun TransferUser(
    openDialog: MutableState<Boolean>,
    viewModel: UserActivityViewModel,
    uiState: UserActivityUiState,
    idUser: String,
    closeClick: () -> Unit,
) {
    if (openDialog.value) {
        CustomArcShapeDialog(
            title = "",
            description = "",
            iconBackgroundColor = Color.Blue,
            icon = Icons.Rounded.Info,
            iconColor = Color.White,
            iconDescription = "info",
            content = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.dp, vertical = 12.dp)
                    ) {
                        Box(
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 5.dp)
                        ) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                verticalArrangement = Arrangement.Center
                            ) {
                                Text(
                                    text = stringResource(R.string.user),
                                    color = Color.DarkGray,
                                    style = MaterialTheme.typography.titleSmall
                                )

                                AppDropDownMenuSubUser(
                                    subUserGroup = uiState.subUserGroup,
                                    listSubUser = uiState.listSubUserResult,
                                    backgroundColor = Color(0xFFEEEEEE),
                                    textColor = Color.White,
                                    iconColor = Color.Gray,
                                    onClick = {},
                                    onItemSelected = {
                                        uiState.subUserGroup.value = it
                                    }
                                )
                            }
                        }

                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.BottomCenter
                        ) {
                            CompositionLocalProvider(AppDirection.appDirectionLayoutProperty("en")) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceEvenly
                                ) {
                                    TextButton(onClick = { openDialog.value = false }) {
                                        Text(text = stringResource(R.string.cancel))
                                    }
                                    TextButton(onClick = {
                                        viewModel.transferUser(idUser)
                                        openDialog.value = false
                                    }) {
                                        Text(text = stringResource(R.string.transfer))
                                    }
                                }
                            }
                        }
                    }
                }
            },
            height = 300.dp,
            onClick = {
                when (it) {
                    "delete" -> {}
                }
                closeClick()
            }
        )
    }
}
