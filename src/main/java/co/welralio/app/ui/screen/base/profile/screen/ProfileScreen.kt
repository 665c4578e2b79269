package co.welralio.app.ui.screen.base.profile.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHost
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import co.welralio.app.R
import co.welralio.app.data.model.profile.getStringAmount
import co.welralio.app.ui.component.common.AppImageProfile
import co.welralio.app.ui.component.custom.chart.DonutChartAnimation
import co.welralio.app.ui.navigation.ScreenDestination
import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel
import co.welralio.app.ui.screen.base.profile.ProfileUiState
import co.welralio.app.ui.theme.gradientBrushAppBar

/**
 * The Account tab: the header with the profile and the device counts, the menus, the sub-users and the
 * operator links; the account and settings sheet opens over it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileScreen(
    viewModel: ProfileFragmentViewModel = hiltViewModel(),
    changeScreen: (String, Map<String, Any>?) -> Unit
) {
    val uiState = viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    LifecycleResumeEffect(Unit) {
        viewModel.getUserProfile()
        ProfileScreenProfileScreenInvokeInlinedOnPauseOrDisposeClosure1x1(this)
    }
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            content = ProfileScreenProfileScreenClosure2x3x1(viewModel, changeScreen, uiState)
        )
        SnackbarHost(
            hostState = viewModel.snackBarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
            snackbar = { ProfileScreenProfileScreenClosure2x4x1(uiState)(it) }
        )
    }
    if (uiState.value.showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = ProfileScreenProfileScreenClosure2x1(viewModel, scope),
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            containerColor = Color.White,
            content = { ProfileScreenProfileScreenClosure2x2(viewModel, uiState)(this) }
        )
    }
}

@Composable
internal fun Header(
    viewModel: ProfileFragmentViewModel,
    uiState: ProfileUiState,
    changeScreen: (String, Map<String, Any>?) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(gradientBrushAppBar)
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 60.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppImageProfile(Modifier.size(60.dp).clip(CircleShape), uiState.profileResult?.avatar_url)
            Column(modifier = Modifier.padding(start = 15.dp).weight(1f)) {
                HeaderText(uiState.name)
                HeaderText(uiState.userName)
                HeaderText(uiState.userPhoneNumber)
                HeaderText(uiState.userEmail)
            }
        }
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            HeaderText(
                stringResource(R.string.messages) + ": " + uiState.countMessage,
                Modifier.clickable { changeScreen(ScreenDestination.MessagesScreen.route, null) }
            )
            HeaderText(
                stringResource(R.string.notifications) + ": " + uiState.countAlert,
                Modifier.clickable { changeScreen(ScreenDestination.NotificationsScreen.route, null) }
            )
        }
        HeaderText(
            stringResource(R.string.wallet_balance) + ": " +
                stringResource(R.string.unit_formatter, uiState.profileResult.getStringAmount())
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The chart's legend is a lazy list: it needs a bounded height inside this lazy list.
        Box(modifier = Modifier.height(130.dp)) {
            DonutChartAnimation(
                listStatistics = uiState.listStatistics,
                listColor = uiState.listStatisticsColor,
                totalDevices = uiState.totalDevices.value,
                onClick = ProfileScreenHeaderClosure1x1x2
            )
        }
    }
}

@Composable
private fun HeaderText(text: String, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = Color.White, style = MaterialTheme.typography.bodyMedium)
}

@Composable
private fun Section(title: String, content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 15.dp, vertical = 5.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            Text(text = title, color = Color.Gray, style = MaterialTheme.typography.bodySmall)
            content()
        }
    }
}

@Composable
private fun MenuItem(title: String, onClick: () -> Unit) {
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        color = Color.Black,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
internal fun Accounting(
    viewModel: ProfileFragmentViewModel,
    uiState: ProfileUiState,
    changeScreen: (String, Map<String, Any>?) -> Unit
) {
    Section(stringResource(R.string.reports)) {
        MenuItem(stringResource(R.string.stops), ProfileScreenAccountingClosure1x1x2x1(changeScreen))
        MenuItem(stringResource(R.string.trips), ProfileScreenAccountingClosure1x1x5x1(changeScreen))
        MenuItem(stringResource(R.string.speed), ProfileScreenAccountingClosure1x1x8x1(changeScreen))
        MenuItem(stringResource(R.string.routing), ProfileScreenAccountingClosure1x1x11x1(changeScreen))
    }
}

@Composable
internal fun Report(
    viewModel: ProfileFragmentViewModel,
    uiState: ProfileUiState,
    changeScreen: (String, Map<String, Any>?) -> Unit
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    Section(stringResource(R.string.settings)) {
        MenuItem(stringResource(R.string.accounting_information), ProfileScreenReportClosure1x1x1x1x1(viewModel, scope))
        MenuItem(stringResource(R.string.settings), ProfileScreenReportClosure1x1x1x1x3(viewModel, scope))
        MenuItem(stringResource(R.string.users), ProfileScreenReportClosure1x1x1x1x6(changeScreen, uiState))
        MenuItem(stringResource(R.string.wallet), ProfileScreenReportClosure1x1x1x1x8x1(changeScreen))
        MenuItem(stringResource(R.string.commands), ProfileScreenReportClosure1x1x1x1x10x1(changeScreen))
        MenuItem(stringResource(R.string.audits), ProfileScreenReportClosure1x1x1x1x12x1(changeScreen))
        MenuItem(stringResource(R.string.sessions), ProfileScreenReportClosure1x1x1x1x14x1(changeScreen))
        MenuItem(stringResource(R.string.about_us), ProfileScreenReportClosure1x1x1x1x16(context))
        MenuItem(stringResource(R.string.privacy_policy), ProfileScreenReportClosure1x1x1x1x18(context))
        MenuItem(stringResource(R.string.share_application), ProfileScreenReportClosure1x1x1x1x20(context))
    }
}

@Composable
internal fun Users(
    viewModel: ProfileFragmentViewModel,
    uiState: ProfileUiState,
    changeScreen: (String, Map<String, Any>?) -> Unit
) {
    Section(stringResource(R.string.subuser_information)) {
        LazyRow(modifier = Modifier.fillMaxWidth()) {
            items(uiState.listUsers.orEmpty()) { item ->
                Text(
                    text = "${item.name} (${item.username})",
                    modifier = Modifier
                        .padding(5.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(Color(0xFFEEEEEE))
                        .clickable(onClick = ProfileScreenUsersClosure1x1x3x1x1(changeScreen, item))
                        .padding(10.dp),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
internal fun Usefully(
    viewModel: ProfileFragmentViewModel,
    uiState: ProfileUiState,
    changeScreen: (String, Map<String, Any>?) -> Unit
) {
    val context = LocalContext.current
    Section(stringResource(R.string.charge)) {
        LazyRow(modifier = Modifier.fillMaxWidth().height(80.dp)) {
            item { ProfileScreenUsefullyClosure1x1x3x1(context)(this) }
        }
    }
}
