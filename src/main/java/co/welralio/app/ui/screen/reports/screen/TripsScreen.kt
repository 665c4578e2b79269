/*
 * Renders the trips report screen: a bottom-sheet scaffold whose body holds a top bar and a
 * scrolling list with the trip count, a chart and one card per trip segment. A single
 * ReportsViewModel is handed to every composable here and supplies the collected UI state, the
 * scaffold sheet state, the loading status and the snackbar host. The filter icon in the top bar
 * calls toggleBottomSheet, and a separate modal sheet is shown while state.showBottomSheet is
 * true. Dismissing that modal calls the same toggle with a null type and the back callback.
 */
package co.welralio.app.ui.screen.reports.screen

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import co.welralio.app.R
import co.welralio.app.ui.component.custom.chart.vico.TripsChartVico
import co.welralio.app.utils.loading.LoadingController
import co.welralio.app.ui.component.common.AppIconFilter
import co.welralio.app.ui.screen.reports.ReportsUiState
import co.welralio.app.ui.screen.reports.ReportsViewModel
import co.welralio.app.ui.theme.gradientBrushAppBar
import co.welralio.app.utils.extension.mirror
import co.welralio.app.utils.keyboard.keyboardAsState

@Composable
fun TripsScreen(
    pageType: String,
    onBackClick:() -> Unit,
    model:ReportsViewModel= hiltViewModel()
) {
    // Collecting the flow as Compose state makes every composable below recompose whenever the
    // view model emits a new ReportsUiState.
    val state by model.uiState.collectAsState()
    // This call sits directly in the composable body rather than inside an effect, so it runs
    // again on every recomposition of TripsScreen.
    model.initializeData()

Surface (modifier = Modifier.statusBarsPadding()){
    // A peek height of zero and disabled swiping keep this sheet hidden until
    // model.bottomSheetScaffoldState opens it. The empty drag handle lambda draws no handle. The
    // sheet content comes from state.typeOfBottomSheet.
    BottomSheetScaffold(
        sheetContent = {
            TripsScreenSheet(pageType, model, state)
        },
        modifier = Modifier.statusBarsPadding(),
        scaffoldState = model.bottomSheetScaffoldState,
        sheetPeekHeight = 0.dp,
        sheetContainerColor = Color.White,
        sheetShadowElevation = 5.dp,
        sheetDragHandle = {},
        sheetSwipeEnabled = false,
        content = {
            TripsScreenContent(model, onBackClick, pageType, state)
        }
    )
}
}

@Composable
private fun TopBar(title:String , model: ReportsViewModel, onBackClick:()->Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val activity = LocalContext.current as? Activity
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(1f)
            .height(55.dp)
            .background(
                brush = gradientBrushAppBar,
                shape = RoundedCornerShape(
                    bottomStart = 15.dp, bottomEnd = 15.dp
                )
            )

    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

                // The back chevron only forwards the tap to onBackClick and does no navigation of
                // its own.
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
                text = title,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                )

        }

        // This full-width box lies over the row and aligns its child to the end, so the filter
        // icon sits at the right edge opposite the title.
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterEnd
        ) {
            Box(
                modifier = Modifier
                    .clickable {
                        // Passes "filter" as the sheet type. The modal's dismissal passes null in
                        // this slot instead.
                        model.toggleBottomSheet("filter", context)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                AppIconFilter()
            }
        }

    }

}

/**
 * Shows the modal report sheet only while the shared showBottomSheet flag is true. It is composed
 * alongside the main content, not inside the scaffold.
 */
@Composable
private fun BottomSheet(model: ReportsViewModel, state:ReportsUiState, pageType: String, onBackClick: () -> Unit) {
    val context = LocalContext.current
    // With skipPartiallyExpanded set, the modal opens straight to full height and never stops
    // halfway.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (state.showBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = {
                model.toggleBottomSheet(null, context, onBackClick)
            },
            sheetState = bottomSheetState,
            containerColor = Color.White,
            tonalElevation = 4.dp,

            ) {

            val keyboard by keyboardAsState()
            val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp
            val controlPoint = screenHeightDp / 2
            val navBarPadding = WindowInsets.navigationBars.asPaddingValues()
            // Fixes the sheet body at the screen height minus 110dp. For example, an 800dp tall
            // screen gives a 690dp body.
            Box(
                modifier = Modifier
                    .height(screenHeightDp - 110.dp)
                 ,
                contentAlignment = Alignment.TopStart
            ) {
                BottomSheetReportsScreen(model, state, pageType)


                // Anchoring the snackbar host to the bottom centre of the same box draws messages
                // from model.snackBarHostState over the report content inside the sheet.
                SnackbarHost(
                    hostState = model.snackBarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter),
                    snackbar = {
                        BottomSheetSnackbar(state)

                    }
                )



            }
        }
    }
}

@Composable
private fun TripsScreenSheet(pageType: String, model: ReportsViewModel, state: ReportsUiState) {
    // Forwards the current sheet type from state together with the scaffold state, so the
    // scaffold's sheet shows whatever kind the view model last selected.
    ScaffoldBottomSheetReports(
        pageType,
        bottomSheetScaffoldState = model.bottomSheetScaffoldState,
        state.typeOfBottomSheet.value,
        model,
        state,
    )
}

@Composable
private fun TripsScreenContent(model: ReportsViewModel, onBackClick: () -> Unit, pageType: String, state: ReportsUiState) {
    Column(modifier = Modifier.fillMaxSize()) {
        TopBar(title = stringResource(R.string.trips), model = model, onBackClick = onBackClick)
        LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 15.dp)) {
            // Branches on the view model's loading status. Loading shows a single placeholder item
            // in place of the list.
            when (model.loadingController) {
                LoadingController.Loading -> item { EmptyLoadingInBlackDialogueSpeedsScreen() }
                LoadingController.Idle -> {
                    // With no segments, only the empty-report view is shown, with no count and no
                    // chart.
                    if (state.tripsSegment.isEmpty()) {
                        item { EmptyReport() }
                    } else {
                        item {
                            // The count comes from the number of segments. For example, three
                            // segments pass "3" into the total_trips string.
                            Text(
                                text = stringResource(R.string.total_trips, state.tripsSegment.size.toString()),
                                color = Color.Gray,
                                modifier = Modifier.padding(vertical = 8.dp)
                            )
                        }
                        item {
                            // The chart reads its series from model.modelTripsProducer and its
                            // x-axis labels from state.xDateTrips, drawn in the two fixed colours
                            // given here.
                            TripsChartVico(
                                modelProducer = model.modelTripsProducer,
                                xDate = state.xDateTrips,
                                colors = listOf(Color(0xFF489DDC), Color(0xFFE48A94))
                            )
                        }
                        // Emits one TripsCardComponent per element of tripsSegment, in list order.
                        items(state.tripsSegment) { segment ->
                            TripsCardComponent(model, segment)
                        }
                    }
                }
            }
        }
    }
    // The modal is called after the column, so when shown it is composed over the screen content.
    BottomSheet(model, state, pageType, onBackClick)
}
