/*
 * Shows a paged list of routing detail records under a custom top bar, with two bottom-sheet
 * layers, all driven by one ReportsViewModel. RoutingDetailsScreen collects the view model's
 * uiState and hosts a BottomSheetScaffold. The scaffold's hidden sheet is
 * ScaffoldBottomSheetReports. Its content stacks RoutingDetailsBody, TopBar and a
 * ModalBottomSheet. The filter icon in the top bar and dismissal of the modal both go through
 * model.toggleBottomSheet. The modal is composed only while state.showBottomSheet is true. The
 * body picks either a custom filtered paging source or state.lazyPagingReports, and
 * ListDevicesRecord wraps the rows with paging load-state items.
 */
package co.welralio.app.ui.screen.reports.screen

import android.app.Activity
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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import co.welralio.app.data.model.reports.routing_detail.DetailsRoutingData
import co.welralio.app.ui.component.common.AppIconFilter
import co.welralio.app.ui.screen.reports.ReportsUiState
import co.welralio.app.ui.screen.reports.ReportsViewModel
import co.welralio.app.ui.theme.appSecondaryLightColor
import co.welralio.app.ui.theme.gradientBrushAppBar
import co.welralio.app.utils.extension.mirror
import co.welralio.app.utils.keyboard.keyboardAsState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoutingDetailsScreen(
    viewModel: ReportsViewModel = hiltViewModel(), pageType: String, onBackClick: () -> Unit
) {

    // Each emission of uiState recomposes this screen, and every child is handed state.value from
    // this single read.
    val state = viewModel.uiState.collectAsState()

    val context = LocalContext.current

    // This write sits in composition, so it runs again on every recomposition of the screen and
    // keeps firstOpenBottomSheet false while this screen is shown.
    state.value.firstOpenBottomSheet.value = false

    Surface(
        modifier = Modifier
            .statusBarsPadding()
    ) {

        // With a peek height of 0 and swiping disabled, this scaffold sheet stays hidden until
        // viewModel.bottomSheetScaffoldState is expanded from code. The same state object is
        // passed into the sheet content, together with typeOfBottomSheet, which selects what the
        // sheet shows.
        BottomSheetScaffold(sheetContent = {

            ScaffoldBottomSheetReports(
                pageType,
                bottomSheetScaffoldState = viewModel.bottomSheetScaffoldState,
                state.value.typeOfBottomSheet.value,
                viewModel,
                state.value,
            )

        }, scaffoldState = viewModel.bottomSheetScaffoldState,
            sheetPeekHeight = 0.dp,
            sheetContainerColor = Color.White,
            sheetShadowElevation = 5.dp,
            sheetDragHandle = {},
            sheetSwipeEnabled = false,
            content = {

            RoutingDetailsBody(
                viewModel, state.value
            )

            TopBar(
                title = pageType, viewModel, onBackClick
            )

            BottomSheet(
                viewModel, state.value, pageType, onBackClick
            )

        })
    }

}

/**
 * Draws a 55dp gradient bar with rounded bottom corners. zIndex 1 draws it above sibling content
 * that overlaps it in the scaffold's content slot.
 */
@Composable
private fun TopBar(
    title: String, model: ReportsViewModel, onBackClick: () -> Unit
) {

    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current

    val activity = LocalContext.current as? Activity

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(1f)
            .height(55.dp)
            .background(
                brush = gradientBrushAppBar, shape = RoundedCornerShape(
                    bottomStart = 15.dp, bottomEnd = 15.dp
                )
            ), contentAlignment = Alignment.TopStart
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {

            Icon(
                imageVector = Icons.Default.ChevronLeft,
                contentDescription = "ArrowBack",
                modifier = Modifier
                    .size(28.dp)
                    .mirror()
                    .clickable { onBackClick() },
                tint = Color.White
            )

            Text(
                modifier = Modifier,
                text = title,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )

            // This full-width Box takes the space left in the Row after the icon and the title,
            // and CenterEnd pushes the filter icon to the trailing edge.
            Box(
                modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd
            ) {

                Box(
                    modifier = Modifier.clickable {
                        // Passes the sheet type "filter" with the context and the back callback.
                        // The view model decides from these what the sheets show.
                        model.toggleBottomSheet("filter", context, onBackClick)
                    }, contentAlignment = Alignment.TopStart
                ) {
                    AppIconFilter()
                }

            }

        }
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheet(
    model: ReportsViewModel, state: ReportsUiState,
    pageType: String, onBackClick: () -> Unit
) {

    val context = LocalContext.current

    // skipPartiallyExpanded makes the modal open straight to full height, with no half-height
    // stop.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )

    // The modal exists only while showBottomSheet is true. Dismissing it calls toggleBottomSheet
    // with a null type instead of the "filter" type used to open it.
    if (state.showBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = {
                model.toggleBottomSheet(null, context, onBackClick)
            },
            sheetState = sheetState,
            containerColor = Color.White,
            tonalElevation = 4.dp
        ) {

            val keyboardState by keyboardAsState()

            val configuration = LocalConfiguration.current
            val screenHeight = configuration.screenHeightDp.dp
            val halfScreenHeight = screenHeight / 2

            // The sheet body gets a fixed height of the configuration's screen height minus 110dp.
            // For example, an 800dp screen gives a 690dp box.
            val modifier = Modifier.height(screenHeight - 110.dp)

            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ) {

                BottomSheetReportsScreen(model, state, pageType)

                // The host is aligned to the bottom centre of the same Box, so snackbars draw over
                // the lower part of the sheet content. Each snackbar is rendered by
                // RoutingDetailsSnackbar instead of the default snackbar.
                SnackbarHost(hostState = model.snackBarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    snackbar = { data ->
                        RoutingDetailsSnackbar(
                            state = state, it = data
                        )
                    })

            }
        }
    }

}

