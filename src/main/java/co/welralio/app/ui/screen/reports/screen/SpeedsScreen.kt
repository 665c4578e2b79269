package co.welralio.app.ui.screen.reports.screen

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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import co.welralio.app.R
import co.welralio.app.ui.component.common.AppIconFilter
import co.welralio.app.ui.screen.reports.ReportsUiState
import co.welralio.app.ui.screen.reports.ReportsViewModel
import co.welralio.app.ui.theme.gradientBrushAppBar
import co.welralio.app.utils.extension.mirror
import co.welralio.app.utils.keyboard.keyboardAsState

/** The speed report: the speeds of one device on one day as a line chart, with the speed criterion as a threshold line. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SpeedsScreen(
    pageType: String,
    onBackClick: () -> Unit,
    viewModel: ReportsViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    viewModel.initializeData()

    Surface(modifier = Modifier.statusBarsPadding()) {
        BottomSheetScaffold(
            sheetContent = { SpeedsScreenSpeedsScreenClosure1x1(pageType, viewModel, uiState)(this) },
            scaffoldState = viewModel.bottomSheetScaffoldState,
            sheetPeekHeight = 0.dp,
            sheetContainerColor = Color.White,
            sheetShadowElevation = 5.dp,
            sheetDragHandle = {},
            sheetSwipeEnabled = false,
            content = {
                Column(modifier = Modifier.fillMaxSize()) {
                    SpeedsScreenSpeedsScreenClosure1x2x1(viewModel, onBackClick)()
                    Box(modifier = Modifier.fillMaxSize()) {
                        LazyColumn(modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 15.dp)) {
                            SpeedsScreenSpeedsScreenClosure1x2x2x1x1(viewModel, uiState)(this)
                        }
                        SnackbarHost(
                            hostState = viewModel.snackBarHostState,
                            modifier = Modifier.align(Alignment.BottomCenter),
                            snackbar = { SpeedsScreenSpeedsScreenClosure1x2x2x2x1(uiState)(it) }
                        )
                    }
                }
                BottomSheet(viewModel, uiState.value, pageType, onBackClick)
            }
        )
    }
}

/**
 * Top bar of the speeds screen.
 */
internal class SpeedsScreenSpeedsScreenClosure1x2x1(
    private val viewModel: ReportsViewModel,
    private val onBackClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopBar(
            title = stringResource(R.string.speed),
            viewModel = viewModel,
            onBackClick = onBackClick,
        )
    }
}

@Composable
private fun TopBar(title: String, viewModel: ReportsViewModel, onBackClick: () -> Unit) {
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(1f)
            .height(55.dp)
            .background(
                brush = gradientBrushAppBar,
                shape = RoundedCornerShape(bottomStart = 15.dp, bottomEnd = 15.dp)
            ), contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                Icons.Default.ChevronLeft, "ArrowBack",
                modifier = Modifier
                    .size(28.dp)
                    .mirror()
                    .clickable { onBackClick() },
                tint = Color.White
            )
            Text(text = title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
                Box(modifier = Modifier.clickable {
                    viewModel.toggleBottomSheet("filter", context)
                }, contentAlignment = Alignment.TopStart) {
                    AppIconFilter()
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheet(
    viewModel: ReportsViewModel,
    uiState: ReportsUiState,
    pageType: String,
    onBackClick: () -> Unit,
) {
    val context = LocalContext.current
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (uiState.showBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { viewModel.toggleBottomSheet(null, context, onBackClick) },
            sheetState = sheetState,
            containerColor = Color.White,
            tonalElevation = 4.dp
        ) {
            val keyboard = keyboardAsState()
            LaunchedEffect(keyboard.value) { SpeedsScreenBottomSheetClosure2x1x1(keyboard)(this) }
            val screenHeight = LocalConfiguration.current.screenHeightDp.dp
            Box(modifier = Modifier.height(screenHeight - 110.dp), contentAlignment = Alignment.TopStart) {
                BottomSheetReportsScreen(viewModel, uiState, pageType)
                SnackbarHost(
                    hostState = viewModel.snackBarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    snackbar = { SpeedsScreenBottomSheetClosure2x2x1(uiState)(it) }
                )
            }
        }
    }
}
