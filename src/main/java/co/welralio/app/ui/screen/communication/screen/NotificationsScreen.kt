package co.welralio.app.ui.screen.communication.screen

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import co.welralio.app.R
import co.welralio.app.data.model.communication.notifications.NotificationsData
import co.welralio.app.ui.screen.communication.CommunicationUiState
import co.welralio.app.ui.screen.communication.CommunicationViewModel
import co.welralio.app.ui.theme.appSecondaryLightColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreen(
  viewModel: CommunicationViewModel,
  uiState: CommunicationUiState,
) {
  val coroutineScope = rememberCoroutineScope()
  val tabs =
    listOf(
      stringResource(R.string.today),
      stringResource(R.string.this_week),
      stringResource(R.string.this_month),
      stringResource(R.string.all),
    )
  val pagerState =
    rememberPagerState(
      initialPage = 3,
      pageCount = { 4 },
    )

  LaunchedEffect(pagerState) {
    snapshotFlow(notificationsPageSource(pagerState)).collect(
      notificationsPageCollector(pagerState, viewModel),
    )
  }

  Log.i("SPEEECIALASHKDASKHDASJ", "REPEAT")
  Log.i("SPEEECIALASHKDASKHDASJ", "CurrentPage==${pagerState.currentPage}")

  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .padding(horizontal = 15.dp, vertical = 0.dp),
  ) {
    if (uiState.enableCustomSearchFilterList && viewModel.customFilteredNotifications != null) {
      viewModel.customFilteredNotifications.let { fromQuery ->
        ListNotifications(viewModel, fromQuery!!.collectAsLazyPagingItems(), uiState)
      }
    } else {
      TabRow(
        selectedTabIndex = pagerState.currentPage,
        containerColor = Color.White,
        indicator = { tabPositions ->
          Box(
            Modifier
              .tabIndicatorOffset(tabPositions[pagerState.currentPage])
              .height(2.dp)
              .padding(horizontal = 40.dp, vertical = 0.dp)
              .background(
                color = Color(0xFF0B3B68),
                shape = RoundedCornerShape(8.dp),
              ),
          )
        },
        divider = notificationsDividerLambda(),
        tabs = {
          tabs.forEachIndexed { index, title ->
            Tab(
              selected = pagerState.currentPage == index,
              onClick = tabClickHandler(coroutineScope, pagerState, index),
              text = tabText(title),
              selectedContentColor = Color(0xFF0B3B68),
              unselectedContentColor = Color.Gray,
            )
          }
        },
      )
      HorizontalPager(state = pagerState) {
        Box(
          modifier =
            Modifier
              .fillMaxSize()
              .background(Color.White),
          contentAlignment = Alignment.TopStart,
        ) {
          if (uiState.lazyPagingNotifications != null) {
            when (pagerState.currentPage) {
              0 -> {
                ListNotifications(
                  viewModel,
                  uiState.lazyPagingNotifications.collectAsLazyPagingItems(),
                  uiState,
                )
              }

              1 -> {
                ListNotifications(
                  viewModel,
                  uiState.lazyPagingNotifications.collectAsLazyPagingItems(),
                  uiState,
                )
              }

              2 -> {
                ListNotifications(
                  viewModel,
                  uiState.lazyPagingNotifications.collectAsLazyPagingItems(),
                  uiState,
                )
              }

              3 -> {
                ListNotifications(
                  viewModel,
                  uiState.lazyPagingNotifications.collectAsLazyPagingItems(),
                  uiState,
                )
              }

              else -> {
                ListNotifications(
                  viewModel,
                  uiState.lazyPagingNotifications.collectAsLazyPagingItems(),
                  uiState,
                )
              }
            }
          }
        }
      }
    }
  }
}

@Composable
private fun ListNotifications(
  model: CommunicationViewModel,
  lazyPagingItems: LazyPagingItems<NotificationsData>,
  state: CommunicationUiState,
) {
  LazyColumn(
    modifier = Modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    when (val loadPrepend = lazyPagingItems.loadState.prepend) {
      is LoadState.NotLoading -> {
        // do nothing
      }

      is LoadState.Loading -> {
        Loading()
      }

      is LoadState.Error -> {
        Error(model, state, lazyPagingItems, loadPrepend.error.message ?: "")
      }
    }
    when (val loadRefresh = lazyPagingItems.loadState.refresh) {
      is LoadState.NotLoading -> {
        // do nothing
      }

      is LoadState.Loading -> {
        Loading()
      }

      is LoadState.Error -> {
        Error(model, state, lazyPagingItems, loadRefresh.error.message ?: "")
      }
    }

    items(
      count = lazyPagingItems.itemCount,
      key = listItemKey(),
      itemContent = listItemContent(lazyPagingItems, state, model),
    )

    when (val loadAppend = lazyPagingItems.loadState.append) {
      is LoadState.NotLoading -> {
        // do nothing
      }

      is LoadState.Loading -> {
        Loading()
      }

      is LoadState.Error -> {
        Error(model, state, lazyPagingItems, loadAppend.error.message ?: "")
      }
    }
  }
}

