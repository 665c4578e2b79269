package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHost
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import co.welralio.app.R
import co.welralio.app.data.model.users.UsersData
import co.welralio.app.ui.component.common.AppOutlinedTextFieldSearchView
import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel
import co.welralio.app.ui.theme.appSecondaryLightColor
import co.welralio.app.ui.theme.gradientBrushAppBar
import co.welralio.app.utils.extension.mirror

/** The sub-users of [userId]: searched, filtered by role, added from the sheet; a tap opens one's details. */
@Composable
fun UsersScreen(
    userId: String,
    onChange: (String, Map<String, Any?>) -> Unit,
    onBack: () -> Unit,
    viewModel: UserActivityViewModel = hiltViewModel()
) {
    val uiStateDelegate = viewModel.uiState.collectAsState()
    val uiState by uiStateDelegate
    val searchUsers = remember(userId) { viewModel.getSearchQueryUsers(userId) }
    Scaffold(
        containerColor = Color.White,
        floatingActionButton = {
            ExtendedFloatingActionButton(
                text = ComposableSingletonsUsersScreenKt.lambda_1,
                icon = ComposableSingletonsUsersScreenKt.lambda_2,
                onClick = UsersScreenUsersScreenClosure1x1x1(viewModel),
                containerColor = appSecondaryLightColor
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = viewModel.snackBarHostState) { UsersScreenUsersScreenClosure2x1x2x1(uiStateDelegate)(it) }
        }
    ) { paddingValues ->
        BottomSheet(viewModel, uiState, userId)
        Box(modifier = Modifier.padding(paddingValues).zIndex(100f)) {
            Column {
                TopBar(viewModel, uiState, onBack)
                val filtered = viewModel.customFilteredUsers
                val users = uiState.lazyPagingUsers
                when {
                    uiState.enableCustomSearchFilterList && filtered != null ->
                        ListUsers(viewModel, filtered.collectAsLazyPagingItems(), onChange)

                    uiState.searchQuery.value.isNotEmpty() ->
                        ListUsers(viewModel, searchUsers.collectAsLazyPagingItems(), onChange)

                    users != null -> ListUsers(viewModel, users.collectAsLazyPagingItems(), onChange)
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheet(viewModel: UserActivityViewModel, uiState: UserActivityUiState, userId: String) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (uiState.showBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { viewModel.toggleBottomSheet(null) },
            sheetState = sheetState,
            containerColor = Color.White,
            tonalElevation = 4.dp,
        ) {
            Box(modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp - 110.dp)) {
                BottomSheetUsersScreen(viewModel, uiState, userId)
                SnackbarHost(
                    hostState = viewModel.snackBarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter)
                ) { UsersScreenBottomSheetClosure2x1x1(uiState)(it) }
            }
        }
    }
}

@Composable
private fun TopBar(viewModel: UserActivityViewModel, uiState: UserActivityUiState, onBack: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(brush = gradientBrushAppBar, shape = RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp))
            .padding(horizontal = 15.dp, vertical = 10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Default.ChevronLeft,
                "ArrowBack",
                modifier = Modifier.size(28.dp).mirror().clickable { onBack() },
                tint = Color.White
            )
            Text(
                text = stringResource(R.string.users),
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            Row(Modifier.clickable { viewModel.toggleBottomSheet("filter") }, verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.slider),
                    contentDescription = "Filter",
                    modifier = Modifier.size(25.dp),
                    tint = Color.White
                )
                Text(text = stringResource(R.string.filter), color = Color.White)
            }
        }
        AppOutlinedTextFieldSearchView(value = uiState.searchQuery.value) {
            uiState.searchQuery.value = it
            viewModel.setSearch(it)
        }
    }
}

@Composable
private fun ListUsers(
    viewModel: UserActivityViewModel,
    lazyPagingItems: LazyPagingItems<UsersData>,
    changeScreen: (String, Map<String, Any?>) -> Unit
) {
    LaunchedEffect(lazyPagingItems) { UsersScreenListUsersClosure1x1(viewModel, lazyPagingItems)(this) }
    // back from a sub-user's details, the list shows what changed there
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, lazyPagingItems) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) lazyPagingItems.refresh()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        UsersScreenListUsersInvokeInlinedOnDisposeClosure2x1(lifecycleOwner, observer)
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (val refresh = lazyPagingItems.loadState.refresh) {
            is LoadState.Loading -> item(content = ComposableSingletonsUsersScreenKt.lambda_5)
            is LoadState.Error -> Error(lazyPagingItems, refresh.error.message.orEmpty())
            else -> {}
        }
        items(lazyPagingItems.itemCount, key = { UsersScreenListUsersClosure3x1(it)!! }) { index ->
            UsersScreenListUsersClosure3x2(lazyPagingItems, changeScreen)(this, index)
        }
        when (val append = lazyPagingItems.loadState.append) {
            is LoadState.Loading -> item(content = ComposableSingletonsUsersScreenKt.lambda_5)
            is LoadState.Error -> if (append.error.message.orEmpty().isNotEmpty()) Error(lazyPagingItems, append.error.message.orEmpty())
            else -> {}
        }
        item(content = ComposableSingletonsUsersScreenKt.lambda_3)
    }
}

/** A sub-user's row; a tap opens its details. */
@Composable
internal fun ItemListUsers(item: UsersData?, changeScreen: (String, Map<String, Any?>) -> Unit) {
    Text(
        text = "${item?.name} (${item?.username})",
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
            .background(Color(0xFFEEEEEE), RoundedCornerShape(5.dp))
            .clickable(onClick = UsersScreenItemListUsersClosure1x1x1(changeScreen, item))
            .padding(15.dp),
        color = Color.DarkGray,
        style = MaterialTheme.typography.bodyMedium
    )
}

/** The error of a page load (an empty list says so); a tap loads it again. */
private fun LazyListScope.Error(lazyPagingItems: LazyPagingItems<UsersData>, message: String) {
    if (message.isEmpty()) {
        item(content = ComposableSingletonsUsersScreenKt.lambda_4)
        return
    }
    item {
        Column(
            modifier = Modifier.fillMaxWidth().clickable(onClick = UsersScreenErrorClosure1x1(lazyPagingItems)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(message, color = Color.Gray, fontSize = 16.sp)
            Icon(Icons.Default.Refresh, "contentDescription", tint = appSecondaryLightColor)
        }
    }
}
