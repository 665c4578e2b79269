/*
 * Suspend block that listens to the view model's refreshUiAction flow and, for each emission,
 * refreshes the paged users list, calls updatedUiState and logs the refresh.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import android.util.Log

import androidx.paging.compose.LazyPagingItems

import co.welralio.app.data.model.users.UsersData
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class UsersScreenListUsersClosure1x1(
    private val viewModel: UserActivityViewModel,
    private val lazyPagingItems: LazyPagingItems<UsersData>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until refreshUiAction completes or the calling coroutine is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Reload the list whenever the view model requests a refresh.
        viewModel.refreshUiAction.collectLatest {
            // collectLatest cancels a still-running block when a newer emission arrives, so only
            // the newest refresh request is carried through.
            lazyPagingItems.refresh()
            viewModel.updatedUiState()

            Log.i("refreshList", "lazyPagingItems.refresh()")
        }
    }
}
