package co.welralio.app.ui.screen.base.profile.users.screen

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.SnackbarHost
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import co.welralio.app.R
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel
import co.welralio.app.ui.theme.Bold16px
import co.welralio.app.ui.theme.GoogleSansMedium
import co.welralio.app.ui.theme.appSecondaryLightColor
import co.welralio.app.ui.theme.appSnackBarBackgroundError
import co.welralio.app.ui.theme.appSnackBarBackgroundSuccess
import kotlinx.coroutines.launch

@SuppressLint("CoroutineCreationDuringComposition")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun UserDetailScreen(model: UserActivityViewModel = hiltViewModel()) {
    val context = LocalContext.current

    val uiState by model.uiState.collectAsState()

    val coroutineScope = rememberCoroutineScope()
    val tabs = listOf(
        stringResource(id = R.string.subuser_information),
        stringResource(id = R.string.operations),
    )

    var openDialogResetPassword = remember { mutableStateOf(false) }
    var openDialogUserTransfer = remember { mutableStateOf(false) }
    var openDialogUserDelete = remember { mutableStateOf(false) }
    var openUserPriceDialog = remember { mutableStateOf(false) }
    val pagerState = rememberPagerState(
        initialPage = 0,
        initialPageOffsetFraction = 0f,
    ) { 2 }
    Scaffold(
        containerColor = Color.White,
        content = {
            if (uiState.itemSubUsersData == null) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(25.dp),
                        color = Color.Blue,
                    )
                }
            } else {
                Box(
                    modifier = Modifier
                        .padding(it)
                        .zIndex(100f),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        TabRow(
                            // Our selected tab is our current page
                            selectedTabIndex = pagerState.currentPage,
                            containerColor = appSecondaryLightColor,
                            // Override the indicator, using the provided pagerTabIndicatorOffset modifier
                            indicator = { tabPositions: List<TabPosition> ->
                                TabRowDefaults.Indicator(
                                    // Make the indicator match the tab that is currently selected
                                    color = if (pagerState.currentPage == 0) {
                                        Color(0xff39a1f9)
                                    } else {
                                        Color(0xff35c943)
                                    },
                                    modifier = Modifier.pagerTabIndicatorOffset(
                                        pagerState = pagerState,
                                        tabPositions = tabPositions
                                    )
                                )
                            },
                            tabs = {
                                // Add tabs for all of our pages
                                tabs.forEachIndexed { index, title ->
                                    Tab(
                                        text = {
                                            Text(
                                                text = title,
                                                style = TextStyle(
                                                    fontFamily = GoogleSansMedium,
                                                    color = if (pagerState.currentPage == index) {
                                                        if (pagerState.currentPage == 0) {
                                                            Color(0xff39a1f9)
                                                        } else {
                                                            Color(0xff35c943)
                                                        }
                                                    } else {
                                                        Color.Black
                                                    }
                                                )
                                            )
                                        },
                                        selected = pagerState.currentPage == index,
                                        onClick = {
                                            coroutineScope.launch {
                                                // Animate to the selected page when clicked
                                                pagerState.animateScrollToPage(index)
                                            }
                                        },
                                    )
                                }
                            },
                        )
                        HorizontalPager(
                            state = pagerState,
                        ) {
                            when (it) {
                                0 -> {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .zIndex(101f),
                                        contentAlignment = Alignment.TopStart,
                                    ) {
                                        UserInfo(
                                            data = uiState.itemSubUsersData,
                                            resetPasswordClick = {
                                                openDialogResetPassword.value = true
                                            },
                                            transferClick = {
                                                openDialogUserTransfer.value = true
                                            },
                                            deleteClick = {
                                                openDialogUserDelete.value = true
                                            },
                                            priceClick = {
                                                openUserPriceDialog.value = true
                                            },
                                        )
                                    }
                                }

                                1 -> {
                                    Box(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .zIndex(101f),
                                        contentAlignment = Alignment.TopStart,
                                    ) {
                                        if (model.validate_fetching) {
                                            CircularProgressIndicator(modifier = Modifier.size(48.dp))
                                        }
                                        uiState.subUserList?.let { it1 ->
                                            OperationList(
                                                model = model,
                                                user_id = uiState.itemSubUsersData?.id.toString(),
                                                fetchData = { page, newList, isClickLoad ->
                                                    model.getOperationList(
                                                        page,
                                                        user_id = "${uiState.itemSubUsersData?.id}",
                                                        postDate = "",
                                                        isClickLoad = isClickLoad
                                                    )
                                                }
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                ResetPasswordDialog(
                    openDialog = openDialogResetPassword,
                    model,
                    uiState = uiState,
                    idUser = "${uiState.itemSubUsersData?.id}"
                ) {
                    openDialogResetPassword.value = false
                }
                TransferUser(
                    openDialogUserTransfer,
                    model,
                    uiState = uiState,
                    idUser = "${uiState.itemSubUsersData?.id}"
                ) {
                    openDialogUserTransfer.value = false
                }
                ChangePrice(
                    openUserPriceDialog,
                    model,
                    uiState = uiState,
                    idUser = "${uiState.itemSubUsersData?.id}",
                    result = uiState.itemSubUsersData
                ) {
                    openUserPriceDialog.value = false
                }
                DeleteUser(
                    openDialogUserDelete,
                    model,
                    uiState = uiState,
                    idUser = "${uiState.itemSubUsersData?.id}"
                ) {
                    openDialogUserDelete.value = false
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .zIndex(201f)
                        .padding(it),
                    contentAlignment = Alignment.TopStart
                ) {
                    SnackbarHost(
                        hostState = model.snackBarHostState,
                        modifier = Modifier
                            .align(Alignment.BottomCenter),
                        snackbar = {
                            uiState.snackBarMessage?.let { dataMessage ->

                                var snackBarBackground by remember {
                                    mutableStateOf(appSnackBarBackgroundError)
                                }
                                snackBarBackground = if (dataMessage.isError) {
                                    appSnackBarBackgroundError
                                } else {
                                    appSnackBarBackgroundSuccess
                                }
                                Snackbar(
                                    containerColor = snackBarBackground,
                                    contentColor = snackBarBackground,
                                ) {
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        text = uiState.snackBarMessage?.message ?: "",
                                        style = Bold16px.copy(
                                            color = Color.White
                                        ),
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    )
}
