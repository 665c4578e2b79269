/*
 * Shows a paged list of sessions under a gradient top bar with a back arrow. SessionsScreen
 * collects the view model's state and passes it down. SessionsBody builds the list only once that
 * state holds a paging source, which it turns into LazyPagingItems. listSessionsRecord puts the
 * prepend and refresh status rows above the session rows and the append status row below them. A
 * status row shows either a loading item or a tappable error item that retries the paging load,
 * and each loaded session becomes a SessionCardComponent.
 */
package co.welralio.app.ui.screen.operations.sessions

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import co.welralio.app.R
import co.welralio.app.data.model.sessions.SessionsData
import co.welralio.app.ui.theme.appSecondaryLightColor
import co.welralio.app.ui.theme.gradientBrushAppBar
import co.welralio.app.utils.extension.mirror

@Composable
fun SessionsScreen(
    model: SessionsViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
) {
    // The screen recomposes whenever the view model's uiState flow emits, so a newly set paging
    // source reaches SessionsBody.
    val uiState by model.uiState.collectAsState()

    Scaffold(
        containerColor = Color.White,
    ) { paddingValues ->
        Box(
            modifier =
                Modifier
                    .padding(paddingValues)
                    .zIndex(100f),
        ) {
            Column {
                // The title text comes from a string resource, and onBackClick is handed straight
                // to the top bar's arrow.
                TopBar(stringResource(R.string.connected_devices), onBackClick)
                SessionsBody(model, uiState)
            }
        }
    }
}

@Composable
private fun TopBar(
    title: String,
    onBackClick: () -> Unit,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(55.dp)
                .background(
                    brush = gradientBrushAppBar,
                    shape =
                        RoundedCornerShape(
                            bottomEnd = 15.dp,
                            bottomStart = 15.dp,
                        ),
                ),
    ) {
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 15.dp,
                        vertical = 15.dp,
                    ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only the icon is clickable, not the whole bar, so taps elsewhere on the bar do
            // nothing.
            Icon(
                imageVector = Icons.Default.ChevronLeft,
                contentDescription = "ArrowBack",
                modifier =
                    Modifier
                        .size(28.dp)
                        .mirror()
                        .clickable(
                            onClick = onBackClick,
                        ),
                tint = Color.White,
            )
            Spacer(modifier = Modifier.width(5.dp))
            Text(
                text = title,
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
            )
        }
    }
}

@Composable
private fun SessionsBody(
    model: SessionsViewModel,
    uiState: SessionsUiState,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = 15.dp, vertical = 20.dp),
    ) {
        uiState.run {
            // While lazyPagingSession is null, the padded column stays empty.
            // collectAsLazyPagingItems is only reached once a value exists.
            lazyPagingSession?.let {
                listSessionsRecord(model, uiState, it.collectAsLazyPagingItems())
            }
        }
    }
}

// list sessions
@Composable
private fun listSessionsRecord(
    model: SessionsViewModel,
    uiState: SessionsUiState,
    lazyPagingItems: LazyPagingItems<SessionsData>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        lazyPagingItems.apply {
            // Every when branch adds rows to the list instead of returning a value. A NotLoading
            // state adds nothing, and each Loading or Error state adds exactly one row.
            when (loadState.prepend) {
                is LoadState.NotLoading -> {}

                is LoadState.Loading -> {
                    Loading()
                }

                is LoadState.Error -> {
                    // The cast is needed because the smart cast does not carry over from
                    // loadState.prepend. A null error message becomes an empty string.
                    Error(
                        model,
                        uiState,
                        lazyPagingItems,
                        (loadState.prepend as LoadState.Error).error.message ?: "",
                    )
                }
            }
            // Refresh rows also sit above the items. During a first load the list can show a
            // loading row with no sessions below it.
            when (loadState.refresh) {
                is LoadState.NotLoading -> {}

                is LoadState.Loading -> {
                    Loading()
                }

                is LoadState.Error -> {
                    Error(
                        model,
                        uiState,
                        lazyPagingItems,
                        (loadState.refresh as LoadState.Error).error.message ?: "",
                    )
                }
            }

            // One slot is made for every item the pager counts, including null placeholders. Keys
            // and content are built by the extension helpers at the end of the file.
            items(
                count = lazyPagingItems.itemCount,
                key = lazyPagingItems.sessionsRecordKey,
                itemContent = lazyPagingItems.listSessionsRecordItem(model),
            )
            // Append status comes after the items, so the loading or error row for the next page
            // shows at the bottom of the list.
            when (loadState.append) {
                is LoadState.NotLoading -> {}

                is LoadState.Loading -> {
                    Loading()
                }

                is LoadState.Error -> {
                    Error(
                        model,
                        uiState,
                        lazyPagingItems,
                        (loadState.append as LoadState.Error).error.message ?: "",
                    )
                }
            }
        }
    }
}

// jetpack pagination items
private fun LazyListScope.Loading() {
    // Every loading row uses the same shared content lambda. Prepend, refresh and append loading
    // rows therefore look alike.
    item(content = sessionsLoadingContent)
}

/**
 * Builds one list item for a failed load. The whole row retries when tapped, whether or not a
 * message is present.
 */
private fun LazyListScope.Error(
    viewModel: SessionsViewModel,
    uiState: SessionsUiState,
    lazyPagingItems: LazyPagingItems<SessionsData>,
    message: String,
) {
    item {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clickable(onClick = lazyPagingItems.errorRetryAction()),
            contentAlignment = Alignment.Center,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = message,
                    color = Color.Gray,
                    fontSize = 16.sp,
                )
                // When the error had no message, the text is empty and the refresh icon is hidden.
                // The row can still be tapped to retry.
                if (message != "") {
                    Icon(
                        imageVector = Icons.Default.Refresh,
                        contentDescription = "contentDescription",
                        tint = appSecondaryLightColor,
                    )
                }
            }
        }
    }
}

/**
 * The loading row content is kept in one value and reused by every Loading() call, so no new
 * lambda is made for each row.
 */
private val sessionsLoadingContent: @Composable LazyItemScope.() -> Unit = ComposableSingletons.SessionsScreen.`lambda-1`

/**
 * peek reads an item without marking it as accessed, so working out a key does not start a page
 * load. A loaded item at index 3 with id 42 is keyed 42. A null placeholder at index 3 falls back
 * to the key 3.
 */
private val LazyPagingItems<SessionsData>.sessionsRecordKey: (Int) -> Any
    get() = { index -> peek(index)?.id ?: index }

/**
 * Indexing with [] marks the item as accessed, which can make the pager load pages near it. Null
 * placeholders render nothing. Loaded items get a SessionCardComponent with their index and the
 * view model.
 */
private fun LazyPagingItems<SessionsData>.listSessionsRecordItem(model: SessionsViewModel): @Composable LazyItemScope.(Int) -> Unit =
    { index -> this@listSessionsRecordItem[index]?.let { SessionCardComponent(index, it, model) } }

/**
 * retry() asks the paging items to repeat the load that failed.
 */
private fun LazyPagingItems<SessionsData>.errorRetryAction(): () -> Unit = { retry() }
