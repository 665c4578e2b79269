package co.welralio.app.ui.screen.operations.wallet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.component.common.AppDropDownMenuSubUser
import co.welralio.app.ui.screen.operations.FilterLabel
import co.welralio.app.ui.screen.operations.FilterTextField
import java.util.concurrent.atomic.AtomicReference

/** The transfer: the amount and the sub-user who receives it (its id goes into [userId]). */
internal class BottomSheetWalletScreenTransferBodyClosure1x1x1(
    private val uiState: WalletUiState,
    private val userId: AtomicReference<MutableState<String>?>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(bottom = 80.dp)) {
            FilterTextField(stringResource(R.string.amount), uiState.amountOfTransfer.value, BottomSheetWalletScreenTransferBodyClosure1x1x1x1x1x1x1(uiState))
            FilterLabel(stringResource(R.string.user))
            Box(modifier = Modifier.fillMaxWidth().padding(horizontal = 25.dp)) {
                AppDropDownMenuSubUser(
                    subUserGroup = uiState.subUserName,
                    listSubUser = uiState.listSubUserResult,
                    backgroundColor = Color(0xFFEEEEEE),
                    textColor = Color.White,
                    iconColor = Color.Gray,
                    onClick = BottomSheetWalletScreenTransferBodyClosure1x1x1x2x1x1,
                    onItemSelected = BottomSheetWalletScreenTransferBodyClosure1x1x1x2x1x2(userId)
                )
            }
        }
    }
}