private fun LazyListScope.EmptyData() {
  item {
    notificationsEmptyContent()
  }
}

private fun LazyListScope.Loading() {
  item {
    notificationsLoadingContent()
  }
}

private fun LazyListScope.Error(
  viewModel: CommunicationViewModel,
  uiState: CommunicationUiState,
  lazyPagingItems: LazyPagingItems<NotificationsData>,
  message: String,
) {
  // Clear the alert counters when loading fails
  uiState.totalAlert.value = 0
  uiState.unreadAlert.value = 0
  uiState.readAlert.value = 0
  item {
    Box(
      modifier =
        Modifier
          .fillMaxWidth()
          .clickable(
            onClick = errorRetryClick(lazyPagingItems),
          ),
      contentAlignment = Alignment.Center,
    ) {
      Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
      ) {
        Text(
          text = message,
          color = Color.Gray,
          fontSize = 16.sp,
          textAlign = TextAlign.Center,
        )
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

/** The page of the range tabs (today, this week, this month, all). */
private fun notificationsPageSource(pagerState: PagerState): () -> Int = { pagerState.currentPage }

/** Loads the notifications of the range whose tab is shown. */
private fun notificationsPageCollector(pagerState: PagerState, viewModel: CommunicationViewModel) =
  FlowCollector<Int> { page ->
    viewModel.getDefaultFilteredNotifications(
      listOf("today", "lastWeek", "lastMonth", "all").getOrElse(page) { "all" },
      null,
      null,
      null,
    )
  }

private fun notificationsDividerLambda(): @Composable () -> Unit = {}

private fun tabClickHandler(scope: CoroutineScope, pagerState: PagerState, index: Int): () -> Unit = {
  scope.launch {
    if (pagerState.canScrollForward || pagerState.canScrollBackward) {
      pagerState.animateScrollToPage(index)
    }
  }
}

private fun tabText(title: String): @Composable () -> Unit = {
  Text(
    modifier = Modifier.padding(bottom = 5.dp),
    text = title,
    fontWeight = FontWeight.Bold,
  )
}

private fun listItemKey(): (Int) -> Any = { index -> index }

/** A notification's swipe card; the first card carries the page's counts into the top bar. */
private fun listItemContent(
  lazyPagingItems: LazyPagingItems<NotificationsData>,
  state: CommunicationUiState,
  model: CommunicationViewModel,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
  lazyPagingItems[index]?.let { item ->
    if (index == 0) {
      state.totalAlert.value = item.totalMessages ?: 0
      state.unreadAlert.value = item.unreadMessages ?: 0
      state.readAlert.value = state.totalAlert.value - state.unreadAlert.value
    }
    SwipeCardView_ListNotifications(
      model,
      state,
      item,
      index,
      seenCallBack = {
        lazyPagingItems.peek(0)?.let { first -> first.unreadMessages = (first.unreadMessages ?: 0) - 1 }
        state.unreadAlert.value -= 1
        state.readAlert.value += 1
      },
      deleteCallBack = {
        lazyPagingItems.peek(0)?.let { first ->
          first.totalMessages = (first.totalMessages ?: 0) - 1
          if (item.readAt == null) first.unreadMessages = (first.unreadMessages ?: 0) - 1
        }
        state.totalAlert.value -= 1
        if (item.readAt == null) state.unreadAlert.value -= 1 else state.readAlert.value -= 1
      },
    )
  }
}

private fun errorRetryClick(lazyPagingItems: LazyPagingItems<NotificationsData>): () -> Unit = { lazyPagingItems.refresh() }

@Composable
private fun LazyItemScope.notificationsEmptyContent() = ComposableSingletons.lambda_2(this)

@Composable
private fun LazyItemScope.notificationsLoadingContent() = ComposableSingletons.lambda_3(this)
