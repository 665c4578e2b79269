/*
 * Retry action for a paged users list: invoking it asks the LazyPagingItems to retry its failed
 * page loads.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.paging.compose.LazyPagingItems

import co.welralio.app.data.model.users.UsersData

internal class UsersScreenErrorClosure1x1(
    private val lazyPagingItems: LazyPagingItems<UsersData>,
) : () -> Unit {
    override fun invoke() {
        lazyPagingItems.retry()
    }
}
