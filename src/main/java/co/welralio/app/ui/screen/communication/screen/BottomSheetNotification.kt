/*
 * Renders a notification-settings panel: a scrolling list with one row per notification type, and
 * a full-width button pinned to the bottom that calls the view model to submit updates.
 * BottomSheetNotification fills the available space and hands the view model and UI state to
 * NotificationManagement. NotificationManagement passes both, with each type's key and value, to
 * NotificationTypeItem.
 */
package co.welralio.app.ui.screen.communication.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import co.welralio.app.data.local.AppListCommunication
import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel
import co.welralio.app.ui.screen.base.profile.ProfileUiState
import co.welralio.app.ui.screen.base.profile.screen.NotificationTypeItem
import co.welralio.app.ui.theme.appPrimaryLightColor

/**
 * Fills the whole sheet area and delegates all visible content to NotificationManagement with the
 * same view model and state.
 */
@Composable
fun BottomSheetNotification(
    viewModel:ProfileFragmentViewModel , uiState: ProfileUiState,
    typeBottomSheet:String
) {
    val scope  = rememberCoroutineScope()

    val screenHeight = LocalConfiguration.current.screenHeightDp.dp / 2

    Box(modifier = Modifier.fillMaxSize()){
                     NotificationManagement(viewModel,uiState)

    }
}

@Composable
private fun NotificationManagement(
    viewModel: ProfileFragmentViewModel,
    uiState: ProfileUiState,
) {

    val ctx = LocalContext.current

    Box( Modifier.fillMaxWidth()) {

        // The 45dp bottom padding is larger than the other sides, lifting the end of the list
        // toward the 55dp button that overlays it.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    top = 12.dp, end = 12.dp, bottom = 45.dp
                )
        ) {

            // Each entry of the context-built collection becomes one lazy item, and the value is
            // passed before the key.
            AppListCommunication.notificationsTypePersianTranslate(ctx).forEach { (key, value) ->
                item {
                    NotificationTypeItem(value, uiState, key,viewModel)
                }
            }

        }

        // This layer is declared after the list, so the outer Box draws it on top, and
        // BottomCenter pins the button row to the bottom edge.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                // Weight 1f stretches the button across the full row.
                Button(
                    onClick = { viewModel.submitUpdateNotifications() },
                    modifier = Modifier
                        .height(55.dp)
                        .weight(1f),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 4.dp
                    ),
                    shape = RoundedCornerShape(0.dp),
                    colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
                    content = {}
                )

            }
        }

    }

}
