/*
 * Supplies one shared composable that adds a 60 dp vertical gap as an item of a lazy list.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// bottom spacer for the user detail list
internal object ComposableSingletonsUserDetailScreenKtClosure : @Composable (LazyItemScope) -> Unit {
    /**
     * As a singleton object implementing the function type, it holds no captured state.
     */
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The scope argument is never read, and only the height is set.
        Spacer(modifier = Modifier.height(60.dp))
    }
}
