/*
 * Renders one page of the two-page user detail pager inside a full-size white box, choosing user
 * info or user operations by page index. The operation callbacks set shared dialog flags, held in
 * AtomicReferences, to true, and the dismiss handlers in this package set them back to false. Each
 * reference must already hold a MutableState before a button is pressed, because get()!! throws on
 * null. The UI state is read through State during composition, so page content recomposes whenever
 * it changes.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import co.welralio.app.ui.screen.base.profile.users.UserActivityUiState
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds the view model, the screen's UI state and the four dialog flags shared with the screen, so
 * each page can read or open them.
 */
internal class UserDetailScreenUserDetailScreenClosure1x2x1x3(
    private val viewModel: UserActivityViewModel,
    private val uiState: State<UserActivityUiState>,
    private val openDialogResetPassword: AtomicReference<MutableState<Boolean>?>,
    private val openDialogUserTransfer: AtomicReference<MutableState<Boolean>?>,
    private val openDialogUserDelete: AtomicReference<MutableState<Boolean>?>,
    private val openUserPriceDialog: AtomicReference<MutableState<Boolean>?>,
) {
    // Page content of the user detail pager: page 1 shows the operations, every other page the user info.
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
        ) {
            // Page 0 and any index outside 0..1 show UserInfo; with the page count of 2, only 0
            // and 1 occur.
            when (page) {
                0 -> {
                    // Passes the whole state and, separately, its itemSubUsersData.
                    UserInfo(
                        viewModel,
                        uiState.value,
                        uiState.value.itemSubUsersData
                    )
                }

                1 -> {
                    // The arguments are positional in the order reset password, transfer, delete,
                    // price, so swapping two lambdas would open the wrong dialog.
                    UserOperations(
                        { openDialogResetPassword.get()!!.value = true },
                        { openDialogUserTransfer.get()!!.value = true },
                        { openDialogUserDelete.get()!!.value = true },
                        { openUserPriceDialog.get()!!.value = true },
                        uiState.value
                    )
                }

                else -> {
                    UserInfo(
                        viewModel,
                        uiState.value,
                        uiState.value.itemSubUsersData
                    )
                }
            }
        }
    }
}
