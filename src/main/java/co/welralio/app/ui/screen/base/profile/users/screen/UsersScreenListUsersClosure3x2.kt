/*
 * Item content for a lazy list backed by paged users: for each index it passes the loaded
 * UsersData and the navigation callback to ItemListUsers.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import co.welralio.app.data.model.users.UsersData

internal class UsersScreenListUsersClosure3x2(
    private val lazyPagingItems: LazyPagingItems<UsersData>,
    private val changeScreen: (String, Map<String, Any?>) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Reading LazyPagingItems by index can trigger loading of further pages, and a slot whose
        // item is still null, a placeholder, renders nothing.
        if (lazyPagingItems[index] != null) {
            ItemListUsers(lazyPagingItems[index], changeScreen)
        }
    }
}
