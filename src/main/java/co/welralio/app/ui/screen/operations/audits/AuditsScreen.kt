/*
 * Builds a Compose screen that lists paged audit records under a gradient top bar and opens a
 * modal bottom sheet for filtering. AuditsScreen collects the view model's uiState once and passes
 * that snapshot, together with the same AuditsViewModel, to the sheet, the top bar and the body.
 * The filter tap in TopBar opens the sheet through toggleBottomSheet("filter"), and a dismiss
 * closes it with null. AuditsBody picks either the custom filtered paging flow or the state's
 * default flow, and listAuditsRecord surrounds the items with loading and error rows for the
 * prepend, refresh and append load states.
 */
package co.welralio.app.ui.screen.operations.audits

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
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import co.welralio.app.R
import co.welralio.app.data.model.audits.AuditsData
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree
import co.welralio.app.ui.theme.appSecondaryLightColor
import co.welralio.app.ui.theme.gradientBrushAppBar
import co.welralio.app.utils.extension.mirror

import kotlinx.coroutines.launch

@Composable
fun AuditsScreen(
    viewModel: AuditsViewModel = hiltViewModel(),
    onBackClick: () -> Unit
) {
    // collectAsState recomposes the screen on every new AuditsUiState, so all children read one
    // consistent snapshot.
    val screenState by viewModel.uiState.collectAsState()
    Scaffold(containerColor = Color.White) { paddingValues ->
        BottomSheet(viewModel, screenState)
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .zIndex(100f)
        ) {
            Column {
                TopBar(stringResource(R.string.activitys), viewModel, onBackClick)
                AuditsBody(viewModel, screenState)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheet(
    model: AuditsViewModel,
    screenState: AuditsUiState
) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height with no
    // half-height stop; the state is remembered even while the sheet is hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    if (screenState.showBottomSheet.value) {
        ModalBottomSheet(
            onDismissRequest = { model.toggleBottomSheet(null) },
            sheetState = sheetState,
            containerColor = Color.White,
            tonalElevation = 4.dp,
        ) {
            // The sheet height is the screen height less 110dp, so an 800dp screen gives a 690dp
            // box.
            val deviceHeight = LocalConfiguration.current.screenHeightDp.dp
            Box(
                modifier = Modifier.height(deviceHeight - 110.dp)
            ) {
                BottomSheetAuditsScreen(model, screenState)

                // The host sits at the bottom of the sheet's box, so messages appear inside the
                // sheet rather than behind it.
                SnackbarHost(
                    hostState = model.snackBarHostState,
                    modifier = Modifier.align(Alignment.BottomCenter)
                ) { bottomSheetSnackbar(screenState) }
            }
        }
    }
}

@Composable
private fun TopBar(
    screenTopBarTitle: String,
    model: AuditsViewModel,
    onBackClick: () -> Unit
) {

    // Jobs launched from this scope are cancelled when TopBar leaves composition.
    val coroutine = rememberCoroutineScope()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp)
            .background(
                brush = gradientBrushAppBar,
                shape = RoundedCornerShape(
                    bottomStart = 15.dp,
                    bottomEnd = 15.dp,
                    topStart = 0.dp,
                    topEnd = 0.dp
                )
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Default.ChevronLeft,
                "ArrowBack",
                modifier = Modifier
                    .size(28.dp)
                    .mirror()
                    .clickable { onBackClick() },
                tint = Color.White
            )
            Text(
                text = screenTopBarTitle,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
            // A tap launches a coroutine in the remembered scope that calls topBarFilter, which
            // asks the view model to show the sheet with the "filter" key.
            Row(Modifier.clickable { coroutine.launch { topBarFilter(model) } }, verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.slider),
                    contentDescription = "Filter",
                    modifier = Modifier
                        .size(25.dp),
                    tint = Color.White
                )
                Text(text = stringResource(R.string.filter), color = Color.White)
            }
        }
    }
}