@Composable
private fun RoutingDetailsBody(model: ReportsViewModel, state: ReportsUiState) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 15.dp, end = 15.dp, bottom = 8.dp, top = 1.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // getCustomFilteredDetailsRouting is called only when the custom filter flag is on. If the
        // flag is on but the result is null, the else-branch falls back to lazyPagingReports. If
        // neither source exists, the column stays empty.
        val customFilteredDetailsRouting = if (state.enableCustomSearchFilterList) model.getCustomFilteredDetailsRouting() else null
        if (state.enableCustomSearchFilterList && customFilteredDetailsRouting != null) {

            // Both branches turn a paging flow into LazyPagingItems and pass it to the same list
            // composable, so they differ only in their data source.
            val lazyDevicesPagingItems = customFilteredDetailsRouting.collectAsLazyPagingItems()

            ListDevicesRecord(
                model = model, state = state, lazyPagingItems = lazyDevicesPagingItems
            )

        } else if (state.lazyPagingReports != null) {

            val lazyDevicesPagingItems = state.lazyPagingReports.collectAsLazyPagingItems()

            ListDevicesRecord(
                model = model, state = state, lazyPagingItems = lazyDevicesPagingItems
            )

        }

    }

}

/**
 * Builds the list in a fixed order: prepend status, refresh status, the record rows, then append
 * status. Loading indicators and errors therefore appear above or below the rows according to
 * which load produced them.
 */
@Composable
private fun ListDevicesRecord(
    model: ReportsViewModel,
    state: ReportsUiState,
    lazyPagingItems: LazyPagingItems<DetailsRoutingData>
) {

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // NotLoading adds nothing. Loading adds one empty item. Error adds a tappable retry row.
        when (val prepend = lazyPagingItems.loadState.prepend) {
            is LoadState.NotLoading -> {}
            is LoadState.Loading -> {
                Loading()
            }

            is LoadState.Error -> {
                // A null error message becomes "", which makes Error leave out the refresh icon.
                Error(lazyPagingItems, prepend.error.message ?: "")
            }
        }

        when (val refresh = lazyPagingItems.loadState.refresh) {
            is LoadState.NotLoading -> {}
            is LoadState.Loading -> {
                Loading()
            }

            is LoadState.Error -> {
                Error(lazyPagingItems, refresh.error.message ?: "")
            }
        }

        // Rows are keyed by their position, so a key belongs to an index rather than to a
        // particular record. itemCount includes placeholders not yet loaded.
        items(count = lazyPagingItems.itemCount, key = { it }) {
            RoutingDetailsItem(
                lazyPagingItems, model, state, it
            )
        }

        when (val append = lazyPagingItems.loadState.append) {
            is LoadState.NotLoading -> {}
            is LoadState.Loading -> {
                Loading()
            }

            is LoadState.Error -> {
                Error(lazyPagingItems, append.error.message ?: "")
            }
        }

    }

}

/**
 * Adds one list item with no content.
 */
private fun LazyListScope.EmptyData() {

    item {

    }

}

/**
 * Takes one slot in the list but draws nothing, so a loading state is invisible apart from that
 * slot.
 */
private fun LazyListScope.Loading() {

    item {

    }
}

/**
 * Adds one row that shows the error text. Tapping anywhere on the row calls refresh on the paging
 * items, which restarts loading from the source.
 */
private fun LazyListScope.Error(
    lazyPagingItems: LazyPagingItems<DetailsRoutingData>,
    message: String
) {

    item {

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    lazyPagingItems.refresh()
                }, contentAlignment = Alignment.Center
        ) {

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Text(
                    text = message, fontSize = 16.sp, color = Color.Gray
                )

                // The refresh icon appears only for a non-empty message. An empty message still
                // leaves a tappable row, with nothing visible but blank text.
                if (message != "") {

                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = "contentDescription",
                        tint = appSecondaryLightColor
                    )

                }

            }

        }

    }

}

@Composable
private fun RoutingDetailsItem(
    lazyPagingItems: LazyPagingItems<DetailsRoutingData>,
    model: ReportsViewModel,
    state: ReportsUiState,
    index: Int
) {
    // Indexing LazyPagingItems tells Paging which position is in view, which can trigger loading
    // of further pages. A null result means the position is still a placeholder, and the row is
    // skipped.
    val item = lazyPagingItems[index] ?: return
    CardDetailsRouting(model, item)
}

/**
 * The SnackbarData from the host is not passed on. BottomSheetSnackbar receives only the UI state,
 * so what it shows comes from that state.
 */
@Composable
private fun RoutingDetailsSnackbar(state: ReportsUiState, it: SnackbarData) {
    BottomSheetSnackbar(state)
}
