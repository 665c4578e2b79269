package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.welralio.app.data.model.profile.ProfileResult
import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel
import co.welralio.app.ui.theme.appFontFamily
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.utils.keyboard.keyboardAsState

// Profile sections in a lazy list, with a bottom-aligned row holding the edit button for the sub-user.
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun UserInfo(
    model: UserActivityViewModel,
    uiState: UserActivityUiState,
    responseProfile: ProfileResult?,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    keyboardAsState()
    Box(
        modifier = Modifier.padding(vertical = 10.dp), contentAlignment = Alignment.TopStart
    ) {
        LazyColumn {
            item {
                UserInfoItemOne(uiState)
            }
            item {
                UserInfoItemTwo(uiState)
            }
            item {
                UserInfoItemThree(uiState)
            }
            item {
                UserAccountDetailsItem()
            }
        }
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 25.dp, top = 0.dp, end = 25.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Button(
                    onClick = {
                        keyboardController?.hide()
                        model.editSubUser(responseProfile?.id.toString())
                    },
                    modifier = Modifier.weight(1f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = appPrimaryLightColor,
                    ),
                    content = {
                        Text(
                            text = "EDIT",
                            color = Color.Black,
                            fontFamily = appFontFamily,
                            fontWeight = FontWeight.Medium,
                        )
                    },
                )
            }
        }
    }
}