@Composable
private fun AuditsBody(
    model: AuditsViewModel,
    screenState: AuditsUiState
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp, vertical = 20.dp)
    ) {
        // Called on every recomposition of AuditsBody, and the result may be null.
        val filteredList = model.getCustomFilteredAudits()
        val audits = screenState.lazyPagingAudit
        when {
            // The custom list needs both the flag and a non-null flow. If the flag is set but the
            // flow is null, the default list is shown. If both flows are null, the when has no
            // else branch and the body stays empty.
            screenState.enableCustomSearchFilterList && filteredList != null -> {
                listAuditsRecord(
                    model, screenState,
                    filteredList.collectAsLazyPagingItems()
                )
            }

            audits != null -> {
                listAuditsRecord(
                    model, screenState, audits.collectAsLazyPagingItems()
                )
            }
        }
    }
}

@Composable
private fun listAuditsRecord(
    model: AuditsViewModel,
    screenState: AuditsUiState,
    auditsItems: LazyPagingItems<AuditsData>
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Prepend and refresh rows are added before the items and append rows after them, so a
        // load indicator shows at the edge where the load happens.
        when (auditsItems.loadState.prepend) {
            is LoadState.Loading -> {
                Loading()
            }

            is LoadState.Error -> {
                // The load state is read again and cast explicitly because the when subject is not
                // bound to a local val.
                val error = (auditsItems.loadState.prepend as LoadState.Error).error
                Error(model, screenState, auditsItems, error.message.orEmpty())
            }

            else -> {}
        }
        when (auditsItems.loadState.refresh) {
            is LoadState.Loading -> {
                Loading()
            }

            is LoadState.Error -> {
                val error = (auditsItems.loadState.refresh as LoadState.Error).error
                Error(model, screenState, auditsItems, error.message.orEmpty())
            }

            else -> {}
        }

        // Keys are list positions, so an item that shifts to a new index also gets a new key.
        items(auditsItems.itemCount, key = { index -> index }) { index ->
            val audit = auditsItems[index]
            // Indexing LazyPagingItems tells the pager which positions are in view, which can
            // trigger the next page; null placeholders render nothing.
            audit?.let { auditsRecordItem(auditsItems, index) }
        }

        when (auditsItems.loadState.append) {
            is LoadState.Loading -> {
                Loading()
            }

            is LoadState.Error -> {
                val error = (auditsItems.loadState.append as LoadState.Error).error
                Error(model, screenState, auditsItems, error.message.orEmpty())
            }

            else -> {}
        }
    }
}

/**
 * Each call adds one spinner row, so up to three spinners show when prepend, refresh and append
 * are all loading.
 */
private fun LazyListScope.Loading() {
    item {
        CircularProgressIndicator(color = appSecondaryLightColor)
    }
}

private fun LazyListScope.Error(
    viewModel: AuditsViewModel,
    uiState: AuditsUiState,
    lazyPagingItems: LazyPagingItems<AuditsData>,
    message: String
) {
    // The whole row is clickable and retries the failed loads on tap.
    item {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { retryAudits(lazyPagingItems) },
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,

                ) {
                Text(
                    message,
                    color = Color.Gray,
                    fontSize = 16.sp
                )
                // The message comes from error.message.orEmpty(), so an error with a null message
                // shows neither text nor icon, though a tap on the row still retries.
                if (message != "") {
                    Icon(
                        Icons.Default.Refresh, "contentDescription", tint = appSecondaryLightColor
                    )
                }
            }
        }
    }
}

@Composable
private fun bottomSheetSnackbar(screenState: AuditsUiState) {
    // Status and message come from the state, so the snackbar shows whatever the view model last
    // set.
    AppSnackBarTertiaryResponseMessageTypeThree(screenState.status, screenState.message) {}
}

private fun retryAudits(lazyPagingItems: LazyPagingItems<AuditsData>) {
    // Asks the pager to repeat the loads that failed, whichever of prepend, refresh or append they
    // were.
    lazyPagingItems.retry()
}

private fun topBarFilter(model: AuditsViewModel) {
    model.toggleBottomSheet("filter")
}

@Composable
private fun auditsRecordItem(auditsItems: LazyPagingItems<AuditsData>, index: Int) {
    // Reads the item again by index and skips placeholders; the index is passed on together with
    // the record.
    auditsItems[index]?.let { AuditsCardComponent(index, it) }
}
