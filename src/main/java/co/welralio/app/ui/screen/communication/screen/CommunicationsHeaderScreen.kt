package co.welralio.app.ui.screen.communication.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.SnackbarHost
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import co.welralio.app.R
import co.welralio.app.ui.navigation.ScreenDestination
import co.welralio.app.ui.screen.communication.CommunicationUiState
import co.welralio.app.ui.screen.communication.CommunicationViewModel
import kotlinx.coroutines.launch

/** The Notifications and Messages routes: a top bar over the list of [route], the filter/map sheet and the notification settings sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommunicationsHeaderScreen(route: String, onBackPress: () -> Unit) {
    val viewModel: CommunicationViewModel = hiltViewModel()
    val uiState = viewModel.uiState.collectAsState()
    val title = stringResource(if (route == ScreenDestination.NotificationsScreen.route) R.string.notifications else R.string.messages)

    BottomSheetScaffold(
        scaffoldState = viewModel.bottomSheetScaffoldState,
        sheetPeekHeight = 0.dp,
        sheetContent = {
            BottomSheetCommunications(
                route,
                viewModel.bottomSheetScaffoldState,
                uiState.value.typeOfBottomSheet.value,
                viewModel,
                uiState.value
            )
        },
        content = { CommunicationsHeaderScreenCommunicationsHeaderScreenClosure1x3(viewModel, title, route, onBackPress, uiState)(it) }
    )
    NotificationBottomSheet(viewModel, uiState.value)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TopBar(viewModel: CommunicationViewModel, title: String, type: String, onBackPress: () -> Unit) {
    val scope = rememberCoroutineScope()
    val uiState = viewModel.uiState.collectAsState().value
    val notifications = type == ScreenDestination.NotificationsScreen.route
    TopAppBar(
        title = {
            Column {
                Text(text = title)
                Text(
                    text = stringResource(R.string.total) + ": " +
                        (if (notifications) uiState.totalAlert.value else uiState.totalMessage.value) + "   " +
                        stringResource(R.string.unread) + ": " +
                        (if (notifications) uiState.unreadAlert.value else uiState.unreadMessage.value),
                    fontSize = 12.sp,
                    color = Color.Gray
                )
            }
        },
        navigationIcon = {
            IconButton(onClick = onBackPress) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
        },
        actions = {
            if (notifications) {
                IconButton(onClick = { scope.launch(block = CommunicationsHeaderScreenTopBarClosure1x1x2x1x1(viewModel, scope)) }) {
                    Icon(Icons.Filled.Settings, contentDescription = "Notification settings")
                }
            }
            IconButton(onClick = { scope.launch(block = CommunicationsHeaderScreenTopBarClosure1x1x2x2x1(viewModel)) }) {
                Icon(Icons.Filled.FilterList, contentDescription = "Filter")
            }
        }
    )
}

/** The notification settings sheet, opened from the top bar's settings icon. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun NotificationBottomSheet(viewModel: CommunicationViewModel, uiState: CommunicationUiState) {
    val scope = rememberCoroutineScope()
    if (uiState.showBottomSheet && uiState.typeBottomSheet == "notification") {
        ModalBottomSheet(onDismissRequest = { viewModel.toggleBottomSheet("notification", scope.coroutineContext) }) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                BottomSheetNotificationInCommunication(viewModel, uiState)
                SnackbarHost(
                    hostState = viewModel.snackBarHostState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    snackbar = { CommunicationsHeaderScreenNotificationBottomSheetClosure2x1x1(uiState)(it) }
                )
            }
        }
    }
}
